/*
 * Click handler for a stories widget. It always records analytics first; then, when the widget has
 * an action and the host has a listener, it passes the widget and a tracking Bundle to that
 * listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.feed.widget.base.WidgetText;

public final class WidgetClickListener4 implements View.OnClickListener {

    public final ViewGroupHolder host;

    public final StoriesItem widget;

    public WidgetClickListener4(StoriesItem widget, ViewGroupHolder host) {
        this.widget = widget;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        String viewTitle;
        StoriesItem storiesItem = this.widget;
        String analyticsEvent = storiesItem.getEvent();
        String deeplink = storiesItem.getAction();
        ViewGroupHolder item = this.host;
        AnalyticsTracker viewTimeTrackingId = item.tracker;
        // A widget with its own event name logs that event, labelled with the promo widget title
        // string. Otherwise a timed event is logged with the widget's title text, or null when it
        // has no title, and its action.
        if (analyticsEvent != null) {
            viewTimeTrackingId.trackNamedEvent(analyticsEvent, AnalyticsParams.of(new Pair("label", item.context.getString(R.string.fines_promo_widget_component_title))));
        } else {
            WidgetText widgetText = storiesItem.getTitle();
            if (widgetText != null) {
                viewTitle = widgetText.getText();
            } else {
                viewTitle = null;
            }
            viewTimeTrackingId.trackTimedEvent(null, viewTitle, deeplink);
        }
        // With no action, or no listener on the host, the click ends after analytics. Otherwise
        // the Bundle carries the action and the widget id under widget_action and widget_id.
        if (deeplink != null) {
            Function2 function2 = item.listener;
            if (function2 != null) {
                Bundle entryTrackingData = BundleFactory.build(new Pair[]{new Pair("widget_action", deeplink), new Pair("widget_id", storiesItem.getId())});
                function2.invoke(storiesItem, entryTrackingData);
            }
        }
    }
}
