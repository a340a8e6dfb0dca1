package unnamed

import android.content.Intent
import android.os.Bundle
import moxy.MvpView
import ru.syredex.android.common.entities.Policy

/**
 * The policy editing screen as PolicyEditingPresenter drives it (PolicyEditingFragment).
 */
interface PolicyEditingView : MvpView {
    /** An error payload; the screen shows its message. */
    fun startIntentFromBundle(bundle: Bundle)

    /** The policy was deleted. */
    fun showMessage()

    fun showLoadingDialog()

    fun hideLoadingDialog()

    fun showErrorDialog()

    fun showPhotos(list: List<Any>)

    fun openIntent(intent: Intent)

    fun launchPhotoPicker()

    fun showPolicy(policy: Policy)

    fun showDeleteDialog()

    /** The menu of one photo (open or delete). */
    fun showImageDetails(imageId: Long)

    fun requestCameraPermission()
}
