package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.feed.widget.base.WidgetText;

public final class WidgetClickListener3 implements View.OnClickListener {
    public final WidgetText widget;
    public final Function1 onTextTap;
    public final String text;
    public final Function1 onLinkTap;

    public WidgetClickListener3(WidgetText widgetText, Function1 function1, String str, Function1 function12) {
        this.widget = widgetText;
        this.onTextTap = function1;
        this.text = str;
        this.onLinkTap = function12;
    }

    @Override
    public final void onClick(View view) {
        String str = widget.getEventClicked();
        if (str != null) {
            onLinkTap.invoke(str);
        }
        onTextTap.invoke(text);
    }
}
