/*
 * Calls prepare and then release with the stored record on the holder's service, which is read
 * when the task runs rather than when it is built.
 */
package unnamed;

public final class ReleaseTask implements Runnable {
    public final ServiceHolder3 owner;
    public final SubscriptionRecord request;

    public ReleaseTask(ServiceHolder3 serviceHolder, SubscriptionRecord subscriptionRecord) {
        this.owner = serviceHolder;
        this.request = subscriptionRecord;
    }

    @Override
    public final void run() {
        ServiceImpl serviceImpl = this.owner.service;
        serviceImpl.prepare();
        serviceImpl.release(this.request);
    }
}
