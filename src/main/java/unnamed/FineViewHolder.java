/*
 * Binds one fine item row. The constructor looks up the row's views and records their original
 * text colours, and bind fills those views from a FineViewModel. The optional subtitle and amount
 * are hidden when null, and one optional colour overrides all three texts. The flag and logo
 * images load asynchronously, and the action button and details are handed to FineViewBinder along
 * with the event tracker. The item view's tag is set or cleared on every bind, so a row bound
 * again keeps no tag from its previous item.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.text.StringsKt;

import ru.syredex.android.common.app.App;

public final class FineViewHolder extends BaseViewHolder2 {

	public final int layoutResId = R.layout.item_fine;
	public final EventTracker provider;

    public final ImageView flagImage;
    public final ImageView logoImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView amountText;
    public final Button actionButton;
    private final ColorStateList defaultTitleColors;
    private final ColorStateList defaultSubtitleColors;
    private final ColorStateList defaultAmountColors;

    @Override
    public final int getLayoutId() {
        return layoutResId;
    }

    /**
     * Hides the view at once for a null URL or for one that StringsKt.H accepts. Otherwise the
     * view becomes visible only when the load succeeds. A failed or cancelled load leaves its
     * current visibility, so a view hidden by an earlier bind stays hidden.
     */
    public static void loadImage(ImageView imageView, String imageUrl) {
        if (imageUrl == null || StringsKt.H(imageUrl)) {
            imageView.setVisibility(View.GONE);
            return;
        }
        ImageLoader imageLoader = ComponentProvider.getComponent(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.url = imageUrl;
        ImageTargets.configure(builder, imageView);
        builder.listener = new ImageRequest.Listener() {
            @Override
            public final void onLoaded(LoadResult result) {
                imageView.setVisibility(View.VISIBLE);
            }

            @Override
            public final void onFailed(LoadError error) {}

            @Override
            public final void onCancel() {}
        };
        imageLoader.load(builder.build());
    }

    public FineViewHolder(ViewGroup parent) {
        super(parent, 0);
        AppComponent appComponent = App.appComponent;
        this.provider = ((AppComponent) App.componentHolder.getComponent()).getEventTracker();
        this.flagImage = (ImageView) findViewById(R.id.fine_image_flag);
        this.logoImage = (ImageView) findViewById(R.id.fine_image_service_logo);
        this.titleText = (TextView) findViewById(R.id.fine_text_title);
        this.subtitleText = (TextView) findViewById(R.id.fine_text_subtitle);
        this.amountText = (TextView) findViewById(R.id.fine_text_amount);
        this.actionButton = (Button) findViewById(R.id.fine_button_action);
        // These are read once, before any bind can overwrite them, so a later bind with a null
        // textColor still has the original ColorStateLists to restore.
        this.defaultTitleColors = this.titleText.getTextColors();
        this.defaultSubtitleColors = this.subtitleText.getTextColors();
        this.defaultAmountColors = this.amountText.getTextColors();

    }

    @Override
    public final void bind(Object item) {
        // Assumes item is a FineViewModel; any other type throws ClassCastException.
        FineViewModel cq = (FineViewModel) item;
        FineViewBinder.bindIcons(itemView(), cq.startIcon, cq.endIcon, 2131166559);
        String string = cq.title;
        TextView textView = this.titleText;
        textView.setText(string);
        String string2 = cq.subtitle;
        TextView textView2 = this.subtitleText;
        // Visibility is set in both branches because bind may run again on the same views, and a
        // view hidden for one item must show again for the next.
        if (string2 != null) {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(string2);
        } else {
            textView2.setVisibility(View.GONE);
        }
        Long l = cq.amount;
        TextView textView3 = this.amountText;
        // The amount follows the same rule: visible with formatted text when present, gone when
        // null.
        if (l != null) {
            long longValue = l.longValue();
            textView3.setVisibility(View.VISIBLE);
            textView3.setText(LongExtensionsKt.formatRubles(longValue, context));
        } else {
            textView3.setVisibility(View.GONE);
        }
        Integer textColor = cq.textColor;
        // One colour is applied to the title, subtitle and amount. When textColor is null, the
        // three views get back their layout colours.
        if (textColor != null) {
            int intValue = textColor.intValue();
            textView.setTextColor(intValue);
            textView2.setTextColor(intValue);
            textView3.setTextColor(intValue);
        } else {
            textView.setTextColor(defaultTitleColors);
            textView2.setTextColor(defaultSubtitleColors);
            textView3.setTextColor(defaultAmountColors);
        }
        FineViewBinder.bindActionButton(actionButton, this, provider, cq, cq.actionText, cq.actionIconRes, cq.actionColor, cq.actionUrl, cq.title, null, 768);
        FineViewBinder.bindDetails(this, provider, cq, cq.title, cq.action, cq.amount, null, null, 96);
        // Each image loads on its own, so a null flag URL hides only the flag and leaves the logo
        // unaffected.
        loadImage(flagImage, cq.flagUrl);
        loadImage(logoImage, cq.logoUrl);
        // The else branch clears the tag so that a FINES tag set by an earlier bind does not carry
        // over to this item.
        if (StringsKt.A(cq.action, DeeplinkTarget.FINES.getAction(), false)) {
            itemView().setTag(DeeplinkTarget.FINES.getViewTag());
        } else {
            itemView().setTag(null);
        }
    }
}
