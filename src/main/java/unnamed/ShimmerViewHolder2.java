/*
 * Binds an info item to a card row in which the title, subtitle, button and logo each have a
 * content view and a placeholder view. The constructor looks up all views once and saves the text
 * views' starting colors. bind switches each part between content and placeholder, applies or
 * restores colors, wires the button, reports tracking, starts image loads and sets the row tag.
 * loadImage handles both image slots and swaps views only after a successful load.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.text.StringsKt;

import ru.syredex.android.common.app.App;

public final class ShimmerViewHolder2 extends BaseViewHolder2 {
    public final int layoutId = 2131558827;
    public final EventTracker appConfig;
    public final ShimmerFrameLayout shimmerLayout;
    public final View titleContainer;
    public final TextView titleView;
    public final View subtitleContainer;
    public final TextView subtitleView;
    public final ImageView iconImage;
    public final View logoContainer;
    public final ImageView logoImage;
    public final View dividerView;
    public final Button actionButton;
    public final View actionContainer;
    private final ColorStateList defaultTitleColors;
    private final ColorStateList defaultSubtitleColors;

    public ShimmerViewHolder2(ViewGroup viewGroup) {
        super(viewGroup, 0);
        AppComponent2 component = App.appComponent;
        this.appConfig = ((AppComponent2) App.Companion.getAppComponent()).getEventTracker();
        this.shimmerLayout = (ShimmerFrameLayout) findView(2131362931);
        this.logoImage = (ImageView) findView(2131362460);
        this.logoContainer = findView(2131362463);
        this.iconImage = (ImageView) findView(2131362467);
        this.titleView = (TextView) findView(2131363335);
        this.titleContainer = findView(2131362562);
        this.subtitleView = (TextView) findView(2131363321);
        this.subtitleContainer = findView(2131362546);
        this.dividerView = findView(2131362397);
        this.actionButton = (Button) findView(2131361990);
        this.actionContainer = findView(2131362413);
        // Keeping the original colors lets bind restore them when an item has no text color, so a
        // color set for one item does not stay on a reused row.
        this.defaultTitleColors = this.titleView.getTextColors();
        this.defaultSubtitleColors = this.subtitleView.getTextColors();
    }

    /**
     * When str is null or StringsKt.H accepts it, the image is hidden and the placeholder, if one
     * is given, is shown; otherwise a request is queued, and the views change only in the
     * listener.
     */
    public static final void loadImage(ImageView imageView, View view, String str) {
        if (str == null || StringsKt.H(str)) {
            imageView.setVisibility(8);
            if (view != null) {
                view.setVisibility(0);
                return;
            }
            return;
        }
        ImageLoader imageLoader = ComponentProvider.imageLoader(imageView.getContext());
        ImageRequestHelper.Builder builder = new ImageRequestHelper.Builder(imageView.getContext());
        builder.data = str;
        ImageRequestHelper2.target(builder, imageView);
        builder.listener = new ImageRequestHelper.Listener() {
            @Override
            public final void onSuccess(ImageSuccessResult result) {
                // On success the image appears and the placeholder is hidden; onError and onCancel
                // leave both views as they were.
                imageView.setVisibility(0);
                View placeholder = view;
                if (placeholder != null) {
                    placeholder.setVisibility(8);
                }
            }

            @Override
            public final void onError(ImageErrorResult result) {
                result.throwable.printStackTrace();
            }

            @Override
            public final void onCancel() {}
        };
        imageLoader.enqueue(builder.build());
    }

    @Override
    public final void bind(Object obj) {
        InfoItemLoader item = (InfoItemLoader) obj;
        item.getClass();
        FineViewBinder.applySpacing(getItemView(), item.isFirst, item.isLast, 2131166559);
        String str = item.getTitle();
        // A null title shows the placeholder container and calls c() on the shimmer layout; a
        // present title hides the placeholder and calls a().
        if (str != null) {
            this.titleView.setVisibility(0);
            this.titleContainer.setVisibility(8);
            this.titleView.setText(str);
            this.shimmerLayout.a();
        } else {
            this.titleView.setVisibility(8);
            this.titleContainer.setVisibility(0);
            this.shimmerLayout.c();
        }
        String str2 = item.getSubtitle();
        if (str2 != null) {
            this.subtitleView.setVisibility(0);
            this.subtitleContainer.setVisibility(8);
            this.subtitleView.setText(str2);
        } else {
            this.subtitleView.setVisibility(8);
            this.subtitleContainer.setVisibility(0);
        }
        Integer num = item.getTextColor();
        if (num != null) {
            this.titleView.setTextColor(num.intValue());
            this.subtitleView.setTextColor(num.intValue());
        } else {
            this.titleView.setTextColor(this.defaultTitleColors);
            this.subtitleView.setTextColor(this.defaultSubtitleColors);
        }
        // The divider is visible only while the title is missing: a null title gives 0 (VISIBLE),
        // and a set title gives 8 (GONE).
        this.dividerView.setVisibility(str == null ? 0 : 8);
        String str3 = item.getButtonText();
        Integer num2 = item.getButtonTextColor();
        Integer num3 = item.buttonBackgroundColor;
        String str4 = item.buttonLink;
        if (str3 != null) {
            this.actionButton.setVisibility(0);
            this.actionContainer.setVisibility(8);
            this.actionButton.setText(str3);
            // Button colors change only when both the text color and the background color are set;
            // if either is null, the button keeps whatever colors it already had, which on a
            // reused row can come from an earlier item.
            if (!(num2 == null || num3 == null)) {
                this.actionButton.setTextColor(num2.intValue());
                Button button = this.actionButton;
                AppUtils.setBackgroundTint(button, num3);
            }
        } else {
            this.actionButton.setVisibility(8);
            this.actionContainer.setVisibility(0);
        }
        // Whether the button is clickable depends on buttonLink alone; ClickAction receives the
        // title, the link, the button text and the item.
        if (str4 != null) {
            this.actionButton.setClickable(true);
            this.actionButton.setOnClickListener(new ClickAction(this, str, str4, str3, item));
        } else {
            this.actionButton.setClickable(false);
        }
        FineViewBinder.bindTracking(this, this.appConfig, item, item.getTitle(), item.link, null, null, null, 112);
        loadImage(this.logoImage, this.logoContainer, item.logoUrl);
        // The icon has no placeholder, so a missing iconUrl just hides the icon.
        loadImage(this.iconImage, null, item.iconUrl);
        String str5 = item.link;
        // Rows whose link passes StringsKt.A against the FINES action get that target's view tag;
        // every other row has its tag reset to null, so a reused row drops an old tag.
        if (str5 != null && StringsKt.A(str5, DeeplinkTarget.FINES.getAction(), false)) {
            getItemView().setTag(DeeplinkTarget.FINES.getViewTag());
        } else {
            getItemView().setTag(null);
        }
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }
}
