/*
 * Holder for tax docs section rows that only supplies its layout resource id to the base holder.
 */
package unnamed;

import android.view.ViewGroup;

public final class TaxDocsSectionViewHolder extends BaseViewHolder2<TaxDocsSectionVo> {
  public final int layoutId = 2131558791;

  public TaxDocsSectionViewHolder(ViewGroup parent) {
    super(parent);
  }

  @Override
  public final int getLayoutId() {
    return layoutId;
  }
}
