/*
 * Base for inputs linked to a dispatcher held in a. a must be set before a() is called; otherwise
 * s01.a is called with the error message.
 */
package unnamed;

public abstract class d87 {
    public void b(boolean value) {
    }

    public a87 a;

    /**
     * When false, a() first calls dispatcher.d(this, null); a() always resets it to false at the
     * end.
     */
    public boolean b;

    public final void a() {
        a87 dispatcher = this.a;
        if (dispatcher != null) {
            if (!this.b) {
                dispatcher.d(this, null);
            }

            e87 state = dispatcher.b;
            uh7 owner = dispatcher.a;
            // Only when this input is state.h and state.g is -1 is the pending event taken, or
            // made with state.c(-1). f, g and h are then cleared, the owner's callback or
            // event.b() runs, and state.a becomes f87.a.a.
            if (equals(state.h) && -1 == state.g) {
                b87 event = state.f;

                if (event == null) {
                    event = state.c(-1);
                }

                state.f = null;
                state.g = 0;
                state.h = null;
                if (event == null) {
                    Runnable callback = owner.a.a;
                    if (callback != null) {
                        callback.run();
                    }
                } else {
                    f87.a idle = f87.a.a;
                    event.b();
                }

                state.a.setValue(f87.a.a);
            }

            this.b = false;
            return;
        }
        s01.a("This input is not added to any dispatcher.");
    }
}
