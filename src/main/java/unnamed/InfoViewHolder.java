/*
 * Shows an info message in a list row as a title and a subtitle with one clickable part. The title
 * is the item's message or a fallback string resource, and the click handler gets this holder,
 * that title text and the item.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

public final class InfoViewHolder extends BaseViewHolder {

    public final int layoutRes;
    public final TextView titleView;
    public final TextView subtitleView;

    public InfoViewHolder(ViewGroup parent) {
        super(parent, 0);
        this.layoutRes = 2131558699;
        this.titleView = (TextView) findView(2131363214);
        this.subtitleView = (TextView) findView(2131363326);
    }

    @Override
    public final int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public final void onBind(Object obj) {
        InfoVo item = (InfoVo) obj;
        item.getClass();
        String str = item.message;
        Context context = this.context;
        if (str == null) {
            // A null message falls back to a fixed resource string, and the click handler then
            // gets that string.
            str = context.getString(2131953075);
        }
        this.titleView.setText(str);
        String string = context.getString(2131953080);
        // The second string is formatted with the first one inside it, and that first string is
        // the part made clickable.
        String string2 = context.getString(2131953079, new Object[]{string});
        AppUtils.setClickableSpan(this.subtitleView, string2, string, false, new InfoClickHandler(this, str, item));
    }
}
