/*
 * Factory that creates a fresh ReceiptFragment on each create call and sets its arguments from the
 * stored id, payment type, payment kind and tag. The argument passed to create is ignored.
 */
package unnamed;

public final class DialogFragmentFactory implements Cancelable {
    public final String tag;
    public final long id;
    public final PaymentType paymentType;
    public final PaymentKind paymentKind;

    /**
     * The constructor takes id, type, kind and then tag, so the tag comes last here and first in
     * the field list.
     */
    public DialogFragmentFactory(long j, PaymentType paymentType, PaymentKind paymentKind, String str) {
        this.tag = str;
        this.id = j;
        this.paymentType = paymentType;
        this.paymentKind = paymentKind;
    }

    @Override
    public final Object create(Object obj) {
        ReceiptFragment receiptFragment = new ReceiptFragment();
        receiptFragment.setArgs(new ReceiptArgs(this.id, this.paymentType, this.paymentKind, this.tag));
        return receiptFragment;
    }
}
