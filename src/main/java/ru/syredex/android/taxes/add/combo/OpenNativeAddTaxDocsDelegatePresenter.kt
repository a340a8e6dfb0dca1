/*
 * Chooses which native add-tax-documents screen to open. For the given screen id it loads an
 * AddTaxDocsScreenConfig in a coroutine, then tells the one-shot view to open either the alternate
 * or the default native screen.
 */
package ru.syredex.android.taxes.add.combo

import kotlinx.coroutines.launch
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.DispatcherProvider
import unnamed.GrowthBookScreenConfigExtractor
import unnamed.NativeScreenDelegate
import unnamed.OneExecutionView
import unnamed.Preferences as PreferencesStore
import unnamed.ScreenId
import unnamed.scopeOf

class OpenNativeAddTaxDocsDelegatePresenter(
    dispatchers: DispatcherProvider,
    private val preferencesStore: PreferencesStore,
) : BaseCoroutinePresenter<OneExecutionView>(dispatchers),
    NativeScreenDelegate {

    override fun openNativeScreen(screenId: ScreenId) {
        scopeOf(this).launch {
            val screenConfig = GrowthBookScreenConfigExtractor(
                screenId,
                preferencesStore.dispatchers,
                preferencesStore.database.taxesUnitedDao(),
                preferencesStore.moshi,
                AddTaxDocsContract.AddTaxDocsScreenConfig::class.java,
                preferencesStore.remoteConfig,
                null
            ).getScreenConfig()
            // Only the exact string variant_1 picks the alternate screen. A null config, a null
            // nativeVariant or any other value falls back to the default.
            if (screenConfig != null && screenConfig.nativeVariant == "variant_1") {
                viewState.openAlternateNativeScreen()
            } else {
                viewState.openNativeScreen()
            }
        }
    }
}
