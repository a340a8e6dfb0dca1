/*
 * Runs the passport deletion steps on the presenter's collaborators in a fixed order: sync the
 * passport by id, delete it by number, record a tracking event, then show the content state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import ru.syredex.android.profile.passport.ProfilePassportPresenter

/**
 * Body of the coroutine launched by [ProfilePassportPresenter.deletePassport].
 */
class DeletePassportCoroutine2(private val presenter: ProfilePassportPresenter) {

    suspend operator fun invoke(scope: CoroutineScope) {
        presenter.dialogHandler.syncPassport(presenter.passport.id)
        presenter.errorSink.delete(presenter.passport.number, false)
        presenter.navigator.trackEventById(2131952342)
        presenter.viewState.showContent()
        presenter.sessionStore.ids
    }
}
