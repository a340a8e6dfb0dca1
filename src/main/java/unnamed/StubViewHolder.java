/*
 * View holder for a catalog stub row. It looks up its icon and title views once at construction,
 * and every bind shows the same fixed stub icon and text.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class StubViewHolder extends BaseViewHolder2 {
    public final int layoutId = R.layout.item_catalog_stub;
    public final ImageView iconView;
    public final TextView titleView;

    public StubViewHolder(ViewGroup parent) {
        super(parent, 0);
        this.iconView = (ImageView) findView(R.id.iconView);
        this.titleView = (TextView) findView(R.id.titleView);
    }

    @Override
    public final void bind(Object item) {
        // The cast only checks that the item is a DefaultHolder; any other type throws
        // ClassCastException.
        DefaultHolder stubItem = (DefaultHolder) item;
        this.iconView.setImageResource(R.drawable.icon_service_catalog_stub);
        this.titleView.setText(R.string.text_catalog_stub);
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }
}
