package shared;

/**
 * Turns the form's input into a report.
 */
public interface ReportMapper {
}
