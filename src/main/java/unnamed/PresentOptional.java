/*
 * Outcome variant that always holds a value. value, getFallback and asScalar all return that same
 * value, and isPresent is always true. Two instances are equal when their values are equal, and
 * the hash is derived from the value's hash, so equal instances hash alike.
 */
package unnamed;

public final class PresentOptional<T> extends Outcome<T> {
    public final T value;

    public PresentOptional(T value) {
        this.value = value;
    }

    @Override
    public final T value() {
        return this.value;
    }

    @Override
    public final T getFallback() {
        return value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final Object asScalar(ValueSupplier valueSupplier) {
        // The supplier is ignored because a value is already present.
        return value;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another PresentOptional can be equal; any other Outcome compares unequal even if it
        // wraps the same object.
        if (obj instanceof PresentOptional) {
            PresentOptional optional = (PresentOptional) obj;
            return value.equals(optional.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal values give equal hashes, which keeps hashCode consistent with equals.
        return value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        return "Optional.of(" + value + ")";
    }
}
