/*
 * View holder that binds an InfoHorizontalItem to a row with a title, subtitle, action button and
 * image. Each part is paired with a shimmer placeholder container. When the item supplies a value
 * the real view is shown and its placeholder hidden; when the value is null, the placeholder is
 * shown instead, so a partly filled item renders with placeholders. The event tracker comes from
 * the app component at construction and is passed to tracking on every bind. The image is loaded
 * asynchronously, and the image view and its placeholder go to the load listener.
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

import ru.syredex.android.R;
import ru.syredex.android.common.app.App;

public final class ShimmerItemHolder extends BaseViewHolder2 {
    public final Button actionButton;
    public final View actionContainer;
    public final EventTracker dependency;
    public final View divider;
    public final ImageView imageView;
    public final View imageContainer;
    public final int layoutId;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView subtitleView;
    public final View subtitleContainer;
    public final TextView titleView;
    public final View titleContainer;
    private final ColorStateList defaultTitleColors;
    private final ColorStateList defaultSubtitleColors;

    public ShimmerItemHolder(ViewGroup viewGroup) {
        super(viewGroup, 0);
        this.layoutId = 2131558824;
        AppComponent2 component = App.component;
        this.dependency = ((AppComponent2) App.Companion.getAppComponent()).getEventTracker();
        this.shimmerLayout = (ShimmerFrameLayout) findView(R.id.sflShimmer);
        this.imageView = (ImageView) findView(R.id.ivImage);
        this.imageContainer = findView(R.id.shimmerContainerImage);
        this.titleView = (TextView) findView(R.id.tvTitle);
        this.titleContainer = findView(R.id.shimmerContainerTitle);
        this.subtitleView = (TextView) findView(R.id.tvSubtitle);
        this.subtitleContainer = findView(R.id.shimmerContainerSubtitle);
        this.divider = findView(R.id.vDivider);
        this.actionButton = (Button) findView(R.id.btnAction);
        this.actionContainer = findView(R.id.shimmerContainerButton);
        // Layout colors are saved once, before any bind, so a holder rebound from an item with a
        // text color to one without can restore them.
        this.defaultTitleColors = this.titleView.getTextColors();
        this.defaultSubtitleColors = this.subtitleView.getTextColors();
    }

    @Override
    public final void bind(final Object obj) {
        final InfoHorizontalItem infoHorizontalItem = (InfoHorizontalItem) obj;
        FineViewBinder.applySpacing(getView(), infoHorizontalItem.spacingTop, infoHorizontalItem.spacingBottom, 2131166559);
        final String str = infoHorizontalItem.getTitle();
        View view2 = this.titleContainer;
        TextView textView = this.titleView;
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
        // Only the title decides which of the two shimmer layout calls is made. The subtitle,
        // button and image branches never touch the shimmer layout.
        if (str != null) {
            // 0 is View.VISIBLE and 8 is View.GONE; each branch shows exactly one of the text view
            // and its placeholder.
            textView.setVisibility(0);
            view2.setVisibility(8);
            textView.setText(str);
            shimmerFrameLayout.a();
        } else {
            textView.setVisibility(8);
            view2.setVisibility(0);
            shimmerFrameLayout.c();
        }
        View view3 = this.subtitleContainer;
        String str2 = infoHorizontalItem.getSubtitle();
        TextView textView2 = this.subtitleView;
        if (str2 != null) {
            textView2.setVisibility(0);
            view3.setVisibility(8);
            textView2.setText(str2);
        } else {
            textView2.setVisibility(8);
            view3.setVisibility(0);
        }
        // The color is applied to title and subtitle when set. Otherwise both views get back
        // their layout colors.
        Integer num = infoHorizontalItem.getTextColor();
        if (num != null) {
            textView.setTextColor(num.intValue());
            textView2.setTextColor(num.intValue());
        } else {
            textView.setTextColor(this.defaultTitleColors);
            textView2.setTextColor(this.defaultSubtitleColors);
        }
        // The divider follows the title inversely: it is shown only when the title is null.
        this.divider.setVisibility(str != null ? 8 : 0);
        View view4 = this.actionContainer;
        final String str3 = infoHorizontalItem.getButtonText();
        Button button = this.actionButton;
        if (str3 != null) {
            button.setVisibility(0);
            view4.setVisibility(8);
            button.setText(str3);
            Integer num2 = infoHorizontalItem.getButtonTextColor();
            Integer num3 = infoHorizontalItem.buttonBackground;
            // Button colors change only when both text color and background are set. With only one
            // or neither, the button keeps the colors it already had, from the layout or an
            // earlier bind.
            if (num2 != null && num3 != null) {
                button.setTextColor(num2.intValue());
                AppUtils.setBackgroundTint(button, num3);
            }
        } else {
            button.setVisibility(8);
            view4.setVisibility(0);
        }
        final String str4 = infoHorizontalItem.getAction();
        // Clickability depends on the action alone. A button with text but no action is shown yet
        // not clickable. An action without button text attaches a listener to a button that is
        // gone.
        if (str4 != null) {
            button.setClickable(true);
            // The listener captures the title, action, button text and item as they are at this
            // bind.
            button.setOnClickListener(new ActionClickListener(this, str, str4, str3, infoHorizontalItem));
        } else {
            button.setClickable(false);
        }
        // The title passed to tracking may be null, for an item still showing its title
        // placeholder.
        FineViewBinder.bindTracking(this, this.dependency, infoHorizontalItem, str, infoHorizontalItem.trackingId, null, null, null, 112);
        final String str5 = infoHorizontalItem.imageUrl;
        ImageView imageView = this.imageView;
        View view5 = this.imageContainer;
        // With a null URL, or when StringsKt.H returns true, the image view is hidden and the
        // placeholder shown. imageContainer may be null, which the inner check covers.
        if (str5 == null || StringsKt.H(str5)) {
            imageView.setVisibility(8);
            if (view5 != null) {
                view5.setVisibility(0);
                return;
            }
            return;
        }
        // The request is queued rather than run here. What the image view and placeholder show
        // after loading is left to ImageLoadListener, which receives both.
        ImageLoader componentProvider = ComponentProvider.getComponent(imageView.getContext());
        ImageRequest2.ImageRequestBuilder imageRequestBuilder = new ImageRequest2.ImageRequestBuilder(imageView.getContext());
        imageRequestBuilder.data = str5;
        ImageRequestHelper2.target(imageRequestBuilder, imageView);
        imageRequestBuilder.listener = new ImageLoadListener(imageView, view5);
        componentProvider.enqueue(imageRequestBuilder.build());
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }
}
