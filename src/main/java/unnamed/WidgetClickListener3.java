/*
 * Click listener for a text widget that passes the widget's clicked-event string to onLinkTap when
 * one is present, then always passes the stored text to onTextTap.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.feed.widget.base.WidgetText;

public final class WidgetClickListener3 implements View.OnClickListener {
    public final WidgetText widget;
    public final Function1 onTextTap;
    public final String text;
    public final Function1 onLinkTap;

    public WidgetClickListener3(WidgetText widget, Function1 onTextTap, String text, Function1 onLinkTap) {
        this.widget = widget;
        this.onTextTap = onTextTap;
        this.text = text;
        this.onLinkTap = onLinkTap;
    }

    @Override
    public final void onClick(View view) {
        String eventClicked = widget.getEventClicked();
        if (eventClicked != null) {
            // This runs before onTextTap, so the link handler sees the click first; a null event
            // skips it.
            onLinkTap.invoke(eventClicked);
        }
        onTextTap.invoke(text);
    }
}
