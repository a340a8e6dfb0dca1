/*
 * View holder for StsItem rows whose layout resource is fixed at construction and returned
 * unchanged by getLayoutRes.
 */
package unnamed;

import android.view.ViewGroup;

public final class StsItemViewHolder extends ViewHolder<StsItem> {
    public final int layoutRes;

    public StsItemViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
        viewGroup.getClass();
        this.layoutRes = 2131558802;
    }

    @Override // unnamed.ViewHolder
    public final int getLayoutRes() {
        return this.layoutRes;
    }
}
