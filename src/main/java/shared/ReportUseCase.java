package shared;

/**
 * Sends a report.
 */
public interface ReportUseCase {
}
