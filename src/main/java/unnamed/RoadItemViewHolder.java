/*
 * View holder for a road list row. The constructor looks up its seven child views once, and bind
 * fills them from a DeleteOrder item and attaches a click listener that carries that item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.syredex.android.R;

public final class RoadItemViewHolder extends BaseViewHolder2 {

    public final TextView title;
    public final TextView date;
    public final TextView status;
    public final ImageView icon;
    public final ImageView badge;
    public final TextView subtitle;
    public final TextView footer;

    public final int layoutId;

    public RoadItemViewHolder(ViewGroup parent) {
        super(parent, 0);
        layoutId = R.layout.item_road;
        //noinspection DataFlowIssue
        title = (TextView) findView(R.id.road_item_title);
        date = (TextView) findView(R.id.road_item_date);
        status = (TextView) findView(R.id.road_item_status);
        icon = (ImageView) findView(R.id.item_road_icon);
        badge = (ImageView) findView(R.id.item_road_badge);
        subtitle = (TextView) findView(R.id.item_road_subtitle);
        footer = (TextView) findView(R.id.item_road_footer);
    }

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    @Override
    public final void bind(Object item) {
        // The item must be a DeleteOrder; anything else fails with ClassCastException.
        DeleteOrder road = (DeleteOrder) item;
        //noinspection DataFlowIssue
        title.setText(road.getShortDescription());
        // The view held in date shows the amount formatted as rubles, and the date itself goes to
        // subtitle.
        date.setText(AppUtils.formatRubles(road.getAmount(), context));
        // GONE also frees the icon's space in the layout when there is no receipt.
        icon.setVisibility(road.getHasReceipt() ? View.VISIBLE : View.GONE);
        badge.setVisibility(road.getHasPhoto() ? View.VISIBLE : View.GONE);
        subtitle.setText(road.getDate());
        footer.setText(road.getModel());
        // The status color and text are the same for every item.
        status.setTextColor(context.getColor(R.color.palette_accent));
        status.setText(R.string.car_item_view_close_by_user);
        // A new listener is set on each bind, so a recycled holder reports the item it currently
        // shows.
        getRoot().setOnClickListener(new RoadItemClickListener(this, road));
    }
}
