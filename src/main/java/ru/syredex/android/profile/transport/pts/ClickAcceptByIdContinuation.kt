/*
 * Saves the form for a record chosen by id through the presenter's helper. On success it stores
 * the returned record in the presenter, shows a toast and leaves the screen; on failure the
 * exception goes to the presenter's onLoadError.
 */
package ru.syredex.android.profile.transport.pts

import unnamed.Result2
import unnamed.PtsHelper

internal class ClickAcceptByIdContinuation(
    private val presenter: ProfilePtsPresenter,
    private val ptsId: Long,
    private val formData: ProfilePtsPresenter.PtsData,
) {

    suspend operator fun invoke() {
        // Inside this block, viewState, helper, pts, router and onLoadError all resolve to the
        // presenter's members.
        with(presenter) {
            viewState.showLoading()

            val result = helper.saveById(
                PtsHelper.Params(
                    id = ptsId,
                    formData = formData,
                )
            )

            when (result) {
                is Result2.Success -> {
                    val newPts = result.value

                    viewState.hideLoading()
                    pts = newPts
                    viewState.showToast(2131953421)
                    router.exit()
                }
                is Result2.Failure -> onLoadError(result.exception as Exception)
            }
        }
    }
}
