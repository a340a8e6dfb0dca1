/*
 * Builds messages by putting each argument's text in place of successive "%s" markers. It copes
 * with too few markers, too many markers, null arguments and toString() calls that throw.
 * lenientFormat walks the template once, and lenientToString turns each argument into text.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class StringFormatUtil2 {
    public static String lenientFormat(String str, Object... objArr) {
        int length = objArr.length;
        int length2 = str.length();
        // The capacity assumes about 16 characters per argument; the builder still grows if that
        // is not enough.
        StringBuilder sb = new StringBuilder(length2 + length * 16);
        int i = 0;
        int i2 = 0;
        int argCount;
        while (true) {
            argCount = objArr.length;
            if (i >= argCount) {
                break;
            }
            // Markers are searched only in the template, starting from the end of the previous
            // one, so text inserted from an argument is never scanned again.
            int placeholder = str.indexOf("%s", i2);
            if (placeholder == -1) {
                break;
            }
            sb.append(str, i2, placeholder);
            sb.append(lenientToString(objArr[i]));
            i2 = placeholder + 2;
            i++;
        }
        // The rest of the template is copied unchanged, including any unused markers: for example,
        // ("a %s b %s", 1) gives "a 1 b %s".
        sb.append(str, i2, str.length());
        // Arguments without a placeholder are appended in brackets
        if (i < argCount) {
            // For example, ("x=%s", 1, 2, 3) gives "x=1 [2, 3]", because the separator switches to
            // ", " after the first extra argument.
            String separator = " [";
            while (i < objArr.length) {
                sb.append(separator);
                sb.append(lenientToString(objArr[i]));
                i++;
                separator = ", ";
            }
            sb.append(']');
        }
        return sb.toString();
    }

    public static String lenientToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        // A toString() that throws is caught and logged as a warning. It is replaced by
        // "<ClassName@hexIdentityHash threw ExceptionClassName>", so one bad argument does not
        // abort the whole message.
        try {
            return obj.toString();
        } catch (Exception e) {
            String name = obj.getClass().getName();
            String hash = Integer.toHexString(System.identityHashCode(obj));
            int length = name.length();
            int length2 = String.valueOf(hash).length();
            String str = TextConcat.appendAndBuild(new StringBuilder(length + 1 + length2), name, "@", hash);
            Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                    "Exception during lenientFormat for ".concat(str), e);
            String exceptionName = e.getClass().getName();
            // The 8 covers "<" plus " threw ", and the extra 1 below is for the closing ">".
            int i = str.length() + 8;
            int length3 = exceptionName.length();
            StringBuilder sb = new StringBuilder(i + length3 + 1);
            Logger3.appendAll(sb, "<", str, " threw ", exceptionName);
            return sb.append(">").toString();
        }
    }
}
