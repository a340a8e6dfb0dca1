/*
 * View holder for DividerVO items that always inflates the spacer layout.
 */
package unnamed;

import android.view.ViewGroup;

public final class SpacerViewHolder extends BaseViewHolder2<DividerVO> {
    public final int layoutRes;

    public SpacerViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
        // The layout is fixed at construction and returned unchanged by getLayoutId.
        this.layoutRes = R.layout.item_delegate_spacer;
    }

    @Override // unnamed.BaseViewHolder2
    public final int getLayoutId() {
        return this.layoutRes;
    }
}
