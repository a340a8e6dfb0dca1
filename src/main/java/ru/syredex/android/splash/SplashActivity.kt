/*
 * A start screen driven by SplashPresenter, which it obtains from App.instance through Moxy. The
 * presenter calls back to ask for the notification permission, show error or support dialogs,
 * queue token sending or open the next screen. Each app screen opened from here finishes this
 * activity, but the system settings do not. Screens shown in flContainer instead of moving on are
 * handled by navigator. It is attached when loading stops or when the activity resumes with back
 * stack entries, and detached on pause or once the back stack empties. Fragment results reach the
 * presenter through the listener registered in onCreate.
 */
package ru.syredex.android.splash

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import moxy.MvpAppCompatActivity
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.notification.SendTokenWorker
import ru.syredex.android.common.ui.dialog.ErrorBottomSheetDialog
import ru.syredex.android.main.MainActivity
import ru.syredex.android.main.OsagoMainActivity
import ru.syredex.android.registration.RegistrationActivity
import ru.syredex.android.registration.welcome.WelcomeActivity
import ru.syredex.android.support.SupportDialogFragment
import unnamed.SplashView

internal class SplashActivity : MvpAppCompatActivity(
    R.layout.layout_fragment_container
), SplashView {

    // presenter

    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        "${SplashPresenter::class.java.name}.presenter",
        { App.instance.splashPresenter }
    )

    private val presenter: SplashPresenter by presenterDelegate

    /** The system's notification prompt; its answer resumes the start in the presenter. */
    private val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        presenter.onHandleNotificationsPermissionResult(granted, false)
    }

    /**
     * Hosts what the start opens in place of going on (the transfer from a backup, the config's first page): attached once loading stops
     * with such a screen handed on, detached when it has closed again; its answer goes to the presenter.
     */
    private val navigator by lazy { unnamed.ActivityNavigator(this, R.id.flContainer) }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on every creation, so results still reach the presenter after the activity is
        // recreated.
        unnamed.AppUtils.registerResultListener(this, presenter, supportFragmentManager)
        supportFragmentManager.addOnBackStackChangedListener { if (supportFragmentManager.backStackEntryCount == 0) navigator.detach() }
    }

    override fun setLoading(loading: Boolean) {
        // A value of true is ignored; attaching waits for loading to end.
        if (!loading) navigator.attach()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // onPause detached the navigator, so it is reattached here only while a hosted screen is
        // still on the back stack.
        if (supportFragmentManager.backStackEntryCount > 0) navigator.attach()
    }

    override fun onPause() {
        super.onPause()
        // Every pause detaches; setLoading(false) or onResumeFragments attach it again.
        navigator.detach()
    }

    // override

    override fun showPermissionsDialog() {
        // Before Android 13 there is no runtime prompt: the current state is the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // areNotificationsEnabled also reports false when the user has turned notifications
            // off in the system settings.
            presenter.onHandleNotificationsPermissionResult(NotificationManagerCompat.from(this).areNotificationsEnabled(), false)
        }
    }

    override fun openSettings() {
        // Opens the general system settings rather than this app's page, and keeps this activity
        // running.
        startActivity(Intent(Settings.ACTION_SETTINGS))
    }

    override fun openOsagoMain() {
        startActivity(OsagoMainActivity.createIntent(this))
        finish()
    }

    override fun openWelcome(type: WelcomeActivity.ServiceType) {
        startActivity(WelcomeActivity.createIntent(this, type))
        finish()
    }

    override fun showErrorDialog(message: String, secondActionText: Int, secondActionType: ErrorBottomSheetDialog.ActionType) {
        // presenter.clickItem is handed to the dialog as its action callback.
        ErrorBottomSheetDialog(this, message, secondActionText, secondActionType, presenter::clickItem).show()
    }

    override fun openRegistration(carId: Long?, vehicleNumber: String?, vehicleRegion: String?) {
        startActivity(RegistrationActivity.createIntent(this, carId = carId, vehicleNumber = vehicleNumber, vehicleRegion = vehicleRegion))
        finish()
    }

    override fun showSupportDialog(text: String) {
        SupportDialogFragment.newInstance(text).show(supportFragmentManager, "SendEmailDialogFragment")
    }

    override fun openMain() {
        startActivity(MainActivity.createIntent(this, isFirstOpen = true))
        finish()
    }

    override fun sendToken() {
        // Returns at once; SendTokenWorker.enqueue schedules the sending.
        SendTokenWorker.enqueue(this)
    }

    // companion

    internal companion object {

        internal fun createIntent(context: Context): Intent {
            return Intent(context, SplashActivity::class.java)
        }
    }
}
