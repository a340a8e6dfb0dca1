/*
 * Writes pendingValue into the measurement session's currentValue and flushes the session only
 * when that replaced a different non-null value.
 */
package unnamed;

public final class StringUpdateRunnable implements Runnable {
    public final Controller owner;
    public final String pendingValue;

    public StringUpdateRunnable(final Controller owner, final String pendingValue) {
        this.owner = owner;
        this.pendingValue = pendingValue;
    }

    @Override
    public final void run() {
        MeasurementService measurement = this.owner.measurement;
        boolean changed = false;
        Session session = measurement.getSession();
        String current = session.currentValue;
        String pendingValue = this.pendingValue;
        // From null to "a" gives no flush; "a" to "b" or "a" to null flushes; "a" to "a" does not.
        if (current != null && !current.equals(pendingValue)) {
            changed = true;
        }

        session.currentValue = pendingValue;
        if (changed) {
            measurement.getSession().flush();
        }
    }
}
