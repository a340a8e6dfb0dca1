/*
 * Function0 that does one of two lookups, chosen by kind. Kind 0 reads a dimension in pixels from
 * the ViewGroup's resources, and any other kind reads the debt type from the current state of a
 * PayByUinFindPresenter.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.uin.find.PayByUinFindPresenter;

public final class MultiSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public MultiSupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        // target must have the type its kind expects, otherwise the cast throws
        // ClassCastException.
        switch (i) {
            case 0:
                return Integer.valueOf(((ViewGroup) obj).getContext().getResources().getDimensionPixelSize(2131166561));
            default:
                return ((PayArgs) ((PayByUinFindPresenter) obj).stateHolder.getState()).debtType;
        }
    }
}
