/*
 * Saves the form for an existing record through the presenter's formatter. On success it replaces
 * the presenter's record, shows a toast and exits through the router; on failure it hands the
 * exception to onLoadError.
 */
package ru.syredex.android.profile.transport.pts

import ru.syredex.android.profile.entities.Pts
import unnamed.Result2
import unnamed.PtsFormatter

internal class ClickAcceptContinuation(
    private val presenter: ProfilePtsPresenter,
    private val pts: Pts,
    private val formData: ProfilePtsPresenter.PtsData,
) {

    suspend operator fun invoke() {
        with(presenter) {
            viewState.showLoading()

            val result = formatter.save(
                PtsFormatter.Params(
                    id = this@ClickAcceptContinuation.pts.id,
                    formData = formData,
                )
            )

            when (result) {
                is Result2.Success -> {
                    val newPts = result.value

                    viewState.hideLoading()
                    pts = newPts
                    viewState.showToast(2131953426)
                    router.exit()
                }
                is Result2.Failure -> onLoadError(result.exception as Exception)
            }
        }
    }
}
