package unnamed

/**
 * A feed widget as the backend sends it (widgetList, widgetList/{screen}, a widget update): the
 * common type of the widget classes under ru.syredex.android.feed.widget, which the Moshi
 * instance reads polymorphically by their "type" label.
 */
interface GridWidgetItem
