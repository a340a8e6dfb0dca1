package ru.syredex.android.insurance

import ru.syredex.android.common.database.Database
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.DependenciesProvider
import unnamed.DispatcherProvider
import unnamed.ErrorReporter
import unnamed.GrowthBookScreenConfigExtractor
import com.squareup.moshi.Moshi
import unnamed.OpenNativeScreenDelegate
import unnamed.OpenScreensView
import unnamed.ScreenId
import unnamed.launch
import moxy.presenterScope

class OpenNativeInsuranceScreenDelegatePresenter(
    dispatcherProvider: DispatcherProvider,
    private val dependencies: DependenciesProvider
) : BaseCoroutinePresenter<OpenScreensView>(dispatcherProvider), OpenNativeScreenDelegate {
    override fun openNativeScreen(screenId: ScreenId) {
        presenterScope.launch {
            // Each dependency is cast to a concrete type, so a provider of any other type throws
            // ClassCastException here.
            val screenConfig = GrowthBookScreenConfigExtractor(
                screenId = screenId,
                dispatcher = dependencies.dispatchers as DispatcherProvider,
                taxesUnitedDao = (dependencies.database as Database).getTaxesUnitedDao(),
                serializer = dependencies.serializer as Moshi,
                clazz = InsuranceScreenConfig::class.java,
                errorReporter = dependencies.errorReporter as ErrorReporter,
                defaultConfig = null
            ).getScreenConfig()
            // Only the exact string "flutter" selects Flutter; a null config, a null variant or
            // any other value opens the native screen.
            val isFlutter = screenConfig?.nativeVariant == "flutter"
            if (isFlutter) {
                viewState.openFlutterScreen()
            } else {
                viewState.openNativeScreen()
            }
        }
    }
}
