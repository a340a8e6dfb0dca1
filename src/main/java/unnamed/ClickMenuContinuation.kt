/*
 * Handles a tab selection in the main screen presenter. Going back only shows the tag's title. Any
 * other selection records the tag, shows details from the tag's saved bundle, checks the tab's
 * menu item and may send an analytics event. The insurance and finance tags then mark their tab as
 * visited on the IO dispatcher before doing more work.
 */
package unnamed

import android.os.Bundle
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.syredex.android.main.MainFragmentPresenter

private suspend fun clickMenuContinuation(
    isBack: Boolean,
    presenter: MainFragmentPresenter,
    tag: String,
    inputState: Bundle,
    sendAnalytics: Boolean
) {

        if (isBack) {
            presenter.viewState.showTitle(tag)
        } else {
            presenter.selectedTag = tag
            presenter.viewState.run {
                // A tag with no saved bundle gets Bundle.EMPTY, so details are shown even when
                // nothing was saved for it.
                showDetails((inputState.getBundle(tag) ?: Bundle.EMPTY), tag)
                setItemChecked(MainFragmentPresenter.indexOfTag(tag, presenter.tabs), false)
                if (sendAnalytics) {
                    // string resource ids of the analytics events for each tab
                    val textRes: Int? = when (tag) {
                        "tag_feed" -> 2131952141
                        "tag_fines" -> 2131952143
                        "tag_finance" -> 2131952142
                        "tag_insurance" -> 2131952144
                        "tag_profile_docs" -> 2131952145
                        "tag_taxes" -> 2131952146
                        else -> null
                    }
                    // Tags outside the six listed send no event.
                    if (textRes != null) presenter.analyticsTracker.trackEventById(textRes)
                }
            }
        }

        if (tag == "tag_insurance") {
            // The visited mark finishes before the insurance callback is launched, and that launch
            // does not suspend this function.
            withContext(presenter.configRepository.dispatchers.io()) {
                presenter.configRepository.markInsuranceTabVisited()
            }
            PresenterScope.of(presenter).launch { presenter.onInsuranceTabOpened() }
        }
        if (tag == "tag_finance") {
            withContext(presenter.configRepository.dispatchers.io()) {
                presenter.configRepository.markFinanceTabVisited()
            }
            val index = MainFragmentPresenter.indexOfTag(tag, presenter.tabs)
            // A negative index skips the message, so a tag missing from tabs adds nothing.
            if (index > -1) presenter.viewState.addMessage(index, "")
        }
    }
