/*
 * A click hands the tax pay object, along with a bundle that marks the requisites kind, to the
 * holder's callback.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.prepay.revolution.payobjects.PayObjectsPresenter;

public final class RequisitesClickListener implements View.OnClickListener {
    public final TaxPayObject target;
    public final CheckableItemViewHolder2 host;

    public RequisitesClickListener(CheckableItemViewHolder2 host, TaxPayObject target) {
        this.host = host;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read when the click happens, so a later change on the holder takes
        // effect; if it is null, the click is ignored.
        Function2 callback = host.callback;
        if (callback != null) {
            // The bundle holds a single entry: key_data set to PayObjectKind.REQUISITES.
            callback.invoke(target, BundleFactory.create(new Pair[]{new Pair<>("key_data", PayObjectsPresenter.PayObjectKind.REQUISITES)}));
        }
    }
}
