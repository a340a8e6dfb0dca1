package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataDialog

/**
 * A section title of the fine details list with its icon. With isReportEnabled and an itemType the
 * section offers a report of incorrect data about that part of the fine.
 */
data class ButtonVO(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val isReportEnabled: Boolean = false,
    val itemType: IncorrectDataDialog.ItemType? = null,
)
