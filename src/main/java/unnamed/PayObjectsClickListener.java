/*
 * Click listener for one pay-object row. If the adapter has a click callback, it calls it with the
 * row's item and a Bundle that maps "key_data" to PayObjectKind.ITEM; with no callback the click
 * does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.prepay.revolution.payobjects.PayObjectsPresenter;

public final class PayObjectsClickListener implements View.OnClickListener {
    public final PayObjectsAdapter host;
    public final PayObject item;

    public PayObjectsClickListener(PayObjectsAdapter host, PayObject item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read at click time, so one assigned after this listener was created is
        // still used.
        Function2 function2 = this.host.clickListener;
        if (function2 != null) {
            PayObjectsPresenter.PayObjectKind payObjectKind = PayObjectsPresenter.PayObjectKind.ITEM;
            Bundle bundle = BundleFactory.toBundle(new Pair("key_data", payObjectKind));
            function2.invoke(this.item, bundle);
        }
    }
}
