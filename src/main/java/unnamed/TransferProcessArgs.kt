package unnamed

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The router transfer screen's args: the code the user typed (id digits, then two code
 * characters) and, when a caller waits for the outcome, its result key and the data it gets back
 * on failure.
 */
@Parcelize
data class TransferProcessArgs(
    val transferCode: String,
    val resultKey: String? = null,
    val resultData: Bundle? = null,
) : Parcelable
