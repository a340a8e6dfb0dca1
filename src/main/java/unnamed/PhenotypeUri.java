/*
 * Builds Phenotype content URIs and package scope strings. getMeasurementUri is synchronized and
 * keeps the measurement URI in the shared cache after building it the first time.
 * buildPackageScope appends "#" and the context's package name to a name.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class PhenotypeUri {
    public static final MethodCache cache = new MethodCache();

    public static synchronized Uri getMeasurementUri() {
        ExposureMap exposureMap = cache;
        Uri uri = (Uri) exposureMap.get("com.google.android.gms.measurement");
        if (uri == null) {
            uri = Uri.parse("content://com.google.android.gms.phenotype/" + String.valueOf(Uri.encode("com.google.android.gms.measurement")));
            exposureMap.put("com.google.android.gms.measurement", uri);
        }
        return uri;
    }

    public static String buildPackageScope(Context context, String name) {
        // A name that already contains "#" is rejected with IllegalArgumentException; otherwise
        // "flags" in package "app" gives "flags#app".
        if (!name.contains("#")) {
            String packageName = context.getPackageName();
            return StringUtils2.joinStrings(new StringBuilder(name.length() + 1 + String.valueOf(packageName).length()), name, "#", packageName);
        }
        Preconditions5.fail("The passed in package cannot already have a subpackage: ".concat(name));
        return null;
    }
}
