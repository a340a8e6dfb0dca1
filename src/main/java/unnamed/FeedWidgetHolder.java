/*
 * Feed list view holder for a widget card. The constructor finds each required child view in the
 * inflated layout and fails with the resource name of the first one it can't find. Then it keeps a
 * binding of all views and the app-wide event tracker. bind fills the tag, the optional progress
 * bar, text, description and icon from a FeedWidgetModel and registers click tracking with the
 * widget's deep link and tracking id.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import java.util.Map;

import ru.syredex.android.common.app.App;
import ru.syredex.android.feed.widget.base.WidgetText;
import androidx.viewbinding.ViewBindings;

public final class FeedWidgetHolder extends BaseViewHolder2 {
    public final FeedWidgetBinding binding;
    public final int layoutId;
    public final EventTracker repository;

    public FeedWidgetHolder(ViewGroup viewGroup) {
        super(viewGroup, 0);
        // The layout id is fixed, and getLayoutId returns it.
        this.layoutId = 2131558793;
        View view = getContentView();
        // i always holds the id of the view being looked up, so when a lookup returns null the
        // error message can name exactly that view.
        int i = 2131362334;

        // The root of the layout is itself the ConstraintLayout stored in the binding.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        Group group = (Group) ViewBindings.findChildView(view, 2131362334);
        // Each nested check runs only if the previous view was found, so the first missing view
        // ends the chain and control falls through to the error.
        if (group != null) {
            i = 2131362465;
            ImageView iconView = (ImageView) ViewBindings.findChildView(view, 2131362465);
            if (iconView != null) {
                i = 2131363277;
                TextView textView = (TextView) ViewBindings.findChildView(view, 2131363277);
                if (textView != null) {
                    i = 2131363321;
                    TextView descriptionView = (TextView) ViewBindings.findChildView(view, 2131363321);
                    if (descriptionView != null) {
                        i = 2131363328;
                        TextView tagView = (TextView) ViewBindings.findChildView(view, 2131363328);
                        if (tagView != null) {
                            i = 2131363335;
                            TextView textView2 = (TextView) ViewBindings.findChildView(view, 2131363335);
                            if (textView2 != null) {
                                i = 2131363423;
                                View progressView = ViewBindings.findChildView(view, 2131363423);
                                if (progressView != null) {
                                    // Reached only when all seven child views exist.
                                    this.binding = new FeedWidgetBinding(constraintLayout, group, iconView, textView, descriptionView, tagView, textView2, progressView);
                                    AppComponent appComponent = App.appComponent;
                                    // The tracker comes from the application component and is
                                    // passed to click tracking in bind.
                                    this.repository = ((AppComponent) App.Companion.getAppComponent()).getEventTracker();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message ends with the full resource name of the id left in i.
        Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        throw null;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final void bind(Object obj) {
        FeedWidgetModel feedWidgetModel = (FeedWidgetModel) obj;
        WidgetTag tag = feedWidgetModel.tag;
        WidgetText text = feedWidgetModel.text;
        TextView tagView = this.binding.tagView;
        ImageView iconView = this.binding.iconView;
        Group group = this.binding.group;
        // The tag is always tinted and labelled, so every model must carry a tag.
        ViewUtils.setBackgroundTint(tagView, tag.getBackgroundColor());
        FineViewBinder.setText(tagView, tag.getText());
        WidgetProgress progress = feedWidgetModel.progress;
        // Without progress, the whole progress group is hidden and none of its views are touched.
        if (progress != null) {
            View progressView = this.binding.progressView;
            TextView progressText = this.binding.progressText;
            ViewUtils.setBackgroundTint(progressView, progress.getBackgroundColor());
            ViewUtils.setBackgroundTint(progressText, progress.getColor());
            FineViewBinder.setText(progressText, progress.getText());
            group.setVisibility(View.VISIBLE);
            DisplayMetrics metrics = this.resources.getDisplayMetrics();
            // the filled part is at most 112dp wide
            int i = (int) (progress.getPercent() / 100.0f * 112.0f * metrics.density);
            ViewGroup.LayoutParams layoutParams = progressText.getLayoutParams();
            // The computed width is applied to progressText, while progressView only receives a
            // background tint.
            layoutParams.width = i;
            progressText.setLayoutParams(layoutParams);
        } else {
            group.setVisibility(View.GONE);
        }
        FineViewBinder.setText(this.binding.textView, text);
        FineViewBinder.setText(this.binding.descriptionView, feedWidgetModel.description);
        String imageUrl = feedWidgetModel.imageUrl;
        // A missing image URL hides the icon; otherwise the image is loaded and the icon shown
        // again, which resets visibility for recycled holders.
        if (imageUrl == null) {
            iconView.setVisibility(View.GONE);
        } else {
            FineViewBinder.loadImage(iconView, imageUrl, null, null);
            iconView.setVisibility(View.VISIBLE);
        }
        // Builds a one-entry map under the key "label" with a string resource, passed to click
        // tracking as extra parameters.
        Map labels = com.appsflyer.internal.q.a("label", this.context.getString(2131951976));
        // When the model has no text, a null title is passed to click tracking.
        FineViewBinder.bindClickTracking(this, this.repository, feedWidgetModel, text != null ? text.getText() : null, feedWidgetModel.deepLink, null, feedWidgetModel.trackingId, labels, 16);
    }
}
