package ru.syredex.android.common.ui.fragment.configurable

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.BaseConfigurableView
import unnamed.DeeplinkTarget
import unnamed.DispatcherProvider
import unnamed.ScreenFallbackHandler
import unnamed.ScreenInfoLoader
import unnamed.ScreenParams
import moxy.presenterScope

class BaseConfigurablePresenter(
    dispatchers: DispatcherProvider,
    private val loader: ScreenInfoLoader
) : BaseCoroutinePresenter<BaseConfigurableView>(dispatchers) {

    /**
     * Must be set before the first view attach, since both the load and the fallback use it.
     */
    lateinit var screenId: DeeplinkTarget
    var screenParams: ScreenParams = ScreenParams(0)

    var fallbackRouter: ScreenFallbackHandler? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A null screen means nothing to show. The fallback handler opens the target if one is
        // set, otherwise the empty state is shown.
        presenterScope().launch {
            val screen = loader.loadScreenInfo(screenId, screenParams)

            if (screen != null) {
                viewState.showContent(screen)
            } else {
                if (fallbackRouter != null) {
                    fallbackRouter!!.openScreen(screenId)
                } else {
                    viewState.showEmpty()
                }
            }
        }

        // Runs independently of the load above and shows the loading state after a one-second
        // delay.
        presenterScope().launch {
            delay(1_000)
            viewState.showLoading()
        }
    }
}
