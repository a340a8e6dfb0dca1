/*
 * Binds an in-progress order item to a row built from BaseDialog. bind fills the text fields and
 * the receipt icon, sets a fixed status, and sends clicks on the row to ClickDispatcher2 with this
 * holder and the item. createView inflates the row using the holder's context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

public final class OrderViewHolder extends BaseViewHolder {

    public OrderViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public void bind(Object obj) {
        // The item and the binding are cast without checks, so bind expects an InProgressVO and a
        // BaseDialog binding.
        InProgressVO inProgressVO = (InProgressVO) obj;
        BaseDialog baseDialog = (BaseDialog) getBinding();
        TextView textView = baseDialog.titleText;
        TextView textView2 = baseDialog.statusText;
        textView.setText(inProgressVO.getShortDescription());
        TextView textView3 = baseDialog.amountText;
        Context context = this.context;
        textView3.setText(AppUtils.formatRubles(inProgressVO.getAmount(), context));
        // 0 and 8 are View.VISIBLE and View.GONE, so the icon takes no space when the item has no
        // receipt.
        baseDialog.receiptIcon.setVisibility(inProgressVO.getHasReceipt() ? 0 : 8);
        baseDialog.dateText.setText(inProgressVO.getDate());
        baseDialog.modelText.setText(inProgressVO.getModel());
        // The status text and colour come from fixed resources and are the same for every bound
        // item.
        textView2.setText(2131953153);
        textView2.setTextColor(context.getColor(2131099681));
        getRootView().setOnClickListener(new ClickDispatcher2(this, inProgressVO));
    }

    @Override
    public RootHolder createView(ViewGroup viewGroup) {
        return BaseDialog.inflate(LayoutInflater.from(this.context), viewGroup);
    }
}
