/*
 * Uploads the selected file uri against the presenter's vehicle plate, passing along true and the
 * presenter's analytics.
 */
package unnamed

import android.net.Uri
import ru.syredex.android.osago.policy.info.OsagoPhotoPresenter

class OsagoPhotoFileSelectedCoroutine(
    private val presenter: OsagoPhotoPresenter,
    private val uri: Uri
) {

    suspend operator fun invoke() {
        // When vehiclePlate is null, the selection is ignored and nothing is uploaded.
        presenter.vehiclePlate?.let { vehiclePlate ->
            presenter.repository.upload(vehiclePlate, uri, true, presenter.analytics)
        }
    }
}
