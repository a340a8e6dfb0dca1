/*
 * Recycler view holder for one OSAGO policy row. It binds the item layout once at construction. On
 * each bind it fills the title, date and series-number texts, attaches click listeners for the row
 * and its action button, and styles the row according to whether the policy is active.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

public final class ListItemViewHolder extends BaseViewHolder2 {
    public final PopupDocsQuery handler;
    public final int layoutRes;
    public final ItemBinder binder;
    public final ItemOsagoListBinding binding;

    public ListItemViewHolder(ViewGroup parent, PopupDocsQuery handler, ItemBinder binder) {
        super(parent, 0);
        this.handler = handler;
        this.binder = binder;
        this.layoutRes = R.layout.item_osago_list;
        // Binds the view already created by the base constructor, so the binding's fields refer to
        // this holder's own views.
        ItemOsagoListBinding itemBinding = ItemOsagoListBinding.bind(this.getView());
        this.binding = itemBinding;
    }

    @Override
    public final int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public final void bind(Object object) {
        final OsagoListItem viewData = (OsagoListItem) object;
        ItemOsagoListBinding binding = this.binding;
        TextView textView = binding.content.titleTextView;
        // A null policy title is replaced by the no-data string; getClass then throws if that
        // lookup gave null.
        CharSequence text = viewData.policy.title;
        if (text == null) {
            text = context.getText(R.string.osago_policy_no_data);
            text.getClass();
        }
        textView.setText(text);
        // The date is formatted with the holder's resources.
        binding.content.dateTextView.setText(UiUtilsKt.formatDate(resources, viewData.policy.date));
        // Series and number are joined with one space; a null part prints as the text null.
        binding.content.numberTextView.setText(viewData.policy.series + " " + viewData.policy.number);
        // Both listeners capture this holder and the current item, so rebinding replaces them with
        // ones for the new item.
        getView().setOnClickListener(new ListItemClickListener(this, viewData));
        binding.content.actionButton.setOnClickListener(new ListItemActionClickListener(this, viewData));
        // Inactive rows are dimmed to half opacity and all three texts turn secondary. The return
        // skips the active styling below.
        if (!viewData.isActive) {
            ItemOsagoListContentBinding rowView = binding.content;
            rowView.container.setAlpha(0.5f);
            UiUtilsKt.setTextColorRes(rowView.titleTextView, R.color.text_secondary);
            UiUtilsKt.setTextColorRes(rowView.dateTextView, R.color.text_secondary);
            UiUtilsKt.setTextColorRes(rowView.numberTextView, R.color.text_secondary);
            return;
        }
        // Active rows must reset alpha and colors explicitly, because a reused holder may still
        // carry the inactive styling. The number text uses the error color here.
        ItemOsagoListContentBinding rowView2 = binding.content;
        rowView2.container.setAlpha(1.0f);
        UiUtilsKt.setTextColorRes(rowView2.titleTextView, R.color.text_primary);
        UiUtilsKt.setTextColorRes(rowView2.dateTextView, R.color.text_primary);
        UiUtilsKt.setTextColorRes(rowView2.numberTextView, R.color.error);
    }
}
