/*
 * View holder for action items that uses a fixed layout resource. On each bind it installs a new
 * click listener, carrying the bound item, on the container view.
 */
package unnamed;

import android.view.ViewGroup;

public final class ItemViewHolder9 extends unnamed.BaseViewHolder2 {
   public final int layoutResId;

   public ItemViewHolder9(ViewGroup parent) {
      super(parent);
      this.layoutResId = 2131558755;
   }

   @Override
   public final void bind(Object item) {
      ActionItem actionItem = (ActionItem)item;
      this.getContainerView().setOnClickListener(new unnamed.ActionItemClickListener(this, actionItem));
   }

   @Override
   public final int getLayoutResId() {
      return this.layoutResId;
   }
}
