/*
 * View holder for LayoutItem whose getLayoutRes always returns the main widgets row layout without
 * rating.
 */
package unnamed;

import android.view.ViewGroup;

import ru.syredex.android.R;

public final class FixedLayoutViewHolder extends RecyclerHolder<LayoutItem> {

    public final int layoutRes;

    public FixedLayoutViewHolder(ViewGroup parent) {
        super(parent);
        // A null parent throws here, but only after super(parent) has run.
        parent.getClass();
        layoutRes = R.layout.main_widgets_item_no_rating;
    }

    @Override
    public final int getLayoutRes() {
        return layoutRes;
    }
}
