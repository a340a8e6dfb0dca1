/*
 * Pairs a policy widget plate with its selection state for display.
 */
package unnamed

import ru.syredex.android.feed.widget.osago.OsagoPolicyItemWidget

data class PlateVO(
    val plate: OsagoPolicyItemWidget.Plate,
    val isSelected: Boolean
) : ViewObject
