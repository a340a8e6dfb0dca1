/*
 * Click listener that passes the link type and link value of the holder's policy status item to
 * the fragment's link handler.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.policy.status.entity.PolicyStatusItem;

public final class PolicyStatusClickListener implements View.OnClickListener {
    public final PolicyStatusHolder itemHolder;
    public final TaxFeedbackFragment owner;

    public PolicyStatusClickListener(TaxFeedbackFragment taxFeedbackFragment, PolicyStatusHolder policyStatusHolder) {
        this.owner = taxFeedbackFragment;
        this.itemHolder = policyStatusHolder;
    }

    @Override
    public final void onClick(View view) {
        // Both the handler and the item are read at click time, so a holder rebound to a new item
        // sends that item's link.
        TransportLinkHandler transportLinkHandler = this.owner.linkHandler;
        PolicyStatusItem policyStatusItem = this.itemHolder.item;
        transportLinkHandler.invoke(policyStatusItem.linkType, policyStatusItem.linkValue);
    }
}
