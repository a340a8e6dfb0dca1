/*
 * List view holder that shows one InfoHorizontalItem: its background, title, optional subtitle and
 * ruble amount, text colors, an action button, a click action and an image. The constructor looks
 * up the child views once and stores their original text colors. bind uses these to restore the
 * colors when an item has no color of its own. Subtitle and amount are shown or hidden on each
 * bind according to the item.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.text.StringsKt;

import ru.syredex.android.common.app.App;

public final class TransportViewHolder extends BaseViewHolder2 {
    public final int layoutRes;
    /**
     * Event tracker from the app component, handed to the button and action binders.
     */
    public final EventTracker presenter;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView amountView;
    public final Button actionButton;
    /**
     * Captured before any bind changes the colors, so they hold the layout's own values.
     */
    private final ColorStateList defaultTitleColors;
    private final ColorStateList defaultSubtitleColors;
    private final ColorStateList defaultAmountColors;

    public TransportViewHolder(ViewGroup group) {
        group.getClass();
        super(group, 0);
        this.layoutRes = 2131558822;
        AppComponent component = App.component;
        this.presenter = ((AppComponent) App.Companion.getAppComponent()).getEventTracker();
        this.imageView = (ImageView) this.findView(2131362460);
        this.titleView = (TextView) this.findView(2131363335);
        this.subtitleView = (TextView) this.findView(2131363321);
        this.amountView = (TextView) this.findView(2131363116);
        this.actionButton = (Button) this.findView(2131361990);
        this.defaultTitleColors = this.titleView.getTextColors();
        this.defaultSubtitleColors = this.subtitleView.getTextColors();
        this.defaultAmountColors = this.amountView.getTextColors();
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }

    @Override
    public final void bind(Object o) {
        InfoHorizontalItem item = (InfoHorizontalItem) o;
        item.getClass();
        FineViewBinder.bindBackground(this.getView(), item.getBackground1(), item.getBackground2(), 2131166559);
        String title = item.getTitle();
        TextView titleView = this.titleView;
        titleView.setText(title);
        String subtitle = item.getSubtitle();
        TextView subtitleView = this.subtitleView;
        if (subtitle != null) {
            // 0 is View.VISIBLE and 8 is View.GONE; a null subtitle removes the view from layout
            // rather than leaving an empty gap.
            subtitleView.setVisibility(0);
            subtitleView.setText(subtitle);
        } else {
            subtitleView.setVisibility(8);
        }
        Number amount = item.amount;
        TextView amountView = this.amountView;
        if (amount != null) {
            long longValue = amount.longValue();
            amountView.setVisibility(0);
            // Formatting uses the holder's context; a null amount hides the view instead.
            amountView.setText(AppUtils.formatRubles(longValue, this.context));
        } else {
            amountView.setVisibility(8);
        }
        Integer textColor = item.getTextColor();
        // A single item color overrides all three texts, so 0xFF000000 paints title, subtitle and
        // amount alike; with null the stored defaults come back, so a color from an earlier bind
        // does not remain.
        if (textColor != null) {
            titleView.setTextColor(textColor.intValue());
            subtitleView.setTextColor(textColor.intValue());
            amountView.setTextColor(textColor.intValue());
        } else {
            titleView.setTextColor(this.defaultTitleColors);
            subtitleView.setTextColor(this.defaultSubtitleColors);
            amountView.setTextColor(this.defaultAmountColors);
        }
        String buttonTextColor = item.getButtonTextColor();
        Integer buttonText = item.getButtonText();
        Integer buttonColor = item.getButtonColor();
        String buttonAction = item.getButtonAction();
        // The item's title doubles as the button title and as the action title passed below.
        String buttonTitle = item.getTitle();
        FineViewBinder.bindButton(this.actionButton, this, this.presenter, item, buttonTextColor, buttonText, buttonColor, buttonAction, buttonTitle, null, 768);
        String actionTitle = item.getTitle();
        String action = item.getAction();
        Long actionAmount = item.amount;
        FineViewBinder.bindAction(this, this.presenter, item, actionTitle, action, actionAmount, null, null, 96);
        String image = item.getImage();
        ImageView imageView = this.imageView;
        // Blank strings count as absent, so a whitespace-only url hides the image just as null
        // does.
        if (image != null && !StringsKt.isBlank(image)) {
            ImageLoader loader = ComponentProvider.getComponent(imageView.getContext());
            ImageRequest2.ImageRequestBuilder builder = new ImageRequest2.ImageRequestBuilder(imageView.getContext());
            builder.url = image;
            ImageRequestHelper2.into(builder, imageView);
            // The listener is set before build, so it is part of the request that load receives.
            builder.listener = new HideOnErrorListener(imageView);
            loader.load(builder.build());
            // Returns early, so the GONE call below runs only when there is no usable image.
            return;
        }
        imageView.setVisibility(8);
    }
}
