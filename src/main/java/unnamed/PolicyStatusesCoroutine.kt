/*
 * Each invoke asks the card repository held by the presenter to request the policy.
 */
package unnamed

import ru.syredex.android.profile.top.ProfilePresenter

class PolicyStatusesCoroutine(private val presenter: ProfilePresenter) {
    suspend operator fun invoke() {
        presenter.cardRepository.value.requestPolicy()
    }
}
