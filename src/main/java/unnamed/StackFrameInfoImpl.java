/*
 * Describes one fixed stack frame, with its class, method and file set in the constructor and a
 * line number that is always 44. Equality compares the method name and the class name, with '/'
 * and '.' counted as the same character; the file name is not compared. The hash is built from the
 * method name and the line and is cached after its first computation.
 */
package unnamed;

import java.io.File;

public final class StackFrameInfoImpl extends StackFrameBase {
    public final String className;
    public final String fileName;
    public final String methodName;
    /**
     * 0 means the hash is not yet computed, so a hash that itself comes out as 0 is recomputed on
     * every call.
     */
    public int cachedHashCode;

    public StackFrameInfoImpl(    ) {
        this.cachedHashCode  = 0;
        this.className  = "com/google/android/libraries/phenotype/client/Phlogger";
        this.methodName  = "logInternal";
        this.fileName  = "Phlogger.java";
    }

    @Override
    public final String getClassName() {
        // The name is stored in slash form and returned in dotted form, for example "a/b/C"
        // becomes "a.b.C".
        return this.className.replace('/', '.');
    }

    @Override
    public final String getMethodName() {
        return this.methodName;
    }

    @Override
    public final int getLineNumber() {
        return 44;
    }

    @Override
    public final String getSimpleFileName() {
        char ch = File.separatorChar;
        String string = this.fileName;
        int index = string.lastIndexOf(ch);
        // When the name has no separator, lastIndexOf returns -1 and substring(0) returns the
        // whole name.
        return string.substring(index + 1);
    }

    @Override
    public final String getFileName() {
        return this.fileName;
    }

    @Override
    public final boolean equals(final Object object) {
        int length;
        int length2;
        if (!(object instanceof StackFrameInfoImpl)) {
            return false;
        }
        StackFrameInfoImpl obj = (StackFrameInfoImpl) object;
        if (!this.methodName.equals(obj.methodName)) {
            return false;
        }
        final String className = this.className;
        final String className2 = obj.className;
        // Identical references need no character scan.
        if (className == className2) {
            return true;
        }
        final int length3 = className.length();
        final int length4 = className2.length();
        if (length3 != length4) {
            return false;
        }
        // '/' and '.' are treated as equal separators
        for (int i = 0; i < (length = className.length()); ++i) {
            final char char1 = className.charAt(i);
            length2 = className2.charAt(i);
            // '.' is 0x2E and '/' is 0x2F, so masking bit 0 maps both to '.', and XOR 1 checks
            // that the other character is the partner. For example, '.' against '/' gives
            // 0x2E^0x2F = 1 and passes, while '.' against 'a' fails.
            if (char1 != length2 && ((char1 & ~1) != '.' || (char1 ^ length2) != 0x1)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n;
        final int cachedHashCode = this.cachedHashCode;
        if (cachedHashCode == 0) {
            // Only the method name and the fixed line go into the hash, so frames that are equal
            // by the rules above always hash alike.
            n = (31 * (this.methodName.hashCode() + 4867) + 44);
            this.cachedHashCode = n;
        }
        else {
            n = cachedHashCode;
        }
        return n;
    }
}
