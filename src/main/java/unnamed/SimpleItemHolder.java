/*
 * View holder that only supplies its layout resource and adds no view lookups or binding of its
 * own.
 */
package unnamed;

import android.view.ViewGroup;

public final class SimpleItemHolder extends BaseViewHolder2<Object> {

  public final int layoutId = 2131558808;

  public SimpleItemHolder(ViewGroup parent) {
    super(parent);
  }

  @Override
  public int getLayoutId() {
    return layoutId;
  }
}
