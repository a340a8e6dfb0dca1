/*
 * Binds a RequisiteItem to a row made of a title, a subtitle and a divider. The child views are
 * looked up once in the constructor and reused on every bind.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemViewHolder6 extends BaseViewHolder2<RequisiteItem> {
    public final int layoutRes;
    public final View dividerView;
    public final TextView subtitleView;
    public final TextView titleView;

    public ItemViewHolder6(LinearLayout linearLayout) {
        super(linearLayout, 0);
        this.layoutRes = 2131558726;
        this.titleView = (TextView) findView(2131363335);
        this.subtitleView = (TextView) findView(2131363355);
        this.dividerView = findView(2131362169);
    }

    @Override
    public final int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public final void bind(RequisiteItem requisiteItem) {
        requisiteItem.getClass();
        this.titleView.setText(requisiteItem.title);
        this.subtitleView.setText(requisiteItem.subtitle);
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden divider also gives up its space in the
        // layout.
        this.dividerView.setVisibility(!requisiteItem.hideDivider ? 0 : 8);
    }
}
