/*
 * Sends data through the navigator's source. When showProgress is true, a loading indicator is
 * shown around the call, and the view is dismissed after success or failure alike.
 */
package unnamed

import ru.syredex.android.fines.list.dialog.HasNotMyFinePresenter

suspend fun HasNotMyFinePresenter.sendDataCoroutine(showProgress: Boolean) {
    if (showProgress)
        viewState.showLoading()

    val response = navigator.source.sendData()

    // With showProgress false, neither outcome changes the view.
    when (response) {
        is Result.Success -> {
            response.value

            if (showProgress) {
                viewState.hideLoading()
                viewState.dismiss()
            }
        }

        is Result.Failure -> {
            response.exception

            if (showProgress) {
                viewState.hideLoading()
                viewState.dismiss()
            }
        }
    }
}
