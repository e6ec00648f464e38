package shared;

/**
 * Checks a report's input before it is sent.
 */
public interface ReportValidator {
}
