/*
 * The click handler for the taxes dialog. It tracks an analytics event, then, in the presenter's
 * coroutine scope, updates the policy, posts its invalidation and closes the screen through the
 * router.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.feed.osagonotifications.dialogs.info.OsagoInfoPresenter

internal class OsagoInfoClickListener(
    val fragment: TaxesFragmentDialog,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val presenter = fragment.presenter
        presenter.analyticsTracker.trackEvent(2131952189)
        osagoPolicyInvalidation(presenter, presenter.policyNumber)
    }

    private fun osagoPolicyInvalidation(
        presenter: OsagoInfoPresenter,
        policyNumber: String,
    ) {
        // The three steps run in order inside one coroutine. If updatePolicy throws, the
        // invalidation and the exit are skipped. The coroutine ends when presenterScope is
        // cancelled.
        presenter.presenterScope.launch {
            presenter.osagoPoliciesRepository.updatePolicy(policyNumber)
            OsagoPoliciesRepositoty.postOsagoPolicyInvalidation(policyNumber)
            presenter.router.exit()
        }
    }
}
