/*
 * Document holder whose item view gets the normal base margin on its left and right and none on
 * its top and bottom.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class MarginViewHolder extends DocumentHolder<MarginItem> {

    public MarginViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public final View createView(ViewGroup parent) {
        View view = super.createView(parent);
        int margin = view.getResources().getDimensionPixelSize(R.dimen.base_margin_normal);

        // The cast needs the created view's layout params to be MarginLayoutParams; otherwise it
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(margin, 0, margin, 0);

        return view;
    }
}
