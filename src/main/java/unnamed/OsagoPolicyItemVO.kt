/*
 * Holds the data for an OSAGO policy item widget: two texts, an image, plates, a background
 * colour, icon visibility flags and event names for closing, showing and the HasEvent event.
 */
package unnamed

import ru.syredex.android.feed.widget.base.WidgetText
import ru.syredex.android.feed.widget.osago.OsagoPolicyItemWidget

data class OsagoPolicyItemVO(
    val title: WidgetText?,
    val secondTitle: WidgetText?,
    val imageTopLeft: String?,
    val plates: List<OsagoPolicyItemWidget.Plate>?,
    val backgroundColor: String?,
    val isShowSettingsIcon: Boolean?,
    val isShowCloseWidgetIcon: Boolean?,
    val isShowAddCarPolicyIcon: Boolean?,
    val eventCloseWidgetClicked: String?,
    val eventWidgetShown: String?,
    override val event: String?
) : HasEvent
