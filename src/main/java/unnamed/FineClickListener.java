/*
 * Forwards a click on one fine to the adapter's onItemClick callback, passing the fine and a
 * bundle holding its id under fine_id.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class FineClickListener implements View.OnClickListener {
    public final FinesListAdapter adapter;
    public final AdditionalAccrualFine fine;

    public FineClickListener(FinesListAdapter adapter, AdditionalAccrualFine additionalAccrualFine) {
        this.adapter = adapter;
        this.fine = additionalAccrualFine;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read at click time, so one set on the adapter after this listener was
        // created is still used.
        Function2 function2 = this.adapter.onItemClick;
        // The callback is optional; when the adapter has none, the click is ignored.
        if (function2 != null) {
            function2.invoke(this.fine, BundleBuilder.bundleOf(new Pair[]{new Pair<>("fine_id", this.fine.id)}));
        }
    }
}
