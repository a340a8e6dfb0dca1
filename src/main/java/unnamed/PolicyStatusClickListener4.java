/*
 * Click listener that passes the bound item's status id and status type to the view holder's
 * resources function.
 */
package unnamed;

import android.view.View;

public final class PolicyStatusClickListener4 implements View.OnClickListener {

  public final PolicyStatusViewHolder2 viewModel;
  public final PolicyOfferUnpaidVO itemHolder;

  public PolicyStatusClickListener4(PolicyStatusViewHolder2 viewModel, PolicyOfferUnpaidVO itemHolder) {
    this.viewModel = viewModel;
    this.itemHolder = itemHolder;
  }

  @Override
  public void onClick(View view) {
    viewModel.resources.invoke(itemHolder.status.id, itemHolder.status.type);
  }
}
