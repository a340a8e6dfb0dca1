/*
 * Base for objects that build something on demand; subclasses supply create().
 */
package unnamed;

public abstract class CompatIdentifier {
    public abstract Object create();
}
