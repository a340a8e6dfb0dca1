/*
 * Base for components that must be initialized once before use. initialize reports an illegal
 * state on a repeat call, delegates to doInitialize, and marks the component ready only when
 * doInitialize returns false.
 */
package unnamed;

public abstract class InitializableComponent extends aae {
    public boolean initialized;

    public InitializableComponent(ane scion) {
        super(scion);
        a.A++;
    }

    public final void checkInitialized() {
        if (this.initialized) {
            return;
        }
        InstallationsComponentFactory.throwIllegalState("Not initialized");
    }

    public final void initialize() {
        if (this.initialized) {
            InstallationsComponentFactory.throwIllegalState("Can't initialize twice");
            return;
        }
        // A true result leaves initialized false. checkInitialized then still fails, and
        // initialize may be called again.
        if (!doInitialize()) {
            a.C.incrementAndGet();
            this.initialized = true;
        }
    }

    public abstract boolean doInitialize();
}
