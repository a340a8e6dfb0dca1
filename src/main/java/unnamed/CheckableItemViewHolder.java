/*
 * Fills an order row from a list item: text, checkbox state, formatted amount, receipt area and
 * click handlers. Because views are reused, bind sets listeners, checkbox state and several
 * visibilities again on each call.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

public final class CheckableItemViewHolder extends BaseViewHolder {
    public CheckableItemViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public final ViewBinding createBinding(ViewGroup viewGroup) {
        return OrderItemBinding.inflate(LayoutInflater.from(this.context), viewGroup);
    }

    @Override
    public final void bind(Object object) {
        OrderListItem item = (OrderListItem) object;
        OrderItemBinding binding = (OrderItemBinding) this.getBinding();
        TextView titleView = binding.titleView;
        View root = binding.root;
        TextView amountView = binding.amountView;
        ShimmerItemBinding shimmerPanel = binding.shimmerPanel;
        titleView.setText(item.title);
        binding.descriptionView.setText(item.description);
        AppCompatCheckBox checkBox = binding.checkBox;
        // The old listener is removed first, so setChecked from the item does not fire a listener
        // left from a previous bind.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setEnabled(item.checkable);
        checkBox.setChecked(item.selected);
        // 0 is View.VISIBLE and 8 is View.GONE, so the checkbox only takes space in multi-select
        // mode.
        checkBox.setVisibility(item.multiCheckable ? 0 : 8);
        // The click goes on the surrounding area rather than on the checkbox itself.
        binding.checkBoxArea.setOnClickListener(new MultiClickListener(0, item, this));
        Context context = this.context;
        Resources resources = context.getResources();
        BindingHelper.applyCheckableLayout(binding, resources, item.multiCheckable);
        amountView.setText(AppUtils.formatRubles(item.balance, context));
        amountView.setTextColor(context.getColor(2131099690));
        // The extra view is always hidden for this row type.
        binding.extraView.setVisibility(8);
        // With shimmers on, the shimmer panel root is hidden and no receipt work happens.
        if(item.showShimmers) {
            shimmerPanel.rootView.setVisibility(8);
        }
        else {
            ReceiptLink receiptLink = item.receiptLink;
            if(receiptLink == null) {
                BindingHelper.hideReceipt(shimmerPanel);
            }
            else {
                String url;
                // Both receipt variants carry a url and are shown the same way.
                if(receiptLink instanceof ReceiptLink.NotAvailable) {
                    url = ((ReceiptLink.NotAvailable)receiptLink).url;
                }
                else if(receiptLink instanceof ReceiptLink.Available) {
                    url = ((ReceiptLink.Available)receiptLink).url;
                }
                else {
                    // Any other variant returns here, so the background and row click below are
                    // not set.
                    ErrorReporter2.unreachable();
                    return;
                }
                BindingHelper.showReceipt(((OrderItemBinding) this.getBinding()).shimmerPanel, url);
                shimmerPanel.secondaryImage.setOnClickListener(new ReceiptClickListener(this, item, 0));
            }
        }
        root.setBackgroundResource(item.backgroundRes);
        root.setOnClickListener(new PayObjectClickListener2(this, item));
    }
}
