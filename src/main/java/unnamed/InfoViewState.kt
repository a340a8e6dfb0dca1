package unnamed

import ru.syredex.android.fines.details.info.InfoPresenter

/**
 * A status row of the fine details screen (FineInfoRowBuilder): the info type it opens, its title,
 * date text, info text, icon and color. subtitle, enabled, timestamp, amount, discount and total
 * default to null, true, 0, null, null and null.
 */
class InfoViewState(
    val source: InfoPresenter.InfoType,
    val textRes: Int,
    val text: String?,
    val iconRes: Int,
    val colorRes: Int,
    val style: Int,
    val subtitle: String? = null,
    val enabled: Boolean = true,
    val timestamp: Long = 0,
    val amount: Int? = null,
    val discount: Int? = null,
    val total: Int? = null
)
