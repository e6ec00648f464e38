package shared;

/**
 * Gives the account or content a report is about.
 */
public interface ReportTargetService {
}
