/*
 * Runnable that applies a pending value to the held service's state after calling the scheduler's
 * worker-thread check. Without a key it keeps an existing different value and otherwise stores the
 * value with no record. With a key it stores the value together with a new record built from ttl,
 * tag and key.
 */
package unnamed;

public final class PendingUpdateTask implements Runnable {
    public final String key;
    public final ServiceHolder3 this$0;
    public final long ttl;
    public final String value;
    public final String tag;

    public PendingUpdateTask(ServiceHolder3 serviceHolder3, String key, String value, String tag, long ttl) {
        this.key = key;
        this.value = value;
        this.tag = tag;
        this.ttl = ttl;
        this.this$0 = serviceHolder3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String key = this.key;
        ServiceHolder3 serviceHolder3 = this.this$0;
        String value = this.value;
        if (key == null) {
            ServiceImpl serviceImpl = serviceHolder3.service;
            serviceImpl.getScheduler().checkOnWorkerThread();
            String current = serviceImpl.currentValue;
            // Example: current "a" and value "b" returns unchanged; current null or "b" stores "b"
            // and clears the record.
            if (current != null && !current.equals(value)) {
                return;
            }
            serviceImpl.currentValue = value;
            serviceImpl.currentRecord = null;
            return;
        }
        // With a key the value is written whatever is current.
        PendingRecord record = new PendingRecord(this.ttl, this.tag, key);
        ServiceImpl serviceImpl = serviceHolder3.service;
        serviceImpl.getScheduler().checkOnWorkerThread();
        String current = serviceImpl.currentValue;
        if (current != null) {
            current.equals(value);
        }
        serviceImpl.currentValue = value;
        serviceImpl.currentRecord = record;
    }
}
