/*
 * This holds an app ID, a log environment and Android app info. hashCode and toString also mix in
 * the device model, the OS release and a fixed SDK version string, without storing them.
 */
package unnamed

import android.os.Build

class ApplicationInfo2(
    val appId: String,
    val logEnvironment: LogEnvironment,
    val androidAppInfo: AndroidApplicationInfo
) {
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is ApplicationInfo2 &&
                appId == other.appId &&
                logEnvironment == other.logEnvironment &&
                androidAppInfo == other.androidAppInfo
    }

    override fun hashCode(): Int {
        var result = appId.hashCode() * 31
        // The device fields stay the same within a process, so mixing them into the hash still
        // gives equal objects equal hashes.
        result = ((Build.MODEL.hashCode() + result) * 31 + "3.0.6".hashCode()) * 31
        result = (result + Build.VERSION.RELEASE.hashCode()) * 31
        result = (result + logEnvironment.hashCode()) * 31
        result += androidAppInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApplicationInfo(" +
                "appId=$appId, " +
                "deviceModel=${Build.MODEL}, " +
                "sessionSdkVersion=" + "3.0.6" + ", " +
                "osVersion=${Build.VERSION.RELEASE}, " +
                "logEnvironment=$logEnvironment, " +
                "androidAppInfo=$androidAppInfo)"
    }
}
