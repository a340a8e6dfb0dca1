/*
 * Function reference bound to a SelectPaymentMethodPresenter. Invoking it with an item and a
 * Bundle stores the item as the presenter's selection and refreshes its items.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.prepay.revolution.extraservices.marketscreen.paymethod.SelectPaymentMethodPresenter;
import kotlin.jvm.internal.FunctionReference;

public final class SelectPaymentMethodCallback extends FunctionReference implements Function2 {
    public SelectPaymentMethodCallback(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object item, Object args) {
        Bundle p2 = (Bundle) args;
        // Both arguments are null-checked through getClass, although the Bundle's contents are
        // never read.
        item.getClass();
        p2.getClass();
        SelectPaymentMethodPresenter paymentPresenter = (SelectPaymentMethodPresenter) this.receiver;
        paymentPresenter.getClass();
        paymentPresenter.selectedItem = item;
        paymentPresenter.refreshItems();
        return Unit.INSTANCE;
    }
}
