/*
 * Binds a context offer item into a list row and inflates its view binding. bind drives the whole
 * row from the offer: it toggles the placeholder images on the empty-list flag and fills or hides
 * the title, subtitle, main button and secondary button. It then loads the foreground image, or
 * falls back to loadImage for the background URL, and finally reports a show event. inflateRoot
 * resolves every child view before building the binding, and loadImage starts an asynchronous load
 * whose listener applies the bitmap to the row.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import ru.syredex.android.common.entities.ContextOffer;
import android.widget.ViewAnimator;
import androidx.viewbinding.ViewBindings;

public final class ContextOfferViewHolder extends BaseViewHolder {

    @Override
    public final void bind(Object obj) {
        // The getClass call fails fast with a NullPointerException on a null offer, before any
        // view is touched.
        ContextOfferVO offer = (ContextOfferVO) obj;
        offer.getClass();
        View itemView = getItemView();
        float elevation = getItemView().getResources().getDimension(2131166562);
        WeakHashMap<View, ViewAnimator> animators = ViewCompatStore.animators;
        itemView.setElevation(elevation);
        View overlayImage = ((ContextOfferBinding) getBinding()).overlayImage;
        boolean emptyList = offer.getEmptyList();
        int visible = 0;
        // Visibility 0 is View.VISIBLE and 8 is View.GONE. The overlay and background placeholders
        // show only for an empty list; a non-empty list gets a solid background color from a
        // resource instead.
        overlayImage.setVisibility(emptyList ? 0 : 8);
        ((ContextOfferBinding) getBinding()).backgroundImage.setVisibility(emptyList ? 0 : 8);
        if (!emptyList) {
            AppUtils.setBackgroundColorRes(getItemView(), 2131099695);
        }

        String title = offer.getTitle();
        Number titleColor = offer.getTitleColor();
        ContextOfferBinding titleBinding = (ContextOfferBinding) getBinding();
        // A null title hides the view. Otherwise the offer's own color wins and the resource color
        // is the fallback, so a shown title always gets a color set on this bind.
        if (title != null) {
            TextView titleView = titleBinding.title;
            titleView.setVisibility(0);
            titleView.setText(title);
            if (titleColor != null) {
                titleView.setTextColor(titleColor.intValue());
            } else {
                AppUtils.setTextColorRes(titleView, 2131099681);
            }
        } else {
            titleBinding.title.setVisibility(8);
        }

        String subtitle = offer.getSubtitle();
        Number messageColor = offer.getMessageColor();
        Integer subtitleTextSize = offer.getSubtitleTextSize();
        ContextOfferBinding subtitleBinding = (ContextOfferBinding) getBinding();
        if (subtitle != null) {
            TextView subtitleView = subtitleBinding.subtitle;
            subtitleView.setVisibility(0);
            subtitleView.setText(subtitle);
            if (messageColor != null) {
                subtitleView.setTextColor(messageColor.intValue());
            } else {
                AppUtils.setTextColorRes(subtitleView, 2131099687);
            }
            TextView sizedSubtitleView = subtitleBinding.subtitle;
            // An offer text size is applied in sp (unit 2); the fallback dimension resource is
            // already in pixels, so it is applied with unit 0.
            if (subtitleTextSize != null) {
                sizedSubtitleView.setTextSize(2, subtitleTextSize.intValue());
            } else {
                sizedSubtitleView.setTextSize(0, resources.getDimension(2131166596));
            }
        } else {
            subtitleBinding.subtitle.setVisibility(8);
        }

        ContextOfferBinding buttonBinding = (ContextOfferBinding) getBinding();
        String buttonCaption = offer.getButtonCaption();
        // With a caption, the button gets its text, text color, background tint and a click
        // listener bound to this offer; without a caption it is hidden.
        if (buttonCaption != null) {
            AppCompatButton button = buttonBinding.button;
            button.setText(buttonCaption);
            button.setVisibility(0);
            Number buttonCaptionColor = offer.getButtonCaptionColor();
            if (buttonCaptionColor != null) {
                button.setTextColor(buttonCaptionColor.intValue());
            } else {
                AppUtils.setTextColorRes(button, 2131099695);
            }
            Number buttonColor = offer.getButtonColor();
            if (buttonColor != null) {
                int tint = buttonColor.intValue();
                button.getBackground().setTint(tint);
            } else {
                Drawable background = button.getBackground();
                background.getClass();
                Context buttonContext = button.getContext();
                // The getClass calls on the background and the context act as null checks before
                // the drawable is tinted from a color resource.
                buttonContext.getClass();
                AppUtils.tintDrawableRes(background, buttonContext, 2131099712);
            }
            button.setOnClickListener(new OfferClickListener(this, offer));
        } else {
            buttonBinding.button.setVisibility(8);
        }

        String image = offer.getImage();
        String backgroundImage = offer.getBackgroundImage();
        ContextOfferBinding imageBinding = (ContextOfferBinding) getBinding();
        // When an image URL is present, the background placeholder is hidden and the image is
        // loaded into the image view with FIT scaling. The background URL is passed to the load
        // callback rather than loaded here.
        if (image != null) {
            imageBinding.backgroundImage.setVisibility(8);
            ContextOfferBinding loadBinding = (ContextOfferBinding) getBinding();
            ImageView imageView = loadBinding.image;
            ImageLoader imageLoader = ComponentProvider.getComponent(imageView.getContext());
            ImageRequest2.ImageRequestBuilder builder = new ImageRequest2.ImageRequestBuilder(imageView.getContext());
            builder.url = image;
            ImageRequestHelper2.into(builder, imageView);
            ViewPaddingHelper.applyPaddingFromResources(builder, context, 2131166567, 2131165448);
            builder.scaleMode = ScaleMode.FIT;
            builder.callback = new BackgroundImageCallback(loadBinding, this, backgroundImage, loadBinding,
                    backgroundImage);
            imageLoader.load(builder.build());
        } else {
            // Without an image URL, both image views are hidden and loadImage handles the
            // background URL; it does nothing when that URL is null or blank.
            imageBinding.backgroundImage.setVisibility(8);
            imageBinding.image.setVisibility(8);
            loadImage(backgroundImage);
        }

        TextView button2View = ((ContextOfferBinding) getBinding()).button2;
        ContextOffer.Button button2 = offer.button2;
        // The secondary button is shown only for a non-null button2, whose caption is underlined
        // and given its own click listener.
        button2View.setVisibility(button2 == null ? 8 : visible);
        if (button2 != null) {
            button2View.setText(button2.caption.text);
            AppUtils.underlineText(button2View);
            button2View.setOnClickListener(new Button2ClickListener(this, offer));
        }

        Function2<Object, ? super Bundle, Unit> onShown = this.onShown;
        // When the shown callback is set, it receives the offer and a bundle with is_show_event
        // set to true on every bind.
        if (onShown != null) {
            Pair[] pairs = new Pair[1];
            Boolean shown = Boolean.TRUE;
            pairs[0] = new Pair<>("is_show_event", shown);
            onShown.invoke(offer, BundleFactory.createBundle(pairs));
        }
    }

    @Override
    public final RootHolder inflateRoot(ViewGroup viewGroup) {
        // getClass null-checks the parent, and the layout is inflated without attaching it to that
        // parent.
        viewGroup.getClass();
        View root = LayoutInflater.from(context).inflate(2131558680, viewGroup, false);
        // id always holds the view currently being looked up, so when a lookup returns null the
        // error names the first missing child. For example, if the button is absent, id still
        // holds the button's id when the chain falls through to the log.
        int id = 2131361948;
        // The barrier is only checked for presence and is not passed to the binding.
        if ((Barrier) ViewBindings.findView(root, 2131361948) != null) {
            id = 2131361990;
            AppCompatButton button = (AppCompatButton) ViewBindings.findView(root, 2131361990);
            if (button != null) {
                id = 2131362402;
                ImageView overlayImage = (ImageView) ViewBindings.findView(root, 2131362402);
                if (overlayImage != null) {
                    id = 2131362468;
                    ImageView backgroundImage = (ImageView) ViewBindings.findView(root, 2131362468);
                    if (backgroundImage != null) {
                        id = 2131362482;
                        ImageView image = (ImageView) ViewBindings.findView(root, 2131362482);
                        if (image != null) {
                            id = 2131363136;
                            TextView button2 = (TextView) ViewBindings.findView(root, 2131363136);
                            if (button2 != null) {
                                id = 2131363321;
                                TextView subtitle = (TextView) ViewBindings.findView(root, 2131363321);
                                if (subtitle != null) {
                                    id = 2131363335;
                                    TextView title = (TextView) ViewBindings.findView(root, 2131363335);
                                    if (title != null) {
                                        return new ContextOfferBinding((ConstraintLayout) root, button, overlayImage,
                                                backgroundImage, image, button2, subtitle, title);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // When any view is missing, the error is logged and null is returned instead of a binding.
        Logger3.error("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    public final void loadImage(String url) {
        ContextOfferBinding binding = (ContextOfferBinding) getBinding();
        // A null or blank URL leaves the views untouched. Otherwise both placeholders are hidden,
        // and the request is built with default options and sent to the context's image loader;
        // its listener applies the result to this holder.
        if (url != null && !StringsKt.isBlank(url)) {
            binding.backgroundImage.setVisibility(8);
            binding.overlayImage.setVisibility(8);
            Context context = this.context;
            ImageRequest2.ImageRequestBuilder builder = new ImageRequest2.ImageRequestBuilder(context);
            builder.url = url;
            ImageRequestHelper2.applyDefaults(builder);
            builder.listener = new BitmapBackgroundApplier(this);
            ImageRequest2 request = builder.build();
            ComponentProvider.getComponent(context).load(request);
        }
    }

    public ContextOfferViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
