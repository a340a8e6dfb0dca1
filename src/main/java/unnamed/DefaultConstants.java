/*
 * Exposes one constant, DEFAULT, assigned zero in a static initializer.
 */
package unnamed;

public final class DefaultConstants extends ConstantsBase {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }
}
