/*
 * Sends per-screen text fields from the app config to the view, and opens links from the config in
 * a web view. Once the first view attaches, each config the flow emits is merged with the default
 * config's entry for screenId and passed to viewState. screenId must be assigned before that
 * attach, because applying a config reads it.
 */
package ru.syredex.android.configurablefeatures

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import moxy.presenterScope
import ru.syredex.android.common.entities.featureconfigs.AppConfig
import ru.syredex.android.common.entities.featureconfigs.ScreenConfig
import ru.syredex.android.common.entities.featureconfigs.TextConfig
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.AppConfigManager
import unnamed.ScreenId
import unnamed.DispatcherProvider
import unnamed.Analytics
import unnamed.AppUtils
import unnamed.PrefillValue
import unnamed.ScreenConfigView
import unnamed.toPrefillValue

class ScreenConfigPresenter(
    private val view: Analytics.RouterTransaction,
    dispatcherProvider: DispatcherProvider,
    appConfigManager: AppConfigManager
) : BaseCoroutinePresenter<ScreenConfigView>(dispatcherProvider) {
    /**
     * A function reference, so each call asks the manager for the flow again.
     */
    private val appConfigFlow = appConfigManager::configFlow
    private val defaultAppConfig by lazy { appConfigManager.defaultConfig() }
    lateinit var screenId: ScreenId

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        presenterScope.launch { appConfigFlow().collect { applyScreenConfigs(it) } }
    }

    fun onLinkClicked(linkId: String) {
        presenterScope.launch {
            // Look the link up in the current config first, then in the default one
            val link = appConfigFlow().first()?.links?.firstOrNull { it.linkId == linkId }
                ?: defaultAppConfig.links?.firstOrNull { it.linkId == linkId }
            // If neither config has a match, the raw linkId is opened as the URL with an empty
            // title.
            if (link != null) {
                view.openWebView(link.url, link.title ?: "")
            } else {
                view.openWebView(linkId, "")
            }
        }
    }

    private suspend fun applyScreenConfigs(config: AppConfig?) {
        val screenConfig = config?.screens?.get(screenId.value)
        val defaultScreenConfig = defaultAppConfig.screens?.get(screenId.value)
        val textFields = withContext(uiContext) { mergeTextFields(screenConfig, defaultScreenConfig) }
        // A null merge result, which happens when neither config has this screen, is shown as an
        // empty map.
        viewState.setTextFields(textFields.orEmpty())
    }

    private fun mergeTextFields(
        config: ScreenConfig?,
        defaultConfig: ScreenConfig?
    ): Map<String, PrefillValue>? {
        // Example: defaults {a=x, b=y} and fields {b=z} give {a=x, b=z}, because later pairs in
        // mapOf replace earlier keys. Entries with null text are then dropped before they are
        // converted to PrefillValue.
        val fields = config?.textFieldsMap
        val defaults = defaultConfig?.textFieldsMap.orEmpty()
        // Text fields of the screen config override those of the default config
        return (config ?: defaultConfig)
            ?.copy(textFields = mapOf<String, String?>(*defaults.toList().toTypedArray(), *fields.orEmpty().toList().toTypedArray()).map { (id, text) -> TextConfig(id, text) })
            ?.textFieldsMap
            ?.filterValues { it != null }
            ?.map { (key, value) -> key to value!!.toPrefillValue() }
            ?.let { pairs -> AppUtils.removeNullValues(pairs.toMap()) }
    }
}
