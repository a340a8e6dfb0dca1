/*
 * Turns a tap on a fine's delete control into a call of the holder's click listener, passing the
 * fine and a bundle that holds its id under "fine_id".
 */
package unnamed;

import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class DeleteFineClickListener implements View.OnClickListener {

    public final ItemViewHolder8 holder;
    public final DeleteFineVo fine;

    public DeleteFineClickListener(ItemViewHolder8 holder, DeleteFineVo fine) {
        this.holder = holder;
        this.fine = fine;
    }

    @Override
    public void onClick(View v) {
        Function2 clickListener = holder.clickListener;
        // With no listener set on the holder, the tap does nothing.
        if (clickListener != null) {
            Pair[] params = new Pair[1];
            params[0] = new Pair<>("fine_id", fine.id);
            clickListener.invoke(fine, BundleBuilder.bundleOf(params));
        }
    }
}
