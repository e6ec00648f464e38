/*
 * Holds one CrashReportController reference, set at construction and never reassigned.
 */
package unnamed;

public final class ResourceHolder {

    public final CrashReportController source;

    public ResourceHolder(CrashReportController crashReportController) {
        this.source = crashReportController;
    }

}
