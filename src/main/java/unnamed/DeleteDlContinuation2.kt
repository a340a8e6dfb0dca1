/*
 * Steps run in order: loading stays shown until both updates return, then the screen goes back.
 */
package unnamed

import ru.syredex.android.profile.dl.ProfileDlPresenter

internal suspend fun ProfileDlPresenter.deleteDl() {
    viewState.showLoading()
    taxRecordSyncer.syncRecords(dl.id)
    organizationDeleter.updateDocument(dl.number, false)
    viewState.hideLoading()
    router.back()
}
