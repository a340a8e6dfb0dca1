/*
 * Fixed logging-options value with library name "common", logging enabled and event type 1.
 * Equality, hashing and the text form are defined over those three values.
 */
package unnamed;

public final class MlKitLoggingOptions2 extends Descriptor {
    public final String libraryName = "common";
    public final boolean enableFirelog = true;
    public final int firelogEventType = 1;

    @Override
    public final int getCode() {
        return this.firelogEventType;
    }

    @Override
    public final String getLabel() {
        return this.libraryName;
    }

    @Override
    public final boolean isEnabled() {
        return this.enableFirelog;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Equality accepts any Descriptor with the same label, enabled flag and code, not just
        // this class.
        if (object instanceof Descriptor) {
            Descriptor other = (Descriptor) object;
            return this.libraryName.equals(other.getLabel()) && this.enableFirelog == other.isEnabled() && this.firelogEventType == other.getCode();
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Each step XORs in a field and multiplies by 1000003. The boolean contributes 1231 when
        // true and 1237 when false, the same values Boolean.hashCode uses.
        return ((((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ ((true != this.enableFirelog ? 1237 : 1231))) * 1000003) ^ this.firelogEventType;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MLKitLoggingOptions{libraryName=");
        sb.append(this.libraryName);
        sb.append(", enableFirelog=");
        sb.append(this.enableFirelog);
        sb.append(", firelogEventType=");
        return StringAppendUtils.concatIntAndString(this.firelogEventType, "}", sb);
    }
}
