package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The policy preview screen's args (read under "args_key"): the page that shows the policy and
 * the link of its PDF.
 */
@Parcelize
data class PolicyPreviewArgs(
    val urlPreview: String,
    val urlDownload: String,
) : Parcelable
