/*
 * Subclasses supply a label, a count and an enabled flag.
 */
package unnamed;

public abstract class FieldDescriptor {
	public abstract String getLabel();

	public abstract int getCount();

	public abstract boolean isEnabled();
}
