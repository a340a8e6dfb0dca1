/*
 * Builds an intent that opens the system screen for this app's unused-app restrictions, choosing
 * the action by API level. It returns null when the device is below API 30 and
 * RevocationVerifierLookup finds no verifier package.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

public final class AutoRevokeIntentFactory implements Cancelable {
    /**
     * Puts the number after the text, e.g. appendLong(5, "id") gives "id5".
     */
    public static String appendLong(long l, String s) {
        return new StringBuilder(s).append(l).toString();
    }

    @Override
    public Object createIntent(Object obj) {
        Intent intent;
        Context context = (Context) obj;
        context.getClass();
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        boolean z = Build.VERSION.SDK_INT >= 30;
        String verifierPackage = RevocationVerifierLookup.findVerifierPackage(packageManager);
        boolean z2 = verifierPackage != null;
        if (z || z2) {
            // API 31 and up open the app details settings screen instead of the dedicated action.
            if (Build.VERSION.SDK_INT >= 31) {
                intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", packageName, (String) null));
            } else {
                intent = new Intent("android.intent.action.AUTO_REVOKE_PERMISSIONS").setData(Uri.fromParts("package", packageName, (String) null));
                // This branch is reached below API 30 only when the first lookup found a verifier,
                // so the intent is pinned to that package.
                if (Build.VERSION.SDK_INT < 30) {
                    String verifier = RevocationVerifierLookup.findVerifierPackage(context.getPackageManager());
                    verifier.getClass();
                    intent = intent.setPackage(verifier);
                }
            }
            intent.getClass();
            return intent;
        }
        StringUtils.log("Unused App Restriction features are not available on this device");
        return null;
    }
}
