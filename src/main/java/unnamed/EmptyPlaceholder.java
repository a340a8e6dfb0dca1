/*
 * NamedMarker with one shared EMPTY instance whose name is null.
 */
package unnamed;

public final class EmptyPlaceholder extends NamedMarker {
    public static final EmptyPlaceholder EMPTY = new EmptyPlaceholder(null);

    public EmptyPlaceholder(String name) {
        super(name);
    }
}
