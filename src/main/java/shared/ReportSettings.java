package shared;

/**
 * The report form's settings.
 */
public interface ReportSettings {
}
