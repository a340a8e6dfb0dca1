package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The paid order info page's argument: the message shown above the support link (may be empty). */
@Parcelize
class OrderInfoPaidArgs(val message: String) : Parcelable
