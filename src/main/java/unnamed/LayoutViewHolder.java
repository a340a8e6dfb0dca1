/*
 * View holder for loader blocks; its layout id is fixed at construction and returned by
 * getLayoutId.
 */
package unnamed;

import android.view.ViewGroup;

public final class LayoutViewHolder extends BaseViewHolder2<LoaderBlockVO> {
    public final int layoutResId;

    public LayoutViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
        this.layoutResId = 2131558824;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutResId;
    }
}
