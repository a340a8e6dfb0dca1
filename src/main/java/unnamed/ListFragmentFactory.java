/*
 * Keeps the data for a payment error screen. Each call to e returns a new PaymentV2ErrorFragment
 * whose args wrap source, title, count, subtitle and footer in that order, and e ignores its
 * argument.
 */
package unnamed;

public final class ListFragmentFactory implements yf2 {
    public final PaymentV2Data source;
    public final String title;
    public final Integer count;
    public final String subtitle;
    public final String footer;

    public ListFragmentFactory(PaymentV2Data paymentV2Data, String title, Integer count, String subtitle, String footer) {
        this.source = paymentV2Data;
        this.title = title;
        this.count = count;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    @Override
    public final Object e(Object obj) {
        PaymentV2ErrorFragment paymentV2ErrorFragment = new PaymentV2ErrorFragment();
        paymentV2ErrorFragment.setArgs(new PaymentV2ErrorArgs(this.source, this.title, this.count, this.subtitle, this.footer));
        return paymentV2ErrorFragment;
    }
}
