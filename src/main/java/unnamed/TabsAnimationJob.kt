package unnamed

import kotlinx.coroutines.withContext
import ru.syredex.android.taxes.add.combo.AddTaxDocsPresenter

private suspend fun AddTaxDocsPresenter.TabsAnimationJob() {
    val isTabsAnimationShown = withContext(dispatcher) {
        tracker.prefs.getBoolean("pref_taxes_add_doc_tabs_animation_shown", false)
    }

    // The flag is saved before h9 is called, so later runs read true and skip h9.
    if (!isTabsAnimationShown) {
        withContext(dispatcher) {
            tracker.writeBoolean("pref_taxes_add_doc_tabs_animation_shown", true)
        }

        viewState.h9()
    }
}
