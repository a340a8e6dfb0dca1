/*
 * View holder that shows a PaymentHeader in a list: a title with selected and total counts, the
 * amount in rubles, an optional struck-through original amount, a loading shimmer and an expand
 * arrow. inflateBinding inflates the item layout and finds each required child. bind fills that
 * binding and sets a PeriodItemClickListener on the root, built from the binding, the header and
 * this holder.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.text.NumberFormat;
import java.util.Arrays;

public final class PeriodItemViewHolder extends BaseViewHolder {
    public PeriodItemViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public final void bind(Object obj) {
        PaymentHeader paymentHeader = ((PaymentHeader) obj);
        paymentHeader.getClass();

        long amount = paymentHeader.amount;
        long originalAmount = paymentHeader.originalAmount;
        PeriodItemBinding binding = (PeriodItemBinding) getBinding();

        PeriodItemBinding binding2 = (PeriodItemBinding) getBinding();

        Context context = this.context;
        // With everything selected, fullTitleRes uses count as both the quantity and the argument,
        // for example 3 of 3. Otherwise partialTitleRes uses count as the quantity and both
        // selectedCount and count as arguments, for example 2 and 3.
        if (paymentHeader.selectedCount == paymentHeader.count) {
            binding2.titleText.setText(this.resources.getQuantityString(paymentHeader.fullTitleRes, paymentHeader.count, paymentHeader.count));
        } else {
            int selectedCount = paymentHeader.selectedCount;
            int count = paymentHeader.count;
            TextView titleText = binding2.titleText;
            int[] args = {selectedCount, count};
            NumberFormat numberFormat = AppUtils.numberFormat;
            context.getClass();
            Resources resources = context.getResources();
            // Boxes the two ints so they can be passed as the varargs format arguments of
            // getQuantityString.
            Integer[] boxedArgs = new Integer[2];
            for (int i = 0; i < 2; i++) {
                boxedArgs[i] = args[i];
            }
            String quantityString = resources.getQuantityString(paymentHeader.partialTitleRes, count, Arrays.copyOf(boxedArgs, 2));
            quantityString.getClass();
            titleText.setText(quantityString);
        }
        View arrow = binding.arrow;
        View root = binding.root;
        TextView oldAmountText = binding.oldAmountText;
        TextView amountText = binding.amountText;
        boolean expanded = paymentHeader.expanded;
        // The arrow is at 0 degrees when expanded and at 180 when collapsed.
        arrow.setRotation(expanded ? 0.0f : 180.0f);
        String formattedAmount = AppUtils.formatRubles(amount, context);
        amountText.setText(formattedAmount);
        // 0 and 8 are View.VISIBLE and View.GONE, so the amounts show only while the header is
        // expanded.
        int visibility = expanded ? 0 : 8;
        amountText.setVisibility(visibility);
        // While loading, only the shimmer layout shows, and both amount texts are hidden whether
        // or not the header is expanded.
        if (paymentHeader.loading) {
            binding.loadingLayout.setVisibility(0);
            amountText.setVisibility(8);
            oldAmountText.setVisibility(8);
        } else {
            binding.loadingLayout.setVisibility(8);
            amountText.setVisibility(visibility);
            // Equal amounts hide the old amount and give amountText one color. Otherwise the
            // original amount is shown struck through, amountText gets another color, and the old
            // amount follows the expanded visibility.
            if (originalAmount == amount) {
                oldAmountText.setVisibility(8);
                AppUtils.setTextColorRes(amountText, 2131099681);
            } else {
                oldAmountText.setVisibility(visibility);
                AppUtils.strikeThrough(oldAmountText);
                AppUtils.setTextColorRes(amountText, 2131099688);
                oldAmountText.setText(AppUtils.formatRubles(originalAmount, context));
            }
        }
        root.setBackgroundResource(paymentHeader.backgroundRes);
        // A new listener is set on every bind, replacing the one left on the recycled root.
        root.setOnClickListener(new PeriodItemClickListener(binding, paymentHeader, this));
    }

    @Override
    public final kmc inflateBinding(ViewGroup viewGroup) {
        viewGroup.getClass();
        // Inflated with attachToRoot false, so the parent only supplies layout params and the
        // holder's base class attaches the view.
        View view = LayoutInflater.from(this.context).inflate(2131558720, viewGroup, false);
        // i holds the id currently being looked up, so a failure message names the first missing
        // child.
        int i = 2131362397;
        ImageView imageView = (ImageView) lmc.a(view, 2131362397);
        if (imageView != null) {
            i = 2131362399;
            ImageView imageView2 = (ImageView) lmc.a(view, 2131362399);
            if (imageView2 != null) {
                i = 2131362460;
                ImageView imageView3 = (ImageView) lmc.a(view, 2131362460);
                if (imageView3 != null) {
                    i = 2131362928;
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) lmc.a(view, 2131362928);
                    if (shimmerFrameLayout != null) {
                        i = 2131363116;
                        TextView textView = (TextView) lmc.a(view, 2131363116);
                        if (textView != null) {
                            i = 2131363234;
                            TextView textView2 = (TextView) lmc.a(view, 2131363234);
                            if (textView2 != null) {
                                i = 2131363335;
                                TextView textView3 = (TextView) lmc.a(view, 2131363335);
                                if (textView3 != null) {
                                    return new PeriodItemBinding((ConstraintLayout) view, imageView2, shimmerFrameLayout, textView, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Errors.fail gets the missing child's resource name; null is returned after it.
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
