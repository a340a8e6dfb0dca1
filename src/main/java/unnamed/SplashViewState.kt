/*
 * Passes each SplashView call to command with a tag and one of the two Moxy strategies held below.
 * Under the latest strategy, calls that share a tag replace each other in the queue, so a view
 * attached later gets only the newest of them.
 */
package unnamed

import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.syredex.android.common.entities.ContextOffer
import ru.syredex.android.common.ui.dialog.ErrorBottomSheetDialog
import ru.syredex.android.registration.welcome.WelcomeActivity

/**
 * The Moxy view state of SplashView (what moxy-compiler generates as SplashView$$State): loading
 * and content are replayed to a view attached later, the one-time screens and dialogs are not.
 */
class SplashViewState : CommandViewState<SplashView>(), SplashView {
    /**
     * Moxy strategy that removes a command from the queue once it has been applied to a view, so
     * it is not delivered again.
     */
    private val once = OneExecutionStateStrategy::class.java
    /**
     * Moxy strategy that removes every queued command with the same tag before it appends the new
     * one, so only one entry per tag is left.
     */
    private val latest = AddToEndSingleTagStrategy::class.java

    /**
     * Shares the tag "loading" with hideLoading. Calling setLoading(true) and then hideLoading()
     * leaves only hideLoading queued for a view attached later.
     */
    override fun setLoading(loading: Boolean) = command("loading", latest) { it.setLoading(loading) }

    override fun hideLoading() = command("loading", latest) { it.hideLoading() }

    override fun openSettings() = command("openSettings", once) { it.openSettings() }

    override fun openMain() = command("openMain", once) { it.openMain() }

    override fun openOsagoMain() = command("openOsagoMain", once) { it.openOsagoMain() }

    override fun openWelcome(type: WelcomeActivity.ServiceType) = command("openWelcome", once) { it.openWelcome(type) }

    override fun openRegistration(carId: Long?, vehicleNumber: String?, vehicleRegion: String?) =
        command("openRegistration", once) { it.openRegistration(carId, vehicleNumber, vehicleRegion) }

    override fun sendToken() = command("sendToken", once) { it.sendToken() }

    override fun showErrorDialog(message: String, secondActionText: Int, secondActionType: ErrorBottomSheetDialog.ActionType) =
        command("showErrorDialog", once) { it.showErrorDialog(message, secondActionText, secondActionType) }

    override fun showSupportDialog(text: String) = command("showSupportDialog", once) { it.showSupportDialog(text) }

    override fun showSendEmailDialog(email: String) = command("showSendEmailDialog", once) { it.showSendEmailDialog(email) }

    override fun showMessage(message: String) = command("showMessage", once) { it.showMessage(message) }

    override fun checkNotificationPermission() = command("checkNotificationPermission", once) { it.checkNotificationPermission() }

    override fun showPermissionsDialog() = command("showPermissionsDialog", once) { it.showPermissionsDialog() }

    /**
     * Unlike the other dialogs, this one uses the latest strategy under its own tag, so a view
     * attached later gets the description again.
     */
    override fun showPermissionsDescription(title: String, text: String, allowButtonText: String, image: String, skipButtonText: String?) =
        command("showPermissionsDescription", latest) { it.showPermissionsDescription(title, text, allowButtonText, image, skipButtonText) }

    override fun showContent() = command("content", latest) { it.showContent() }

    /**
     * Shares the tag "content" with showContent, so whichever of the two came last is the one
     * kept.
     */
    override fun showOffer(title: String, description: String, buttonTitle: String, image: String, textStyle: ContextOffer.Text?) =
        command("content", latest) { it.showOffer(title, description, buttonTitle, image, textStyle) }
}
