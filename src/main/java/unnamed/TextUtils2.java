/*
 * Joins prefix, the fragment's string form and suffix; a null fragment appears as "null".
 */
package unnamed;

public final class TextUtils2 {
    public static String concat(String prefix, androidx.fragment.app.f fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }
}
