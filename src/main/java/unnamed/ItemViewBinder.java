/*
 * View holder that fills a paid-item row from a PaidVo: description, amount formatted in rubles,
 * model, date, status text and colour, a receipt icon and a click listener. createViewHolder
 * inflates the row binding that getBinding returns inside bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ItemViewBinder extends BaseViewHolder {
    public ItemViewBinder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override // unnamed.BaseViewHolder
    public final void bind(Object obj) {
        PaidVo paidVo = (PaidVo) obj;
        PaidItemBinding binding = (PaidItemBinding) getBinding();
        TextView descriptionView = binding.descriptionText;
        TextView statusView = binding.statusText;
        descriptionView.setText(paidVo.shortDescription);
        TextView amountView = binding.amountText;
        amountView.setText(AppUtils.formatRubles(paidVo.amount, this.context));
        // 0 and 8 are View.VISIBLE and View.GONE, so a row without a receipt also gives up the
        // icon's space.
        binding.receiptIcon.setVisibility(paidVo.hasReceipt ? 0 : 8);
        binding.modelText.setText(paidVo.model);
        binding.dateText.setText(paidVo.date);
        statusView.setText(paidVo.payStatus);
        statusView.setTextColor(this.context.getColor(2131099688));
        // A new listener on each bind ties clicks to the item currently shown, even after the
        // holder is recycled.
        getItemView().setOnClickListener(new ClickActionListener(this, paidVo));
    }

    @Override // unnamed.BaseViewHolder
    public final RootHolder createViewHolder(ViewGroup viewGroup) {
        return PaidItemBinding.inflate(LayoutInflater.from(this.context), viewGroup);
    }
}
