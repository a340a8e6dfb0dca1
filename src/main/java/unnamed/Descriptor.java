/*
 * Abstract type whose subclasses supply an integer code, a label and an enabled flag.
 */
package unnamed;

public abstract class Descriptor {

    public abstract int getCode();

    public abstract String getLabel();

    public abstract boolean isEnabled();
}
