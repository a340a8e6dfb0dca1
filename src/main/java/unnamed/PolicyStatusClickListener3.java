/*
 * A click listener that, on each click, reads the view holder's current action listener and the
 * item's policy status entry. It then passes that entry's action and click event to the listener,
 * so a replaced actionListener is the one that gets called.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.policy.status.entity.PolicyStatusItem;

public final class PolicyStatusClickListener3 implements View.OnClickListener {
    public final PolicyStatusViewHolder presenter;
    public final PolicyStatusVo item;

    public PolicyStatusClickListener3(PolicyStatusViewHolder policyStatusViewHolder, PolicyStatusVo policyStatusVo) {
        this.presenter = policyStatusViewHolder;
        this.item = policyStatusVo;
    }

    @Override
    public final void onClick(View view) {
        PolicyActionListener policyActionListener = this.presenter.actionListener;
        PolicyStatusItem policyStatusItem = this.item.policyStatusItem;
        policyActionListener.invoke(policyStatusItem.getAction(), policyStatusItem.getEventClick());
    }
}
