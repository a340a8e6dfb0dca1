/*
 * Two helpers: one builds the path of a named file in the datastore folder under the app's files
 * directory; the other formats a message leniently, where each %s takes the next argument, surplus
 * arguments are listed in brackets, and a toString that throws is logged and replaced by a marker.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class FileFormatUtils {

    public static final File getDataStoreFile(Context context, String fileName) {
        // A null context throws NullPointerException.
        context.getClass();
        return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
    }

    public static String formatLenient(String template, Object... args) {

        // Overwrites args in place with their string forms, so the caller's array is changed.
        for (int i = 0; i < args.length; i++) {
            args[i] = lenientToString(args[i]);
        }

        // Reserves 16 characters per argument beyond the template length as a starting capacity;
        // the builder grows if more is needed.
        StringBuilder builder = new StringBuilder(template.length() + (16 * args.length));
        int templateStart = 0;
        int i = 0;
        // Example: template "a=%s b=%s" with args 1, 2, 3 fills both placeholders, then the block
        // below appends " [3]", giving "a=1 b=2 [3]"; with fewer args than %s, the remaining %s
        // stay as written.
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    static String lenientToString(Object o) {
        if (o == null) {
            return "null";
        } else {
            try {
                return o.toString();
            } catch (Exception e) {
                // Default toString() behavior - see Object.toString()
                String objectToString =
                        o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
                Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for ".concat(objectToString), e);
                return TextBuilders.of("<", objectToString, " threw ").append(e.getClass().getName()).append(">").toString();
            }
        }
    }
}
