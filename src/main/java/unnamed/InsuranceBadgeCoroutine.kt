/*
 * Shows the insurance badge on the tab tagged "tag_insurance", with a string as its text, but only
 * when the feature flag is on.
 */
package unnamed

import ru.syredex.android.main.MainFragmentPresenter

class InsuranceBadgeCoroutine(
        private val presenter: MainFragmentPresenter
) {

    suspend fun execute() {
        val isFeatureEnabled = presenter.preferences.isFeatureEnabled(14001)
        // takeIf yields null when the tag is missing (index -1) or the flag is off, so then no
        // badge is shown.
        val index = MainFragmentPresenter.indexOfTag("tag_insurance", presenter.tabs)
                .takeIf { it > -1 && isFeatureEnabled }
        if (index != null) {
            presenter.viewState.showInsuranceBadge(
                    index,
                    presenter.urlOpener.getString(2131952903)
            )
        }
    }
}
