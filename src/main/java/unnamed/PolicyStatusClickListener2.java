/*
 * Binds one policy status item to its view holder. A click passes the item's action and click
 * event to the holder's onItemClick callback.
 */
package unnamed;

import android.view.View;

public final class PolicyStatusClickListener2 implements View.OnClickListener {
    public final PolicyStatusViewHolder presenter;
    public final PolicyStatusVo item;

    public PolicyStatusClickListener2(PolicyStatusViewHolder policyStatusViewHolder, PolicyStatusVo policyStatusVo) {
        this.presenter = policyStatusViewHolder;
        this.item = policyStatusVo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        this.presenter.onItemClick.invoke(this.item.policyStatusItem.getAction(), this.item.policyStatusItem.getEventClick());
    }
}
