/*
 * Binds an offer item to a card with an image, a title, a subtitle and an action button. bind
 * shows each text part only when its value is present, applying the item's own color or else a
 * fallback color resource, and styles and wires the button the same way. When an image path is
 * given, the image is requested for the image view and the background path goes to an
 * OfferImageListener; otherwise the image view is hidden and loadBackground runs at once.
 * loadBackground requests the background image and sets it on the card, fitted to the card's size,
 * or waits for a layout change when the card has no final size yet.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.NumberFormat;

import kotlin.text.StringsKt;

public final class DetailsHolder extends BaseViewHolder2 {
    public final ImageView imageView;
    public final TextView titleView, subtitleView;
    public final Button actionButton;
    public final int layoutId = R.layout.item_offer_details;

    public DetailsHolder(ViewGroup parent) {
        super(parent, 0);

        imageView = (ImageView) findView(R.id.imageBoard);
        titleView = (TextView) findView(R.id.tvTitleBoard);
        subtitleView = (TextView) findView(R.id.tvMessageBoard);
        actionButton = (Button) findView(R.id.btnBoard);
    }

    @Override
    public final void bind(Object value) {
        ContextOfferVo item = (ContextOfferVo) value;
        // A null item throws NullPointerException here, before any view is touched.
        item.getClass();

        String titleVal = item.title;
        Number titleColorVal = item.titleColor;
        TextView titleView = this.titleView;
        // A null title hides the view; a present one is shown in the item's color, falling back to
        // a color resource when that color is null.
        if (titleVal != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleVal);
            if (titleColorVal != null) {
                titleView.setTextColor(titleColorVal.intValue());
            } else {
                AppUtils.setTextColorRes(titleView, 2131099681);
            }
        } else {
            titleView.setVisibility(View.GONE);
        }

        String subtitleVal = item.subtitle;
        Number subtitleColorVal = item.messageColor;
        TextView subtitleView = this.subtitleView;
        // Same rule as the title, using the message color and its own fallback resource.
        if (subtitleVal != null) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitleVal);
            if (subtitleColorVal != null) {
                subtitleView.setTextColor(subtitleColorVal.intValue());
            } else {
                AppUtils.setTextColorRes(subtitleView, 2131099687);
            }
        } else {
            subtitleView.setVisibility(View.GONE);
        }

        String actionCaption = item.buttonCaption;
        Button actionButton = this.actionButton;
        // A null caption hides the button, so no text, tint or click listener is applied to it.
        if (actionCaption != null) {
            actionButton.setText(actionCaption);
            actionButton.setVisibility(View.VISIBLE);

            Number actionCaptionColorVal = item.buttonCaptionColor;
            if (actionCaptionColorVal != null) {
                actionButton.setTextColor(actionCaptionColorVal.intValue());
            } else {
                AppUtils.setTextColorRes(actionButton, 2131099695);
            }

            Number actionColorVal = item.buttonColor;
            // An explicit button color tints the background drawable directly; otherwise the
            // drawable is tinted from a color resource, and getClass makes a missing background
            // throw first.
            if (actionColorVal != null) {
                int actionColor = actionColorVal.intValue();
                actionButton.getBackground().setTint(actionColor);
            } else {
                Drawable actionBackground = actionButton.getBackground();
                actionBackground.getClass();
                Context itemContext = actionButton.getContext();
                AppUtils.tintDrawableRes(actionBackground, itemContext, 2131099712);
            }

            // Each bind sets a fresh listener carrying the current item, replacing the one from
            // any earlier bind of a reused holder.
            actionButton.setOnClickListener(new OfferClickListener2(this, item));
        } else {
            actionButton.setVisibility(View.GONE);
        }

        String imagePath = item.image;
        String backgroundPath = item.backgroundImage;
        ImageView imageView = this.imageView;
        // With an image, the background path is handed to the OfferImageListener instead of
        // loadBackground being called here; without one, the background is loaded right away.
        if (imagePath != null) {
            wj5 imageLoader = ComponentProvider.getComponent(imageView.getContext());

            mk5.a imageRequestBuilder = new mk5.a(imageView.getContext());
            imageRequestBuilder.c = imagePath;
            ImageRequestHelper2.setImageTarget(imageRequestBuilder, imageView);
            ViewPaddingHelper.applyPaddingFromResources(imageRequestBuilder, context, R.dimen.item_promo_dimen_bottom_large, R.dimen.item_promo_dimen_top_large);
            imageRequestBuilder.e = new OfferImageListener(this, backgroundPath, backgroundPath);

            mk5 imageRequest = imageRequestBuilder.a();
            imageLoader.a(imageRequest);
        } else {
            imageView.setVisibility(View.GONE);
            loadBackground(backgroundPath);
        }
    }

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    public final void loadBackground(String path) {
        // Nothing is requested for a null path or for one on which StringsKt.H returns true.
        if (path != null && !StringsKt.H(path)) {
            mk5.a bgImageRequestBuilder = new mk5.a(context);
            bgImageRequestBuilder.c = path;
            ImageRequestHelper2.applyDefaults(bgImageRequestBuilder);
            // Only success has any effect; start and error do nothing, so a failed load leaves the
            // current background as it was.
            bgImageRequestBuilder.d = new ResultListener() {
                @Override
                public void onError(Renderable result) {
                }

                @Override
                public void onSuccess(Renderable result) {
                    // Results that are not a BitmapResult, or that carry a null bitmap, are
                    // dropped without any change.
                    BitmapResult bitmap = result instanceof BitmapResult ? (BitmapResult) result : null;
                    if (bitmap != null) {
                        Bitmap rawBitmap = bitmap.bitmap;
                        if (rawBitmap != null) {
                            DetailsHolder dh = DetailsHolder.this;
                            try {
                                View container = dh.getItemView();
                                // Only a laid-out view with no pending layout request has a final
                                // width and height; otherwise the bitmap and holder are passed to
                                // a BackgroundLayoutListener registered for the view's layout
                                // changes.
                                if (container.isLaidOut() && !container.isLayoutRequested()) {
                                    Bitmap bgBitmap = BitmapComposer.fitToSize(rawBitmap, container.getWidth(), container.getHeight());
                                    Resources resources = dh.resources;
                                    BitmapDrawable background = new BitmapDrawable(resources, bgBitmap);

                                    container.setBackground(background);
                                } else {
                                    container.addOnLayoutChangeListener(new BackgroundLayoutListener(rawBitmap, dh));
                                }
                            } catch (Exception except) { // Ignored
                                NumberFormat format = AppUtils.numberFormat;
                            }
                        }
                    }
                }

                @Override
                public void onStart(Renderable result) {
                }
            };
            mk5 bgImageRequest = bgImageRequestBuilder.a();
            // Here the loader comes from the holder's context, while bind gets it from the image
            // view's context.
            wj5 imageLoader = ComponentProvider.getComponent(context);
            imageLoader.a(bgImageRequest);
        }
    }
}
