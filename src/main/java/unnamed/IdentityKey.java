/*
 * Hash key that pairs an int code with an object compared by reference, not by equals.
 */
package unnamed;

public final class IdentityKey {
    public final int code;
    public final Object identity;

    public IdentityKey(int i, MessageLiteWriter messageLiteWriter) {
        this.identity = messageLiteWriter;
        this.code = i;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (!(obj instanceof IdentityKey)) {
            return false;
        }
        IdentityKey identityKey = (IdentityKey) obj;
        // Two keys are equal only when they hold the very same object instance and the same code.
        if (this.identity == identityKey.identity && this.code == identityKey.code) {
            z = true;
        }
        if (z) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: an identity hash of 2 and a code of 3 give 2 * 65535 + 3 = 131073, and large
        // values wrap on overflow.
        return System.identityHashCode(this.identity) * 65535 + this.code;
    }
}
