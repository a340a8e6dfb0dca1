/*
 * Binds one CardItemVO to a fine card built from an inflated layout of thirteen child views.
 * `createViewHolder` looks up every required child and wraps them in a FineItemBinding. `bind`
 * then fills titles, optional texts and colors, discount views, the icon and the photo images, the
 * background, and the button and action handlers. An EventTracker is taken from the app component
 * at construction and handed to the button and action binders on each bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Map;

import ru.syredex.android.common.app.App;
import com.google.android.gms.common.util.CollectionUtils;
import androidx.viewbinding.ViewBindings;

public final class FineItemViewHolder extends BaseViewHolder {
    /**
     * Passed to both FineViewBinder.bindButton and FineViewBinder.bindAction on every bind.
     */
    public final EventTracker settings;

    public FineItemViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
        AppComponent component = App.component;
        // Fetched once per holder from App.componentHolder, not on each bind.
        this.settings = ((AppComponent) App.componentHolder.get()).getEventTracker();
    }

    @Override
    public final void bind(Object obj) {
        // Optional texts follow one pattern: non-null text is set and the view made VISIBLE (0),
        // while null makes it GONE (8). Colors apply only when non-null, so a null color leaves
        // the view's current color in place.
        CardItemVO cardItemVO = (CardItemVO) obj;
        ((FineItemBinding) getBinding()).titleView.setText(cardItemVO.getTitle());
        String uinText = cardItemVO.getUinText();
        Number uinTextColor = cardItemVO.getUinTextColor();
        Number uinBackgroundColor = cardItemVO.getUinBackgroundColor();
        FineItemBinding uinBinding = (FineItemBinding) getBinding();
        if (uinText != null) {
            uinBinding.uinView.setText(uinText);
            uinBinding.uinView.setVisibility(0);
        } else {
            uinBinding.uinView.setVisibility(8);
        }
        // Unlike the text colors, a null uin background is not left as-is; it is replaced with a
        // fixed background resource.
        if (uinBackgroundColor != null) {
            AppUtils.setBackgroundTint(uinBinding.uinView, uinBackgroundColor.intValue());
        } else {
            uinBinding.uinView.setBackgroundResource(17170445);
        }
        if (uinTextColor != null) {
            uinBinding.uinView.setTextColor(uinTextColor.intValue());
        }
        String date = cardItemVO.getDate();
        Number dateColor = cardItemVO.getDateColor();
        FineItemBinding dateBinding = (FineItemBinding) getBinding();
        if (date != null) {
            dateBinding.dateView.setText(date);
            dateBinding.dateView.setVisibility(0);
        } else {
            dateBinding.dateView.setVisibility(8);
        }
        if (dateColor != null) {
            dateBinding.dateView.setTextColor(dateColor.intValue());
        }
        String subtitle = cardItemVO.getSubtitle();
        Number subtitleColor = cardItemVO.getSubtitleColor();
        FineItemBinding subtitleBinding = (FineItemBinding) getBinding();
        if (subtitle != null) {
            subtitleBinding.subtitleView.setText(subtitle);
            subtitleBinding.subtitleView.setVisibility(0);
        } else {
            subtitleBinding.subtitleView.setVisibility(8);
        }
        if (subtitleColor != null) {
            subtitleBinding.subtitleView.setTextColor(subtitleColor.intValue());
        }
        String amount = cardItemVO.getAmount();
        Number amountColor = cardItemVO.getAmountColor();
        FineItemBinding amountBinding = (FineItemBinding) getBinding();
        // The amount view is never hidden; setText receives the amount even when it is null.
        amountBinding.amountView.setText(amount);
        if (amountColor != null) {
            amountBinding.amountView.setTextColor(amountColor.intValue());
        }
        String discountDate = cardItemVO.getDiscountDate();
        String discountPercent = cardItemVO.getDiscountPercent();
        FineItemBinding discountBinding = (FineItemBinding) getBinding();
        // Visibility depends on discountDate alone. A date with a null percent still shows an
        // empty percent view. A null date hides the date, percent and badge together, even when a
        // percent is present.
        boolean hasDiscount = discountDate != null;
        TextView discountDateView = discountBinding.discountDateView;
        TextView discountPercentView = discountBinding.discountPercentView;
        discountDateView.setText(discountDate);
        discountPercentView.setText(discountPercent);
        discountPercentView.setVisibility(hasDiscount ? 0 : 8);
        discountBinding.discountDateView.setVisibility(hasDiscount ? 0 : 8);
        discountBinding.discountBadge.setVisibility(hasDiscount ? 0 : 8);
        String feeText = cardItemVO.getFeeText();
        FineItemBinding feeBinding = (FineItemBinding) getBinding();
        if (feeText != null) {
            feeBinding.feeView.setText(feeText);
            feeBinding.feeView.setVisibility(0);
        } else {
            feeBinding.feeView.setVisibility(8);
        }
        Number buttonBackgroundColor = cardItemVO.getButtonBackgroundColor();
        // The button background tint changes only when a color is given.
        if (buttonBackgroundColor != null) {
            AppUtils.setBackgroundTint(((FineItemBinding) getBinding()).buttonBackground, buttonBackgroundColor.intValue());
        }
        String iconImage = cardItemVO.getIconImage();
        ImageView iconView = ((FineItemBinding) getBinding()).iconView;
        ImageLoader iconLoader = ComponentProvider.getComponent(iconView.getContext());
        ImageRequest.Builder iconRequest = new ImageRequest.Builder(iconView.getContext());
        iconRequest.data = iconImage;
        // The icon is always requested, even when its data is null, through the context's
        // ImageLoader.
        Util.loadInto(iconRequest, iconView, iconLoader);
        String photoImage = cardItemVO.getPhotoImage();
        Context context = this.context;
        // Unlike the icon, the photo is hidden when absent. When present, it is loaded with FILL
        // scaling and a CornerTransformation sized from a dimension resource.
        if (photoImage != null) {
            ImageView photoView = ((FineItemBinding) getBinding()).photoView;
            photoView.setVisibility(0);
            ImageLoader photoLoader = ComponentProvider.getComponent(photoView.getContext());
            ImageRequest.Builder photoRequest = new ImageRequest.Builder(photoView.getContext());
            photoRequest.data = photoImage;
            ImageTargets.target(photoRequest, photoView);
            photoRequest.scale = ScaleMode.FILL;
            RequestTransformations.set(photoRequest, CollectionUtils.singletonList(new CornerTransformation(context.getResources().getDimensionPixelSize(2131166559))));
            photoLoader.load(photoRequest.build());
        } else {
            ((FineItemBinding) getBinding()).photoView.setVisibility(8);
        }
        // Uses the same dimension resource ID as the photo transformation.
        FineViewBinder.bindBackground(getContext(), cardItemVO.getBackground1(), cardItemVO.getBackground2(), 2131166559);
        AppCompatButton actionButton = ((FineItemBinding) getBinding()).actionButton;
        // Each binder gets a one-entry map under "label", holding a different string resource for
        // the button and for the action.
        Map buttonLabels = com.appsflyer.internal.q.a("label", context.getString(2131951975));
        FineViewBinder.bindButton(actionButton, this, this.settings, cardItemVO, cardItemVO.getButtonText(), cardItemVO.getButtonTextColor(), cardItemVO.getButtonColor(), cardItemVO.getButtonAction(), cardItemVO.getTitle(), cardItemVO.getEvent(), buttonLabels);
        Map actionLabels = com.appsflyer.internal.q.a("label", context.getString(2131951976));
        FineViewBinder.bindAction(this, this.settings, cardItemVO, cardItemVO.getTitle(), cardItemVO.getAction(), null, cardItemVO.getEvent(), actionLabels, 16);
    }

    @Override
    public final RootHolder createViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false, so the inflated layout root is returned and the parent is used
        // only for layout parameters.
        View inflate = LayoutInflater.from(this.context).inflate(2131558798, viewGroup, false);
        // `i` holds the ID currently being looked up. When a lookup returns null, the nesting
        // stops there and the error names that view.
        int i = 2131361990;
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildView(inflate, 2131361990);
        if (actionButton != null) {
            i = 2131362460;
            ImageView iconView = (ImageView) ViewBindings.findChildView(inflate, 2131362460);
            if (iconView != null) {
                i = 2131362511;
                ImageView photoView = (ImageView) ViewBindings.findChildView(inflate, 2131362511);
                if (photoView != null) {
                    i = 2131363116;
                    TextView amountView = (TextView) ViewBindings.findChildView(inflate, 2131363116);
                    if (amountView != null) {
                        i = 2131363153;
                        TextView dateView = (TextView) ViewBindings.findChildView(inflate, 2131363153);
                        if (dateView != null) {
                            i = 2131363163;
                            TextView discountPercentView = (TextView) ViewBindings.findChildView(inflate, 2131363163);
                            if (discountPercentView != null) {
                                i = 2131363165;
                                TextView discountDateView = (TextView) ViewBindings.findChildView(inflate, 2131363165);
                                if (discountDateView != null) {
                                    i = 2131363187;
                                    TextView feeView = (TextView) ViewBindings.findChildView(inflate, 2131363187);
                                    if (feeView != null) {
                                        i = 2131363321;
                                        TextView subtitleView = (TextView) ViewBindings.findChildView(inflate, 2131363321);
                                        if (subtitleView != null) {
                                            i = 2131363335;
                                            TextView titleView = (TextView) ViewBindings.findChildView(inflate, 2131363335);
                                            if (titleView != null) {
                                                i = 2131363345;
                                                TextView uinView = (TextView) ViewBindings.findChildView(inflate, 2131363345);
                                                if (uinView != null) {
                                                    i = 2131363397;
                                                    View buttonBackground = ViewBindings.findChildView(inflate, 2131363397);
                                                    if (buttonBackground != null) {
                                                        i = 2131363400;
                                                        View discountBadge = ViewBindings.findChildView(inflate, 2131363400);
                                                        if (discountBadge != null) {
                                                            // The binding is built only when all thirteen
                                                            // lookups succeed, with the root cast to
                                                            // ConstraintLayout.
                                                            return new FineItemBinding((ConstraintLayout) inflate, actionButton, iconView, photoView, amountView, dateView, discountPercentView, discountDateView, feeView, subtitleView, titleView, uinView, buttonBackground, discountBadge);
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
        // Reached only after a failed lookup; the message carries the resource name of the ID in
        // `i`.
        Errors.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }
}
