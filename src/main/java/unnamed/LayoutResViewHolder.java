/*
 * A view holder whose layout id is the resource 2131558815, fixed in its constructor and returned
 * by getLayoutId.
 */
package unnamed;

import android.view.ViewGroup;

public final class LayoutResViewHolder extends BaseViewHolder2<HorizontalBannerLoader> {
    public final int layoutRes;

    public LayoutResViewHolder(ViewGroup parent) {
        super(parent);
        parent.getClass();
        this.layoutRes = 2131558815;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }
}
