/*
 * Forwards each PolicyEditingView call to command, with the method's own name as tag, a strategy
 * class and a lambda that repeats the call on a view with the same arguments. Only showPhotos and
 * showPolicy pass AddToEndSingleStrategy; the other ten pass OneExecutionStateStrategy.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.syredex.android.common.entities.Policy

/**
 * Moxy's view state for PolicyEditingPresenter: the policy and its photos are kept for a view that
 * attaches later; dialogs, intents and messages are delivered once.
 */
class PolicyEditingViewState : CommandViewState<PolicyEditingView>(), PolicyEditingView {
    override fun startIntentFromBundle(bundle: Bundle) =
        command("startIntentFromBundle", OneExecutionStateStrategy::class.java) { it.startIntentFromBundle(bundle) }

    override fun showMessage() = command("showMessage", OneExecutionStateStrategy::class.java) { it.showMessage() }

    override fun showLoadingDialog() = command("showLoadingDialog", OneExecutionStateStrategy::class.java) { it.showLoadingDialog() }

    override fun hideLoadingDialog() = command("hideLoadingDialog", OneExecutionStateStrategy::class.java) { it.hideLoadingDialog() }

    override fun showErrorDialog() = command("showErrorDialog", OneExecutionStateStrategy::class.java) { it.showErrorDialog() }

    /**
     * The lambda captures list itself, not a copy, so a replay passes the same list object.
     */
    override fun showPhotos(list: List<Any>) = command("showPhotos", AddToEndSingleStrategy::class.java) { it.showPhotos(list) }

    override fun openIntent(intent: Intent) = command("openIntent", OneExecutionStateStrategy::class.java) { it.openIntent(intent) }

    override fun launchPhotoPicker() = command("launchPhotoPicker", OneExecutionStateStrategy::class.java) { it.launchPhotoPicker() }

    override fun showPolicy(policy: Policy) = command("showPolicy", AddToEndSingleStrategy::class.java) { it.showPolicy(policy) }

    override fun showDeleteDialog() = command("showDeleteDialog", OneExecutionStateStrategy::class.java) { it.showDeleteDialog() }

    /**
     * The lambda captures imageId, so the delivered call targets the photo chosen when
     * showImageDetails was called.
     */
    override fun showImageDetails(imageId: Long) =
        command("showImageDetails", OneExecutionStateStrategy::class.java) { it.showImageDetails(imageId) }

    override fun requestCameraPermission() =
        command("requestCameraPermission", OneExecutionStateStrategy::class.java) { it.requestCameraPermission() }
}
