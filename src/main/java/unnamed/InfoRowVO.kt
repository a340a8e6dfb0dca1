package unnamed

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * A titled value row of the fine details list. A click copies the value, or dials it for CALL;
 * FineDetailsResultHandler gets the action ("extra_type"), the event ("extra_event", 0 for none)
 * and the value ("extra_value").
 */
data class InfoRowVO(
    @StringRes val title: Int,
    val value: String,
    @StringRes val event: Int = 0,
    val action: Action = Action.COPY,
) {
    @Parcelize
    enum class Action : Parcelable { COPY, CALL }
}
