/*
 * Shows a title item in a single text view, with the layout id and the view resolved once in the
 * constructor.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

public final class TitleViewHolder extends BaseViewHolder2 {

    public final TextView titleView;
    public final int layoutId;

    public TitleViewHolder(ViewGroup parent) {
        super(parent, 0);
        parent.getClass();
        this.layoutId = 2131558631;
        titleView = (TextView) findView(2131363335);
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final void bind(Object obj) {
        // bind fails with a NullPointerException on a null item before the text is set.
        TitleItem title = (TitleItem) obj;
        title.getClass();

        titleView.setText(title.title);
    }
}
