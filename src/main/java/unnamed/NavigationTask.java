/*
 * Processes one subscription record on the service's worker. Steps run in a fixed order:
 * initialize, check the thread, prepare records, check the package name, process, complete.
 */
package unnamed;

public final class NavigationTask implements Runnable {

    @Override
    public final void run() {
        ServiceHolder serviceHolder = this.state;
        serviceHolder.service.initialize();
        ServiceImpl localService = serviceHolder.service;
        // This must run on the worker's thread; the check happens before any record state is
        // touched.
        localService.getWorker().ensureOnThread();
        localService.prepareRecords();
        SubscriptionRecord subscriptionRecord = this.router;
        String str = subscriptionRecord.packageName;
        // The record's package name must hold a value before it is processed.
        ValueChecks.requireValue(str);
        localService.processRecord(subscriptionRecord);
        localService.completeRecord(subscriptionRecord);
    }

    public NavigationTask(ServiceHolder serviceHolder, SubscriptionRecord subscriptionRecord) {
        this.router = subscriptionRecord;
        this.state = serviceHolder;
    }
    public final ServiceHolder state;
    public final SubscriptionRecord router;
}
