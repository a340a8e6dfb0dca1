/*
 * View holder for BannerItemError items whose layout resource is fixed in the constructor and
 * returned by getLayoutId.
 */
package unnamed;

import android.view.ViewGroup;

public final class ContentViewHolder extends BaseViewHolder2<BannerItemError> {
    public final int layoutRes;

    public ContentViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
        layoutRes = 2131558790;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }
}
