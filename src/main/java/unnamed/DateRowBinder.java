/*
 * Fills one fine-payment row from a FinePayObject: the date and title, an optional discount block,
 * the checkbox state, the amounts, the background, a photo area that shows an image, a shimmer or
 * nothing, and the click listeners. createViewHolder inflates the binding, and createView strikes
 * through the plain amount once per view. bind runs for each item, so each property it sets is set
 * again from the item.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;

import java.util.Calendar;
import java.util.Date;

public final class DateRowBinder extends BaseViewHolder {

    @Override
    public final void bind(Object o) {
        String format;
        ReceiptLink receiptLink;

        FinePayObject item = (FinePayObject) o;
        item.getClass();
        FinePayBinding finePayBinding = (FinePayBinding) getBinding();
        TextView tvDate = finePayBinding.dateView;
        View llBase = finePayBinding.rootView;
        Group groupDiscount = finePayBinding.discountGroup;
        ShimmerItemBinding dateViewHolder = finePayBinding.shimmerBinding;
        TextView dateView = finePayBinding.amountToPayView;
        AppCompatCheckBox appCompatCheckBox = finePayBinding.checkBox;

        {
            tvDate.setText(item.date);

            finePayBinding.titleView.setText(item.title);

            Number discountDate = item.discountDate;
            // A discount exists only when discountDate is set; otherwise the discount group is
            // hidden (visibility 8 is GONE) and the amount to pay gets the other color.
            if (discountDate != null) {
                long discountDateMillis = discountDate.longValue();
                TextView textView3 = finePayBinding.discountPercentView;

                // A missing discountPercent falls back to a fixed string resource, so the
                // formatted label always has an argument.
                format = item.discountPercent != null ? item.discountPercent : context.getString(2131952684);
                format.getClass();
                String discountText = context.getString(2131952730, new Object[]{format});
                discountText.getClass();
                textView3.setText(discountText);
                Number discountAmount = item.discountAmount;
                if (discountAmount != null) {
                    Object[] objArr = new Object[2];
                    objArr[0] = AppUtils.formatRubles(discountAmount.longValue(), context);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(discountDateMillis));
                    // Calendar field 2 is MONTH (0-based) and 5 is DAY_OF_MONTH, in the default
                    // time zone. A date on 5 March gives index 2 and day 5, so the text is "5 "
                    // plus entry 2 of the string array.
                    int i = calendar.get(2);
                    int i2 = calendar.get(5);
                    String[] stringArray = resources.getStringArray(2130903040);
                    stringArray.getClass();
                    objArr[1] = i2 + " " + stringArray[i];
                    String string = context.getString(2131953337, objArr);
                    string.getClass();
                    finePayBinding.discountAmountView.setText(string);
                } else {
                    // Cleared so a recycled view shows no deadline left from an earlier item.
                    finePayBinding.discountAmountView.setText("");
                }
                // The full amount is set only in this branch, struck through by createView, next
                // to the amount to pay.
                finePayBinding.amountView.setText(AppUtils.formatRubles(item.amount, context));
                AppUtils.setTextColorRes(dateView, 2131099688);
                groupDiscount.setVisibility(0);
            } else {
                AppUtils.setTextColorRes(dateView, 2131099681);
                groupDiscount.setVisibility(8);
            }

            Resources resources = context.getResources();
            resources.getClass();
            BindingHelper.applyLayout(finePayBinding, resources, item.showCheckBox);
            // Removing the listener first keeps setChecked from firing a listener left on the
            // recycled checkbox by an earlier bind.
            appCompatCheckBox.setOnCheckedChangeListener(null);
            appCompatCheckBox.setEnabled(item.canPay);
            appCompatCheckBox.setChecked(item.checked);
            appCompatCheckBox.setVisibility(item.showCheckBox ? 0 : 8);

            finePayBinding.clickArea.setOnClickListener(new DetailsClickListener(this, item));
            dateView.setText(AppUtils.formatRubles(item.amountToPay, context));
            llBase.setBackgroundResource(item.backgroundResId);

            // hidePhoto hides the whole shimmer block. Otherwise either ReceiptLink subtype gives
            // its url to bindPhoto and enables the receipt click, while a null link shows the
            // loading shimmer.
            if (item.hidePhoto) {
                View shimmerRoot = dateViewHolder.rootView;
                shimmerRoot.getClass();
                shimmerRoot.setVisibility(8);
            } else {
                receiptLink = item.photoUrl;
                if (receiptLink != null) {
                    if (receiptLink instanceof ReceiptLink.NotAvailable) {
                        format = ((ReceiptLink.NotAvailable) receiptLink).url;
                    } else if (receiptLink instanceof ReceiptLink.Available) {
                        format = ((ReceiptLink.Available) receiptLink).url;
                    } else {
                        // Any other ReceiptLink subtype ends binding here, so the root click
                        // listener below is not set.
                        UnexpectedBranch.fail();
                        return;
                    }
                    BindingHelper.bindPhoto(((FinePayBinding) getBinding()).shimmerBinding, format);
                    dateViewHolder.secondaryImage.setOnClickListener(new ReceiptClickListener(this, item));
                } else {
                    BindingHelper.showShimmer(dateViewHolder);
                }
            }

            llBase.setOnClickListener(new PayObjectsClickListener(this, item));
        }
    }

    @Override
    public final View createView(ViewGroup viewGroup) {
        // Applied once per created view; bind never changes the strike-through.
        viewGroup.getClass();
        TextView textView = ((FinePayBinding) getBinding()).amountView;
        AppUtils.strikeThrough(textView);
        return super.createView(viewGroup);
    }

    @Override
    public final RootHolder createViewHolder(ViewGroup viewGroup) {
        viewGroup.getClass();
        // Inflates the row binding with an inflater from the holder's context.
        return FinePayBinding.inflate(LayoutInflater.from(context), viewGroup);
    }

    public DateRowBinder(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
