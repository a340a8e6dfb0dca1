package unnamed

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syredex.android.common.navigation.QueryParams

/**
 * Arguments of a web screen (WebViewFragment): the page, whether back presses walk the page
 * history, the tab tag, and how the screen shows (full screen, title, back arrow, loader). The
 * web presenter also reads whether the page needs the user's token and the query params it
 * appends; bundle carries the deep link's extras (source).
 */
@Parcelize
data class WebArgs(
    val url: String?,
    val allowBackPress: Boolean = true,
    val tag: String? = null,
    val fullscreen: Boolean = false,
    val title: String? = null,
    val showBackArrow: Boolean = false,
    val showLoader: Boolean = true,
    val needsAuth: Boolean = false,
    val queryParams: QueryParams = QueryParams(),
    val bundle: Bundle? = null,
) : Parcelable
