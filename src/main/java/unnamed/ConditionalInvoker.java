/*
 * Zero-argument function whose behaviour depends on mode. Mode 0 blocks on a waiter's latch until
 * it is released and yields Unit. Any other mode reports whether a taxes list presenter should
 * page: true when the selected document is the all-documents entry or paging is enabled.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syredex.android.taxes.list.TaxesListPresenter;
import ru.syredex.android.taxes.pager.TaxesPagerPresenter;

public final class ConditionalInvoker implements Function0 {
    public final int mode;
    public final Object target;

    public ConditionalInvoker(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            int i = this.mode;
            Object obj = this.target;
            switch (i) {
                case 0:
                    ((LatchHolder.Waiter) obj).latch.await();
                    return unit;
                default:
                    TaxesListPresenter taxesListPresenter = (TaxesListPresenter) obj;
                    return Boolean.valueOf(taxesListPresenter.selectedDocument instanceof TaxesPagerPresenter.AllDocuments || taxesListPresenter.pagerEnabled);
            }
        } catch (Throwable undeclared) {
            // Passes an InterruptedException from await through unwrapped, so callers see the
            // original exception type.
            throw rethrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as-is; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
