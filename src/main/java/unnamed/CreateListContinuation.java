/*
 * Continuation object for TaxDetailsPresenter.createList. invokeSuspend stores the value it is
 * resumed with, flags label, and calls the static createList again with the owning presenter, two
 * null arguments and this object.
 */
package unnamed;

import java.util.List;

import ru.syredex.android.taxes.details.TaxDetailsPresenter;

@vm2(c = "ru.syredex.android.taxes.details.TaxDetailsPresenter", f = "TaxDetailsPresenter.kt", l = {720, 722, 723}, m = "createList", v = 2)
public final class CreateListContinuation extends ContinuationBase {
    public TaxLoader.TaxInfo L$0;
    public List L$1;
    public List L$2;
    public List L$3;
    public List L$4;
    public Object result;
    public int label;
    public final TaxDetailsPresenter this$0;

    public CreateListContinuation(TaxDetailsPresenter taxDetailsPresenter, ContinuationBase completion) {
        super(completion);
        this.this$0 = taxDetailsPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the low bits, so a label of 1 becomes 1 | 0x80000000.
        this.label |= Integer.MIN_VALUE;
        return TaxDetailsPresenter.createList(this.this$0, null, null, this);
    }
}
