/*
 * A single isOpen check, with a shared AlwaysAllowed instance as the default.
 */
package unnamed;

public interface Gate {
    boolean isOpen();

    AlwaysAllowed DEFAULT_GATE = new AlwaysAllowed();
}
