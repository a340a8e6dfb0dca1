package unnamed

import moxy.MvpView
import ru.syredex.android.common.entities.ContextOffer
import ru.syredex.android.common.ui.dialog.ErrorBottomSheetDialog
import ru.syredex.android.registration.welcome.WelcomeActivity

/**
 * View of SplashPresenter. SplashActivity opens the next screen itself; SplashFragment, hosted by
 * MainActivity, shows the notification offer and leaves navigation to the navigator. Each host
 * overrides what it shows; the rest does nothing there.
 */
interface SplashView : MvpView {
    fun setLoading(loading: Boolean) {}

    fun hideLoading() {}

    fun openSettings() {}

    fun openMain() {}

    fun openOsagoMain() {}

    fun openWelcome(type: WelcomeActivity.ServiceType) {}

    fun openRegistration(carId: Long?, vehicleNumber: String?, vehicleRegion: String?) {}

    fun sendToken() {}

    fun showErrorDialog(message: String, secondActionText: Int, secondActionType: ErrorBottomSheetDialog.ActionType) {}

    fun showSupportDialog(text: String) {}

    fun showSendEmailDialog(email: String) {}

    fun showMessage(message: String) {}

    fun checkNotificationPermission() {}

    fun showPermissionsDialog() {}

    fun showPermissionsDescription(title: String, text: String, allowButtonText: String, image: String, skipButtonText: String?) {}

    fun showContent() {}

    fun showOffer(title: String, description: String, buttonTitle: String, image: String, textStyle: ContextOffer.Text?) {}
}
