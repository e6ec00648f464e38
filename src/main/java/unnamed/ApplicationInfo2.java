/*
 * Holds an application ID, a log environment and Android app info. Device model and OS version are
 * read from Build each time they are needed rather than stored. Because the Build values are the
 * same for every instance, equality and hashing depend on the three stored fields.
 */
package unnamed;

import android.os.Build;

public final class ApplicationInfo2 {

    public final String appId;
    public final LogEnvironment logEnvironment;
    public final AndroidAppInfo androidAppInfo;

    public ApplicationInfo2(String appId, LogEnvironment logEnvironment, AndroidAppInfo androidAppInfo) {
        String deviceModel = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;

        // getClass() throws NullPointerException on a null receiver, so a null appId or
        // logEnvironment fails here; androidAppInfo is not checked.
        appId.getClass();
        deviceModel.getClass();
        osVersion.getClass();
        logEnvironment.getClass();

        this.appId = appId;
        this.logEnvironment = logEnvironment;
        this.androidAppInfo = androidAppInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplicationInfo2)) {
            return false;
        }
        ApplicationInfo2 other = (ApplicationInfo2) obj;
        if (!ut3.i(this.appId, other.appId)
                || !ut3.i(Build.MODEL, Build.MODEL)
                || !ut3.i(Build.VERSION.RELEASE, Build.VERSION.RELEASE)
                || this.logEnvironment != other.logEnvironment) {
            return false;
        }
        return this.androidAppInfo.equals(other.androidAppInfo);
    }

    @Override
    public final int hashCode() {
        // 48517563 is the hash code of the session SDK version "3.0.4"
        return this.androidAppInfo.hashCode() + ((this.logEnvironment.hashCode() + HashSupport.mixHash((((Build.MODEL.hashCode() + (this.appId.hashCode() * 31)) * 31) + 48517563) * 31, 31, Build.VERSION.RELEASE)) * 31);
    }

    @Override
    public final String toString() {
        // The SDK version is printed as a literal, matching the constant folded into hashCode.
        return "ApplicationInfo(appId="
                + this.appId
                + ", deviceModel="
                + Build.MODEL
                + ", sessionSdkVersion=3.0.4"
                + ", osVersion="
                + Build.VERSION.RELEASE
                + ", logEnvironment="
                + this.logEnvironment
                + ", androidAppInfo="
                + this.androidAppInfo
                + ')';
    }
}
