package unnamed

import ru.syredex.android.feed.FeedPresenter
import ru.syredex.android.osago.settings.entity.InvalidatePolicyRequest

internal class InvalidatePolicyCoroutine(
    private val presenter: FeedPresenter,
    private val policyNumber: String
) {
    suspend operator fun invoke() {
        // Only a successful invalidation marks the policies as changed. A failure hides the
        // keyboard and the progress indicator.
        when (val result = presenter.policyRepository.api.invalidatePolicy(InvalidatePolicyRequest(policyNumber))) {
            is ApiResult.Failure -> {
                presenter.viewState.hideKeyboard()
                presenter.viewState.hideProgress()
            }
            is ApiResult.Success -> {
                presenter.policiesRefresh.setChanged(true)
                presenter.viewState.hideProgress()
            }
        }
    }
}
