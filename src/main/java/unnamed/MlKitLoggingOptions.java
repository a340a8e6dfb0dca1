/*
 * Fixed logging options with library name "vision-common", firelog enabled and event type 1.
 * Getters return these values, and equals, hashCode and toString work on the same three values.
 */
package unnamed;

public final class MlKitLoggingOptions extends LoggingOptionsBase {
    public final String libraryName = "vision-common";
    public final boolean enableFirelog = true;
    public final int firelogEventType = 1;

    @Override
    public final int getFirelogEventType() {
        return this.firelogEventType;
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final boolean isFirelogEnabled() {
        return this.enableFirelog;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            // Any LoggingOptionsBase is accepted and compared through its getters, so another
            // subclass with the same three values counts as equal.
            if (!(obj instanceof LoggingOptionsBase)) {
                return false;
            }
            LoggingOptionsBase other = (LoggingOptionsBase) obj;
            if (!this.libraryName.equals(other.getLibraryName())) {
                return false;
            }
            boolean z = other.isFirelogEnabled();
            return this.enableFirelog == z && this.firelogEventType == other.getFirelogEventType();
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by XOR, then multiplied by 1000003. The boolean adds 1231 for
        // true and 1237 for false, the same values Boolean.hashCode uses.
        return ((((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ (true != this.enableFirelog ? 1237 : 1231)) * 1000003) ^ this.firelogEventType;
    }

    @Override
    public final String toString() {
        int i = this.firelogEventType;
        StringBuilder sb = new StringBuilder("MLKitLoggingOptions{libraryName=");
        sb.append(this.libraryName);
        sb.append(", enableFirelog=");
        sb.append(this.enableFirelog);
        sb.append(", firelogEventType=");
        // The builder, the event type and a closing brace go to
        // StringAppendUtils.concatIntAndString, which produces the returned text.
        return StringAppendUtils.concatIntAndString(i, "}", sb);
    }
}
