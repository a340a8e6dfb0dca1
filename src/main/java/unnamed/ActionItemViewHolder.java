/*
 * Binds an ActionItem to a row with an icon, a title and a button, whose views are looked up once
 * in the constructor. bind chooses the icon's visibility and the title string by whether the
 * item's type is 0. It also gives the button a new click listener on every bind.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class ActionItemViewHolder extends BaseViewHolder2 {
    public final int layoutId = 2131558682;
    public final ImageView iconView;
    public final Button actionButton;
    public final TextView titleView;

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    public ActionItemViewHolder(ViewGroup viewGroup) {
        super(viewGroup, 0);
        this.iconView = (ImageView) findView(2131362402);
        this.titleView = (TextView) findView(2131363335);
        this.actionButton = (Button) findView(2131361996);
    }

    @Override 
    public final void bind(Object Data) {
        ActionItem item = (ActionItem) Data;
        // Only type 0 counts as default: type 0 gives visibility 0 and title 2131952729, while any
        // other type, such as 1, gives 8 and 2131952732.
        boolean isDefaultType = item.type == 0;
        // 0 is View.VISIBLE, 8 is View.GONE
        int visibility = isDefaultType ? 0 : 8;
        int title = isDefaultType ? 2131952729 : 2131952732;
        iconView.setVisibility(visibility);
        titleView.setText(context.getString(title));
        actionButton.setOnClickListener(new TransportProfileClickListener());
    }
}
