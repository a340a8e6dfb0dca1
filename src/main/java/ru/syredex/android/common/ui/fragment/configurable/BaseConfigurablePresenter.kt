package ru.syredex.android.common.ui.fragment.configurable

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.AppConfigRepository
import unnamed.DispatcherProvider
import unnamed.OpenNativeScreenDelegate as ScreenFallbackHandler
import unnamed.ScreenId
import unnamed.ScreenParams
import unnamed.WebScreenView as BaseConfigurableView
import unnamed.WebViewScreenParams
import moxy.presenterScope

class BaseConfigurablePresenter(
    dispatchers: DispatcherProvider,
    private val loader: AppConfigRepository
) : BaseCoroutinePresenter<BaseConfigurableView>(dispatchers) {

    /**
     * Must be set before the first view attach, since both the load and the fallback use it.
     */
    lateinit var screenId: ScreenId
    var screenParams: ScreenParams = ScreenParams()

    var fallbackRouter: ScreenFallbackHandler? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A screen whose remote config (or the built-in default) names a page opens that page;
        // any other opens its native variant, through the fallback handler when one is set.
        val loadJob = presenterScope.launch {
            val screen = loader.getAppConfig().screens?.get(screenId.value)
                ?: loader.defaultConfig().screens?.get(screenId.value)
            val url = screen?.urlForWebview

            if (!url.isNullOrBlank()) {
                viewState.openWebViewScreen(WebViewScreenParams(screenParams.appendTo(url)))
            } else {
                if (fallbackRouter != null) {
                    fallbackRouter!!.openNativeScreen(screenId)
                } else {
                    viewState.openNativeScreen()
                }
            }
        }

        // Runs independently of the load above and shows the loading state after a one-second
        // delay, while the load still runs.
        presenterScope.launch {
            delay(1_000)
            if (loadJob.isActive) viewState.showProgress()
        }
    }
}
