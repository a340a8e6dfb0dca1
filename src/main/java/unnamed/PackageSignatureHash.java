/*
 * Returns the SHA-1 digest of a package's single signing certificate. It returns null when the
 * package reports no signatures or more than one, or when no SHA-1 MessageDigest can be obtained.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class PackageSignatureHash {
    @Deprecated
    public static byte[] getSignatureSha1(Context context, String packageName) throws PackageManager.NameNotFoundException {
        MessageDigest messageDigest;
        // 64 requests the package signatures
        PackageInfo packageInfo = PackageManagerProvider.from(context).getPackageInfo(64, packageName);
        // A package with zero signatures, or with several, gives null instead of having one
        // chosen.
        if (packageInfo.signatures == null || packageInfo.signatures.length != 1) {
            return null;
        }
        int i = 0;
        // Asks for the digest at most twice; if both tries throw NoSuchAlgorithmException,
        // messageDigest stays null and the method returns null.
        while (true) {
            if (i >= 2) {
                messageDigest = null;
                break;
            }
            try {
                messageDigest = MessageDigest.getInstance("SHA1");
                if (messageDigest != null) {
                    break;
                }
            } catch (NoSuchAlgorithmException e) {
            }
            i++;
        }
        if (messageDigest == null) {
            return null;
        }
        byte[] toByteArray = packageInfo.signatures[0].toByteArray();
        return messageDigest.digest(toByteArray);
    }
}
