/*
 * Deletes one photo through the request factory; on success it stores the returned policy and
 * redraws the list without that photo, and on failure it passes the error to showLoadError.
 */
package unnamed

import ru.syredex.android.profile.transport.policy.edit.PolicyEditingPresenter

suspend fun PolicyEditingPresenter.deletePhoto(id: Long) {
    viewState.showProgress()

    when (val result = htmlRequestFactory.deletePolicyPhoto(id)) {
        is Result2.Failure -> showLoadError(result.value)
        is Result2.Success -> {
            val policy = result.value

            // Hide progress bar
            viewState.hideProgress()

            this.policy = policy

            // Remove photo item from list
            val items = photoItems!!.filter { vo ->
                vo !is PhotoVo || vo.image.id != id
            }

            // Show updated photo items
            viewState.showPhotoItems(buildPhotoItems(items))
            photoItems = items
        }
    }
}
