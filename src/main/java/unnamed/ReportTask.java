/*
 * Runnable that notifies the service about one queued item. After ensuring the service is
 * initialized, it reads the item's status value and looks up a subscription for the item's key. If
 * one exists, it calls onValueCleared when the value is null and onValueSet otherwise; items with
 * no subscription are ignored.
 */
package unnamed;

import java.util.Objects;

public final class ReportTask implements Runnable {

    public final ParcelableData item;
    public final ServiceTaskHolder store;

    public ReportTask(final ServiceTaskHolder store, final ParcelableData queueItem) {
        this.item = queueItem;
        // Only the store is null-checked here, so a null item fails later, in run.
        this.store = Objects.requireNonNull(store);
    }

    @Override
    public void run() {
        final ServiceTaskHolder store = this.store;
        store.service.ensureInitialized();

        // The value is read once, so the branch taken and its call act on the same snapshot.
        final Object value = this.item.status.getValue();

        if (value == null) {
            ServiceImpl service = store.service;
            service.getClass();
            final String key = this.item.key;
            StringPreconditions.checkNotEmpty(key);
            SubscriptionRecord subscription = service.getSubscription(key);
            if (subscription != null) {
                final ParcelableData deliveryQueueItem = this.item;
                service.onValueCleared(deliveryQueueItem, subscription);
            }
        } else {
            ServiceImpl service = store.service;
            service.getClass();
            final String key = this.item.key;
            StringPreconditions.checkNotEmpty(key);
            SubscriptionRecord subscription = service.getSubscription(key);
            if (subscription != null) {
                final ParcelableData deliveryQueueItem = this.item;
                service.onValueSet(deliveryQueueItem, subscription);
            }
        }
    }


}
