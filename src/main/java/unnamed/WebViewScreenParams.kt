package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The web page a screen variant shows instead of its native screen.
 */
@Parcelize
data class WebViewScreenParams(
    val url: String,
    val title: String? = null,
) : Parcelable
