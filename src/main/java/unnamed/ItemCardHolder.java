/*
 * Binds one carousel item to a large card: background, title, an optional subtitle, text colours,
 * the action button and the whole-card click, then, when the item has a background image address,
 * loads that image scaled to the card's size. The layout's own text colours are captured once in
 * the constructor, so a reused holder can get them back when a later item brings no colour of its
 * own. Button and card actions both go through FineViewBinder together with the event tracker
 * taken from the app component.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import kotlin.text.StringsKt;

import ru.syredex.android.common.app.App;

public final class ItemCardHolder extends BaseViewHolder2 {
    public final Button actionButton;
    public final int layoutId = R.layout.item_card_view;
    public l03 helper = SharedHelper.INSTANCE;
    public final EventTracker presenter;
    public final TextView subtitleView;
    public final TextView titleView;
    private final ColorStateList defaultTitleColors;
    private final ColorStateList defaultSubtitleColors;

    public ItemCardHolder(ViewGroup viewGroup) {
        super(viewGroup, 0);
        // Event tracker from the app component; it is passed to FineViewBinder for both the button
        // and the card click.
        this.presenter = ((AppComponent) App.componentHolder.getAppComponent()).getEventTracker();
        this.titleView = (TextView) findViewById(R.id.titleView);
        this.subtitleView = (TextView) findViewById(R.id.subtitleView);
        this.actionButton = (Button) findViewById(R.id.actionButton);
        // Captured before any bind has called setTextColor(int); once that call runs, the layout's
        // colour state lists are gone from the views, and these copies are the only way to restore
        // them.
        this.defaultTitleColors = this.titleView.getTextColors();
        this.defaultSubtitleColors = this.subtitleView.getTextColors();
    }

    @Override
    public final int getLayoutRes() {
        return this.layoutId;
    }

    /**
     * Returns a new width by height ARGB_8888 bitmap filled with color. On a freshly created,
     * fully transparent bitmap, DST_ATOP yields the source colour, so drawPaint gives a solid
     * fill.
     */
    public static final Bitmap createTintedBitmap(ItemCardHolder itemCardHolder, int width, int height, int color) {
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        paint.setColor(color);
        canvas.drawPaint(paint);
        return createBitmap;
    }

    @Override
    public final void bind(Object obj) {
        // The item must be a CarouselItemVO; any other type throws ClassCastException here.
        CarouselItemVO carouselItemVO = (CarouselItemVO) obj;
        // Background from the item's two background values, with the large card corner radius
        // resource.
        FineViewBinder.setBackgrounds(getView(), carouselItemVO.getBackground1(), carouselItemVO.getBackground2(), R.dimen.large_card_corner_radius);
        this.titleView.setText(carouselItemVO.getTitle());
        String str = carouselItemVO.getSubtitle();
        // Visibility is set in both branches because the holder is reused. A null subtitle sets
        // GONE (8), so the view takes no space; otherwise it is set to VISIBLE (0).
        if (str != null) {
            this.subtitleView.setText(str);
            this.subtitleView.setVisibility(0);
        } else {
            this.subtitleView.setVisibility(8);
        }
        Integer num = carouselItemVO.getTextColor();
        // With no text colour, both text views get back their layout colours.
        if (num != null) {
            // One colour is applied to both the title and the subtitle.
            int intValue = num.intValue();
            this.titleView.setTextColor(intValue);
            this.subtitleView.setTextColor(intValue);
        } else {
            this.titleView.setTextColor(this.defaultTitleColors);
            this.subtitleView.setTextColor(this.defaultSubtitleColors);
        }
        Button button = this.actionButton;
        String str2 = carouselItemVO.getButtonText();
        Integer num2 = carouselItemVO.getButtonTextColor();
        Integer num3 = carouselItemVO.getButtonColor();
        // Button text, its text and fill colours, and its action go to FineViewBinder together
        // with the item's title; the trailing arguments are passed as given.
        FineViewBinder.bindButton(button, this, this.presenter, carouselItemVO, str2, num2, num3, carouselItemVO.getButtonAction(), carouselItemVO.getTitle(), null, 768);
        FineViewBinder.bindAction(this, this.presenter, carouselItemVO, carouselItemVO.getTitle(), carouselItemVO.getAction(), null, null, null, 112);
        String str3 = carouselItemVO.getBackgroundImage();
        Boolean bool = carouselItemVO.isBackgroundMultiply();
        // An image load starts only for a non-null address that fails the StringsKt.H check.
        if (str3 != null && !StringsKt.H(str3)) {
            Context context = this.context;
            // The target size comes from the card's width and height dimensions, so the decoded
            // image is resized to the card rather than to its source size.
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.large_card_width);
            int dimensionPixelSize2 = context.getResources().getDimensionPixelSize(R.dimen.large_card_height);
            ImageRequest2.ImageRequestBuilder imageRequestBuilder = new ImageRequest2.ImageRequestBuilder(context);
            imageRequestBuilder.url = str3;
            // Each dimension is checked before the size resolver for it is built.
            DimensionValidator.validate(dimensionPixelSize);
            PixelSize.PixelSizeResolver with = new PixelSize.PixelSizeResolver(dimensionPixelSize);
            DimensionValidator.validate(dimensionPixelSize2);
            PixelSize.PixelSizeResolver with2 = new PixelSize.PixelSizeResolver(dimensionPixelSize2);
            imageRequestBuilder.postProcessor = new ResizeProcessor(new ImageSize(with, with2));
            ImageRequestHelper2.configure(imageRequestBuilder);
            // The listener receives both background values and the multiply flag, which may be
            // null.
            imageRequestBuilder.listener = new BitmapLayoutListener(this, carouselItemVO.getBackground1(), carouselItemVO.getBackground2(), bool);
            // The request is built and handed to the loader obtained from the same context.
            ComponentProvider.getComponent(context).load(imageRequestBuilder.build());
        }
    }
}
