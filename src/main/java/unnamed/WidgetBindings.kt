package unnamed

import android.widget.ImageView
import android.widget.TextView
import coil.load
import ru.syredex.android.feed.widget.base.WidgetButton
import ru.syredex.android.feed.widget.base.WidgetText

/*
 * Feed widget texts and buttons on plain views (the popups): text and colour from the widget; a tap
 * reports the widget's click event (clickAction) and hands its action link on (viewAction).
 */

fun TextView.bindText(widget: WidgetText, clickAction: (String) -> Unit = {}, viewAction: (String) -> Unit = {}) {
    text = widget.text
    ColorParser.parseColor(widget.color)?.let(::setTextColor)
    widget.action?.let { action ->
        setOnClickListener {
            widget.eventClicked?.let(clickAction)
            viewAction(action)
        }
    }
}

fun TextView.bindButton(widgetButton: WidgetButton, clickAction: (String) -> Unit = {}, viewAction: (String) -> Unit = {}) {
    bindText(widgetButton.caption, clickAction, viewAction)
    ColorParser.parseColor(widgetButton.color)?.let { setBackgroundTint(it) }
    widgetButton.action?.let { action ->
        setOnClickListener {
            widgetButton.eventClicked?.let(clickAction)
            viewAction(action)
        }
    }
}

fun ImageView.bindImage(url: String) {
    load(url)
}
