/*
 * View holder that only inflates one fixed layout and binds no data.
 */
package unnamed;

import android.view.ViewGroup;

public final class StaticItemViewHolder extends BaseViewHolder2<Object> {
    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }
    public final int layoutId;

    public StaticItemViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
        // The layout ID is set once here and getLayoutId returns it unchanged.
        this.layoutId = 2131558795;
    }
}
