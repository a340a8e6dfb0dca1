/*
 * When invoked, this suspend block collects the badge repository's transport flow into a
 * TransportDlTableCollector, and it stays suspended for as long as that flow is collected.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import ru.syredex.android.profile.top.ProfileMenuPresenter

class ProfileTransportCollectorJob(
    private val presenter: ProfileMenuPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.badgeRepository.transportDlFlow.collect(TransportDlTableCollector(presenter))
    }
}
