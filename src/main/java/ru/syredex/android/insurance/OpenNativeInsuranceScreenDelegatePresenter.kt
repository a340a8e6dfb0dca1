/*
 * Decides, for each request, whether a screen opens natively or in Flutter, taking the choice from
 * a remote screen config. openNativeScreen starts a coroutine in the presenter's scope and loads
 * an InsuranceScreenConfig for the given ScreenId through GrowthBookScreenConfigExtractor. It then
 * tells the OpenScreensView which screen to open.
 */
package ru.syredex.android.insurance

import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.IScreenDependencies
import unnamed.DispatcherProvider
import unnamed.GrowthBookScreenConfigExtractor
import unnamed.OpenNativeScreenDelegate
import unnamed.OpenScreensView
import unnamed.ScreenId
import kotlinx.coroutines.launch
import moxy.presenterScope

class OpenNativeInsuranceScreenDelegatePresenter(
    dispatcherProvider: DispatcherProvider,
    private val dependencies: IScreenDependencies
) : BaseCoroutinePresenter<OpenScreensView>(dispatcherProvider), OpenNativeScreenDelegate {
    override fun openNativeScreen(screenId: ScreenId) {
        presenterScope.launch {
            val screenConfig = GrowthBookScreenConfigExtractor(
                screenId,
                dependencies.dispatchers,
                dependencies.database.getTaxesUnitedDao(),
                dependencies.moshi,
                InsuranceScreenConfig::class.java,
                dependencies.errorReporter,
                null
            ).getScreenConfig()
            // This is an exact, case-sensitive match: a null config, a null variant or a value
            // like "Flutter" all fall through to the native screen.
            val isFlutter = screenConfig?.nativeVariant == "flutter"
            if (isFlutter) {
                viewState.openFlutterScreen()
            } else {
                viewState.openNativeScreen()
            }
        }
    }
}
