package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The remove confirmation's arguments (ExtraServiceRemoveDialogFragment): the service it answers
 * for, the title and message, and the texts of the keep and decline buttons.
 */
@Parcelize
data class ExtraServiceDialogArgs(
    val entityId: String,
    val tag: String,
    val searchQuery: String,
    val getExtraButtonText: String,
    val declineExtraButtonText: String,
) : Parcelable
