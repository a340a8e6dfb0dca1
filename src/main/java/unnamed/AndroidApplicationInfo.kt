/*
 * Holds an app's package, version and process details with value equality, hashing and a readable
 * string. The device manufacturer is not stored: toString and hashCode read Build.MANUFACTURER at
 * call time, so every instance in one process shares it.
 */
package unnamed

import android.os.Build
import java.util.ArrayList

class AndroidApplicationInfo(
    val packageName: String,
    val versionName: String,
    val appBuildVersion: String,
    val currentProcessDetails: ProcessDetails,
    val appProcessDetails: ArrayList<ProcessDetails>
) {
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is AndroidApplicationInfo) {
                return packageName == other.packageName && versionName == other.versionName && appBuildVersion == other.appBuildVersion && Build.MANUFACTURER == Build.MANUFACTURER && currentProcessDetails == other.currentProcessDetails && appProcessDetails == other.appProcessDetails
            }
            return false
        } else {
            return true
        }
    }

    override fun hashCode(): Int {
        // A 31-multiplier fold over the fields in declaration order, with the manufacturer mixed
        // in after appBuildVersion; the list's hash depends on element order.
        return ((((packageName.hashCode() * 31 + versionName.hashCode()) * 31 + appBuildVersion.hashCode()) * 31 + Build.MANUFACTURER.hashCode()) * 31 + currentProcessDetails.hashCode()) * 31 + appProcessDetails.hashCode()
    }

    override fun toString(): String {
        return "AndroidApplicationInfo(packageName=$packageName, versionName=$versionName, appBuildVersion=$appBuildVersion, deviceManufacturer=${Build.MANUFACTURER}, currentProcessDetails=$currentProcessDetails, appProcessDetails=$appProcessDetails)"
    }
}
