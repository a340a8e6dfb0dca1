/*
 * Shared callback whose run does nothing, usable where a callback is required.
 */
package unnamed;

public final class NoOpCallback2 implements NoArgCallback {
    public static final NoOpCallback2 INSTANCE = new NoOpCallback2();

    @Override
    public final void run() {
    }
}
