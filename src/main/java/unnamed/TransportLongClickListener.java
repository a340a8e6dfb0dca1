/*
 * Opens an actions menu offering Open and Delete when a transport row is long-pressed.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class TransportLongClickListener implements View.OnLongClickListener {
    public final PolicyStatusViewHolder host;
    public final ProfileItem2 actionHandler;

    public TransportLongClickListener(PolicyStatusViewHolder policyStatusViewHolder, ProfileItem2 profileItem2) {
        this.host = policyStatusViewHolder;
        this.actionHandler = profileItem2;
    }

    @Override
    public final boolean onLongClick(View it) {
        List actions = xu1.g(new ActionType[]{ActionType.OPEN, ActionType.DELETE});
        PolicyStatusViewHolder holder = this.host;
        ConstraintLayout itemView = ((ItemTransportBinding) holder.getBinding()).root;

        Function2 function2 = holder.clickListener;

        ProfileItem2 profileItem2 = this.actionHandler;
        // The menu is anchored on the binding's root layout, acts on the stored item, and reports
        // choices to the holder's clickListener as read at press time.
        ActionsMenu.showActions(actions, itemView, profileItem2, function2);
        // Returning true marks the long press as handled, so Android fires no click for it.
        return true;
    }
}
