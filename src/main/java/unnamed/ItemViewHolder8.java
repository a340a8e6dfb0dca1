/*
 * Binds a DeleteFineVo to a list row. It sets the title, the amount formatted by
 * AppUtils.formatRubles, the receipt and photo icons, the date and the model. It also applies a
 * fixed status text and color and attaches a click listener carrying the item.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder8 extends BaseViewHolder2 {
    public final int layoutResId;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView statusView;
    public final ImageView firstIconView;
    public final ImageView secondIconView;
    public final TextView labelView;
    public final TextView valueView;

    public ItemViewHolder8(ViewGroup parent) {
        super(parent, 0);
        this.layoutResId = 2131558689;
        this.titleView = (TextView)this.findViewByIdOrThrow(2131363307);
        this.dateView = (TextView)this.findViewByIdOrThrow(2131363116);
        this.statusView = (TextView)this.findViewByIdOrThrow(2131363311);
        this.firstIconView = (ImageView)this.findViewByIdOrThrow(2131362520);
        this.secondIconView = (ImageView)this.findViewByIdOrThrow(2131362415);
        this.labelView = (TextView)this.findViewByIdOrThrow(2131363153);
        this.valueView = (TextView)this.findViewByIdOrThrow(2131363215);
    }

    @Override
    public final int getLayoutId() {
        return this.layoutResId;
    }

    @Override
    public final void bind(Object value) {
        DeleteFineVo item = (DeleteFineVo)value;
        TextView titleView = this.titleView;
        titleView.setText(item.shortDescription);
        String formattedAmount = AppUtils.formatRubles(item.amount, this.context);
        TextView dateView = this.dateView;
        // dateView receives the formatted amount, not the date; the date is shown in labelView
        // below.
        dateView.setText(formattedAmount);
        // The values 8 and 0 are View.GONE and View.VISIBLE. A missing receipt therefore removes
        // the icon from the layout instead of leaving an empty gap.
        int receiptVisibility = !item.hasReceipt ? 8 : 0;
        ImageView firstIconView = this.firstIconView;
        firstIconView.setVisibility(receiptVisibility);
        int photoVisibility = !item.hasPhoto ? 8 : 0;
        ImageView secondIconView = this.secondIconView;
        secondIconView.setVisibility(photoVisibility);
        TextView labelView = this.labelView;
        labelView.setText(item.date);
        TextView valueView = this.valueView;
        valueView.setText(item.model);
        // The status color and text are fixed resources, the same for every item whatever its
        // fields hold.
        int statusColor = this.context.getColor(2131099690);
        TextView statusView = this.statusView;
        statusView.setTextColor(statusColor);
        statusView.setText(2131952685);
        // Each bind sets a new listener that replaces the previous one, so a recycled row always
        // clicks through to its current item.
        this.getItemView().setOnClickListener(new DeleteFineClickListener(this, item));
    }
}
