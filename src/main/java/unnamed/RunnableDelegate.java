/*
 * Forwards each get call to the owner's handleCallback and holds no state of its own.
 */
package unnamed;

public final class RunnableDelegate implements SentrySessionBean {
    public final CallbackOwner owner;

    public RunnableDelegate(CallbackOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void get() {
        this.owner.handleCallback();
    }
}
