/*
 * Binds a slim banner item to the feed widget layout. It sets the title, subtitle and right icon,
 * defers sizing of the left image, builds a background from up to two colours, applies an optional
 * elevation and wires an analytics click event. The constructor fixes the layout resource, binds
 * the view and takes the event tracker from the app component before any bind.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;

import ru.syredex.android.common.app.App;
import ru.syredex.android.feed.widget.base.WidgetText;

public final class FeedWidgetViewHolder extends FeedBaseViewHolder {
    public final int layoutRes;
    public final ViewBinding2 binding;
    public final EventTracker router;

    @Override
    public final void bind(Object o) {
        BannerSlimItemVO data = (BannerSlimItemVO) o;
        ViewBinding2 binding = this.binding;
        Context context = this.context;
        TextView titleView = binding.titleView;
        WidgetText title = data.getTitle();
        FineViewBinder.bindText(titleView, title);
        FineViewBinder.bindText(binding.subtitleView, data.getSubtitle());
        ImageView iconView = binding.iconView;
        FineViewBinder.loadImage(iconView, data.getIconRight(), null, null);
        String imageLeft = data.getImageLeft();
        View root = binding.root;
        // Sizing of the left image is handed to ImageSizeRunnable through PreDrawActions on the
        // root rather than done here.
        PreDrawActions.add(root, new ImageSizeRunnable(root, binding, imageLeft));
        Integer background1 = data.getBackground1();
        Integer background2 = data.getBackground2();
        // Both colours give a top-left to bottom-right gradient with normal-margin corners. Only
        // background1 gives a tinted oval. With only background2 or neither, the root has no
        // background.
        root.setBackground(null);
        if (background1 != null || background2 != null) {
            if (background1 != null && background2 != null) {
                GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                        new int[]{background1.intValue(), background2.intValue()});
                // The corner radius is the normal base margin converted to whole pixels.
                gradient.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_margin_normal));
                root.setBackground(gradient);
            } else if (background1 != null) {
                int color = background1.intValue();
                Drawable drawable = ContextDrawables.loadDrawable(context, R.drawable.ic_oval);
                // When the oval drawable cannot be loaded, the root is left with no background.
                if (drawable != null) {
                    AppUtils.tintDrawable(drawable, color);
                } else {
                    drawable = null;
                }

                root.setBackground(drawable);
            }
        }

        Number shadowSize = data.getShadowSize();
        if (shadowSize != null) {
            // Unit 1 is dp, so a shadow size of 4 on a 2.0-density screen gives 8 pixels of
            // elevation. A fractional size is cut by intValue, so 2.5 becomes 2.
            root.setElevation(TypedValue.applyDimension(1, shadowSize.intValue(), context.getResources().getDisplayMetrics()));
        }

        String text;
        // The title text, or null when there is no title, goes to bindEvent with the action, the
        // event and a map whose label is the banner analytics alias.
        if (title != null) {
            text = title.getText();
        } else {
            text = null;
        }

        String action = data.getAction();
        String event = data.getEvent();
        Map map = com.appsflyer.internal.q.a("label", context.getString(R.string.banner_analytics_alias));
        FineViewBinder.bindEvent(this, this.router, data, text, action, null, event, map, 16);
    }

    @Override
    public final int getLayoutRes() {
        return this.layoutRes;
    }

    public FeedWidgetViewHolder(ViewGroup parent) {
        super(parent, 0);
        this.layoutRes = R.layout.feed_widget_slim;
        this.binding = ViewBinding2.bind(this.getView());
        this.router = ((AppComponent) App.component.get()).eventTracker();
    }
}
