package unnamed

import kotlinx.coroutines.withContext
import ru.syredex.android.taxes.add.combo.AddTaxDocsPresenter

internal suspend fun AddTaxDocsPresenter.TabsAnimationJob() {
    val isTabsAnimationShown = withContext(dispatchers.io()) {
        preferencesStore.getBoolean("pref_taxes_add_doc_tabs_animation_shown", false)
    }

    // The flag is saved before the animation is shown, so later runs read true and skip it.
    if (!isTabsAnimationShown) {
        withContext(dispatchers.io()) {
            preferencesStore.writeBoolean("pref_taxes_add_doc_tabs_animation_shown", true)
        }

        viewState.showTabsAnimation()
    }
}
