/*
 * Keeps one RecurringPaymentApi reference, fixed at construction.
 */
package unnamed;

public final class SourceHolder2 {
    public SourceHolder2(RecurringPaymentApi source) {
        this.source = source;
    }

    public final RecurringPaymentApi source;
}
