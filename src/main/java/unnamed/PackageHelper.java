/*
 * Thin wrapper over the context's PackageManager for package and application lookups and for
 * asking whether the binder caller is an instant app.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

public final class PackageHelper {
    public final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    /**
     * Takes flags first, then the package name, and passes them in PackageManager's own order; a
     * missing package raises NameNotFoundException.
     */
    public final ApplicationInfo getApplicationInfo2(int i2, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, i2);
    }

    public final PackageInfo getPackageInfo2(int i2, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, i2);
    }

    public final boolean isCallerInstantApp() {
        // When the caller is this process's own uid, the check runs on this app's context
        // directly.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantAppChecker.isInstantApp(this.context);
        }
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        if (nameForUid == null) {
            // A uid the system cannot name is treated as not an instant app.
            return false;
        }
        return this.context.getPackageManager().isInstantApp(nameForUid);
    }
}
