/*
 * Shows one tax entry in a list row. createViewHolder inflates the row and collects its required
 * children into a TaxItemBinding, and bind copies a TaxVO into those views. bind sets icons and
 * tints, the title, the amount, the date and a partial-payment hint. For partially paid taxes it
 * also shows a progress section. It hides the inn name and the date when they are empty. A click
 * listener that carries the bound TaxVO is attached on each bind and replaces the previous one.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.syredex.android.common.entities.Tax;
import androidx.viewbinding.ViewBindings;

public final class TaxViewHolder extends BaseViewHolder  {
    public TaxViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public final void bind(Object vo) {
        TaxVO taxVO;
        TextView dateText;
        // A null item fails here with NullPointerException. An object that is not a TaxVO fails on
        // the cast below.
        vo.getClass();
        String dateTax;
        long partialFullAmount;
        TextView progressText;
        ProgressBar progressBar;
        TextView amountText;
        View progressContainer;
        taxVO = (TaxVO)vo;
        // The full amount is read up front because the partially paid branch uses it twice: once
        // to work out the remaining amount and once for the progress caption.
        partialFullAmount = taxVO.partialFullAmount;
        TaxItemBinding binding = (TaxItemBinding)getBinding();

        getItemView().setOnClickListener(new TaxClickListener(this, taxVO));

        View progressContainer2 = binding.iconContainer;
        View progressGroup = binding.progressGroup;
        TextView partialPayHint = binding.partialPayHint;
        TextView dateText2 = binding.date;
        TextView partialProgressText2 = binding.partialPaidText;
        ProgressBar progressBar2 = binding.progressBar;
        TextView amountText2 = binding.amount;
        // The icon container must have a background drawable. getClass makes a missing background
        // fail here, before tintDrawableRes tints it with the item's iconContainerColor.
        Drawable progressBarBackground = progressContainer2.getBackground();
        progressBarBackground.getClass();
        dateTax = taxVO.date;
        AppUtils.tintDrawableRes(progressBarBackground, context, taxVO.iconContainerColor);
        dateText = dateText2;
        progressText = partialProgressText2;
        progressContainer = progressGroup;
        progressBar = progressBar2;
        amountText = amountText2;

        ImageView newIcon = binding.icon;
        // Both icons get their image and their tint from the item on every bind, so a recycled row
        // never keeps an icon from an earlier item.
        newIcon.setImageResource(taxVO.icon);
        AppUtils.setImageTintRes(newIcon, taxVO.iconColor);
        ImageView statusIcon = binding.statusIcon;
        statusIcon.setImageResource(taxVO.statusIcon);
        AppUtils.setImageTintRes(statusIcon, taxVO.statusIconColor);
        TextView innNameView = binding.innNameView;
        String innName = taxVO.innName;
        innNameView.setText(innName);
        // The visibility values 0 and 8 are View.VISIBLE and View.GONE. An empty inn name removes
        // the view from the layout instead of leaving a blank line.
        innNameView.setVisibility(innName.length() > 0 ? 0 : 8);

        binding.title.setText(taxVO.title);// title
        // This first shows the full amount. The partially paid branch below overwrites it with the
        // remaining amount.
        amountText.setText(AppUtils.formatRubles(taxVO.amount, context)); // amount
        dateText.setText(dateTax); // date
        // The date follows the same rule. An empty date string gives 8 (gone), and any non-empty
        // string gives 0 (visible).
        dateText.setVisibility(dateTax.length() > 0 ? 0 : 8);

        // The hint text is always set, with the minimum partial payment formatted by formatRubles,
        // even when showPartialPay hides the view.
        partialPayHint.setVisibility(taxVO.showPartialPay ? 0 : 8);
        partialPayHint.setText(context.getString(2131953798, AppUtils.formatRubles(taxVO.minPartialPaymentAmount, context)));
        // For a partially paid tax the amount shows what is still owed. For example,
        // partialFullAmount 10000 with partialPaidAmount 2500 displays 7500, and the caption below
        // receives the full 10000.
        if (taxVO.status == Tax.Status.PAID_PARTIALLY) {
            amountText.setText(AppUtils.formatRubles(partialFullAmount -  taxVO.partialPaidAmount, context));
            // The progress group, bar and caption are shown together here and hidden together in
            // the other branch, so a recycled row never keeps progress from a partially paid item.
            progressContainer.setVisibility(0);
            progressBar.setVisibility(0);
            progressBar.setProgress(taxVO.partialProgress);
            progressText.setVisibility(0);
            progressText.setText(context.getString(2131953796, AppUtils.formatRubles(partialFullAmount, context)));
        } else {
            progressContainer.setVisibility(8);
            progressBar.setVisibility(8);
            progressText.setVisibility(8);
        }

        // The amount colour is reset to the same colour resource on every bind, whatever the
        // status.
        int fontColor = context.getColor(2131099681);
        amountText.setTextColor(fontColor);
        // Both dividers are hidden on every bind by this holder.
        binding.divider.setVisibility(8);
        binding.secondDivider.setVisibility(8);
        binding.paidByService.setVisibility(taxVO.isPaidByService ? 0 : 8); // isPaidByService
    }


    @Override
    public final RootHolder createViewHolder(ViewGroup parent) {
        parent.getClass();
        // Inflated without attaching it to the parent. The list adapter attaches the returned view
        // itself.
        View rootView = LayoutInflater.from(context).inflate(2131558752, parent, false);
        int index;
        // index always holds the id of the child currently being looked up. When any lookup
        // returns null, control falls out of the nested checks to the error path with that id.
        index = 2131361946;
        // The barrier is looked up only to confirm it is in the layout. It is not passed to
        // TaxItemBinding.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, index);
        if (barrier != null) {
            index = 2131362281;
            FrameLayout progressGroup = (FrameLayout) ViewBindings.findChildViewById(rootView, index);
            if (progressGroup != null) {
                index = 2131362460;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, index);
                if (icon != null) {
                    index = 2131362539;
                    ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, index);
                    if (statusIcon != null) {
                        index = 2131362821;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, index);
                        if (progressBar != null) {
                            index = 2131363116;
                            TextView amount = (TextView) ViewBindings.findChildViewById(rootView, index);
                            if (amount != null) {
                                index = 2131363153;
                                TextView date = (TextView) ViewBindings.findChildViewById(rootView, index);
                                if (date != null) {
                                    index = 2131363194;
                                    TextView partialTextView = (TextView) ViewBindings.findChildViewById(rootView, index);
                                    if (partialTextView != null) {
                                        index = 2131363208;
                                        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, index);
                                        if (statusText != null) {
                                            index = 2131363241;
                                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, index);
                                            if (title != null) {
                                                index = 2131363246;
                                                TextView partialPayHint = (TextView) ViewBindings.findChildViewById(rootView, index);
                                                if (partialPayHint != null) {
                                                    index = 2131363247;
                                                    TextView paidByService = (TextView) ViewBindings.findChildViewById(rootView, index);
                                                    if (paidByService != null) {
                                                        index = 2131363335;
                                                        TextView partialButton = (TextView) ViewBindings.findChildViewById(rootView, index);
                                                        if (partialButton != null) {
                                                            index = 2131363380;
                                                            View divider = ViewBindings.findChildViewById(rootView, index);
                                                            if (divider != null) {
                                                                index = 2131363381;
                                                                View secondDivider = ViewBindings.findChildViewById(rootView, index);
                                                                if (secondDivider != null) {
                                                                    // Fifteen views are passed by position, starting
                                                                    // with the root cast to ConstraintLayout. Their
                                                                    // order must match the TaxItemBinding constructor,
                                                                    // or bind would write into the wrong views.
                                                                    TaxItemBinding result = new TaxItemBinding((ConstraintLayout) rootView, progressGroup, icon, statusIcon, progressBar, amount, date, partialTextView, statusText, title, partialPayHint, paidByService, partialButton, divider, secondDivider);
                                                                    return result;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup. getResourceName turns the numeric id into a readable
        // name for the Logger3.fail message, and null is returned.
        String rootViewId = rootView.getResources().getResourceName(index);
        Logger3.fail("Missing required view with ID: ".concat(rootViewId));
        return null;
    }
}
