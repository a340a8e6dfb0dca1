/*
 * One function object serves two callers, chosen by kind. For kind 0 the payload must be a
 * ContentRepository and the argument a SalePlacementDataResponse; for other kinds the payload must
 * be a TrustedWebViewFragment and the argument a String. The casts are unchecked, so a mismatched
 * pair throws ClassCastException.
 */
package unnamed

import ru.syredex.android.common.network.response.SalePlacementDataResponse
import ru.syredex.android.common.ui.activity.TrustedWebViewPresenter
import unnamed.ContentRepository.DisplayMode
import unnamed.ContentRepository.PromoContent

// kind 0 maps a promo placement response to the content to show; any other kind handles links opened in the trusted web view
class PromoResponseHandler(
    val kind: Int,
    val payload: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val repository = payload as ContentRepository
                val response = p1 as SalePlacementDataResponse
                val displayType = response.displayType
                val banners = response.bannerData
                val url = response.url

                if (displayType != null) {
                    // Display types match a DisplayMode by value; an unknown value becomes NONE,
                    // which falls through to the reported unsupported case.
                    val found = DisplayMode.entries.firstOrNull { it.value == displayType }
                    val mode = found ?: DisplayMode.NONE

                    // Full screen and dialog need a non-blank url and banner needs a non-empty
                    // banner list; a known mode lacking its data is also reported as unsupported.
                    if (mode == DisplayMode.FULL_SCREEN && url != null && !url.isBlank()) {
                        return PromoContent.FullScreen(url)
                    } else if (mode == DisplayMode.DIALOG && url != null && !url.isBlank()) {
                        return PromoContent.Dialog2(url)
                    } else if (mode == DisplayMode.BANNER && banners != null && !banners.isEmpty()) {
                        return PromoContent.Banner(banners, response.name)
                    } else {
                        val exception = IllegalStateException("Not supported promo type: $response")
                        repository.dispatcher.report(exception, true)
                        return PromoContent.None
                    }
                } else {
                    // A missing display type yields None without any report.
                    return PromoContent.None
                }
            }
            else -> {
                val fragment = payload as TrustedWebViewFragment
                val link = p1 as String

                // Only this exact link closes the router; any other link is ignored, and Unit is
                // returned either way.
                if (link == "syredex://action/close") {
                    val presenter: TrustedWebViewPresenter = fragment.presenter
                    presenter.router.close()
                }

                return Unit
            }
        }
    }
}
