/*
 * Keeps one shared instance in INSTANCE, created when the class is initialized.
 */
package unnamed;

public final class DefaultInstanceHolder2 {
    public static final DefaultInstanceHolder2 INSTANCE;

    static {
        DefaultInstanceHolder2 instance = new DefaultInstanceHolder2();
        INSTANCE = instance;
    }
}
