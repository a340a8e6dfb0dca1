/*
 * Parcelable holder of an id and a ClickButtonType; @Parcelize generates its parceling code.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExtraServiceRemoveDialogResult(val id: String, val clickButtonType: ClickButtonType) : Parcelable
