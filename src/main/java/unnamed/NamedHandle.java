/*
 * Holds a handle together with a name; note the constructor takes the handle first.
 */
package unnamed;

public final class NamedHandle {
    public final String name;
    public final Handle handle;

    public NamedHandle(Handle handle, String name) {
        this.name = name;
        this.handle = handle;
    }
}
