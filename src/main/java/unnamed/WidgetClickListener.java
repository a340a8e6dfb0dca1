/*
 * Click handler that records an analytics event and then notifies the widget's state listener, if
 * there is one, with the payload and a bundle holding the label.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class WidgetClickListener implements View.OnClickListener {
    public final LifecycleViewHolder widget;
    public final Object payload;
    public final String label;
    public final Long id;
    public final String screenName;
    public final EventTracker navigator;
    public final Map linkParams;
    public final String link;

    public WidgetClickListener(String link, EventTracker navigator, Map linkParams, String screenName, String label, Long id, LifecycleViewHolder widget, Object payload) {
        this.link = link;
        this.navigator = navigator;
        this.linkParams = linkParams;
        this.screenName = screenName;
        this.label = label;
        this.id = id;
        this.widget = widget;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        final String link = this.link;
        EventTracker navigator = this.navigator;
        String label = this.label;

        // With a link, a named event is tracked with linkParams; without one, a timed event is
        // tracked with id, screenName and label.
        if (link != null) {
            navigator.trackNamedEvent(link, this.linkParams);
        } else {
            navigator.trackTimedEvent(this.id, this.screenName, label);
        }

        // The listener is read at click time, so a listener set after this handler was created is
        // still used.
        final Function2 widgetStateActionListener = this.widget.stateListener;
        if (widgetStateActionListener != null) {
            // The bundle holds a single entry, widget_action mapped to the label, which may be
            // null.
            final Pair pair = new Pair("widget_action", label);

            Bundle b = BundleFactory.bundleOf(pair);
            widgetStateActionListener.invoke(this.payload, b);
        }
    }
}
