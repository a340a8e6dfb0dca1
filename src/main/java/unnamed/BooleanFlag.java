/*
 * Holds one immutable flag; the no-argument constructor makes it true.
 */
package unnamed;

public final class BooleanFlag {

    public final boolean enabled;

    public BooleanFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public BooleanFlag() {
        this(true);
    }
}
