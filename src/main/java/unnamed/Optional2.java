/*
 * Minimal optional holder. The no-arg constructor makes an empty one, the one-arg constructor
 * rejects null, and getValue returns the value or throws when it is empty.
 */
package unnamed;

public final class Optional2<T> {
    public final T value;

    public final T getValue() {
        T value = this.value;
        if (value != null) {
            return value;
        }
        ExceptionThrower.throwNoSuchElement("No value present");
        return null;
    }

    public final boolean isPresent() {
        return this.value != null;
    }

    public Optional2() {
        this.value = null;
    }

    public Optional2(T t) {
        if (t == null) {
            Logger3.fail("value for optional is empty.");
            // If fail returns, throw null raises a NullPointerException, so no instance is ever
            // built around null.
            throw null;
        }
        this.value = t;
    }
}
