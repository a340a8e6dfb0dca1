/*
 * Receives a link intent and, unless its host marks it as an AppsFlyer link, hands it to
 * DeepLinkPresenter, which answers through the DeepLinkView methods. The presenter either has the
 * link's screens opened by startMainScreen, shows an error or support dialog, or closes the screen
 * with finishScreen. The newest intent is kept with setIntent, so a retry from the error sheet
 * handles the same link again.
 */
package ru.syredex.android.deeplink

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.core.app.TaskStackBuilder
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.dialog.ErrorBottomSheetDialog
import unnamed.AppUtils
import unnamed.DeepLinkView
import unnamed.NavigationHolder
import ru.syredex.android.main.MainActivity
import ru.syredex.android.main.OsagoMainActivity
import ru.syredex.android.support.SupportDialogFragment

class DeepLinkActivity : MvpAppCompatActivity(R.layout.activity_deeplink), DeepLinkView {

    companion object IntentFactory {

        fun createIntent(context: Context, deeplink: String): Intent =
                Intent(context, DeepLinkActivity::class.java).apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(deeplink)
                    // NEW_TASK lets this screen be started from a context that is not an activity;
                    // CLEAR_TOP removes screens above an instance already in the task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }

    }

    private val presenter: DeepLinkPresenter by moxyPresenter {
        App.appComponent.deepLinkPresenter()
    }

    private fun isAppsFlyerLink(intent: Intent): Boolean {
        // Links on this host are only logged; the callers then return without setup and without
        // passing the link to the presenter.
        if (intent.data?.host == "sample.onelink.example") {
            AppUtils.log(Log.DEBUG, "Ignoring AppsFlyer deeplink: ${intent.data}")
            return true
        }
        return false
    }

    override fun startMainScreen(intents: List<Intent>, isInsurances : Boolean) {
        // The chosen main screen's parent stack goes under the link's intents, so Back from the
        // last of them walks down to that main screen.
        val mainActivity : Class<*> = if (isInsurances) OsagoMainActivity::class.java else MainActivity::class.java
        TaskStackBuilder.create(this)
            .addParentStack(mainActivity)
            .apply {
                intents.forEach { addNextIntent(it) }
            }
            .startActivities()
    }

    override fun finishScreen() {
        // A link at a cold start (no screen of the app under this one, none took the link's
        // screens) opens the main screen, which then opens them from NavigationHolder.
        if (isTaskRoot && !NavigationHolder.isAttached()) startMainScreen(listOf(MainActivity.createIntent(this)), false)
        finish()
    }

    override fun showSupportDialog(text: String) {
        SupportDialogFragment.newInstance(text)
                .show(supportFragmentManager, "SendEmailDialogFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = getIntent()

        if (isAppsFlyerLink(intent)) {
            return
        }

        AppUtils.setupActivity(this)
        // After a recreation the saved state is non-null, and the link, already handled, is not
        // passed on a second time.
        if (savedInstanceState == null) {
            presenter.handleIntent(getIntent())
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so that the RETRY action in showError handles this newest link, not the one that
        // first started the screen.
        setIntent(intent)

        if (isAppsFlyerLink(intent)) {
            return
        }

        presenter.handleIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        window.setBackgroundDrawable(ColorDrawable(AppUtils.getColor(this, R.color.base_white)))
    }

    override fun showError(errorMessage: String) {
        // RETRY hands the current intent to the presenter again, SUPPORT passes the sheet's
        // payload on, and any other action does nothing.
        ErrorBottomSheetDialog(this, errorMessage) { actionType, payload ->
            when (actionType) {
                ErrorBottomSheetDialog.ActionType.RETRY ->
                    presenter.handleIntent(intent)
                ErrorBottomSheetDialog.ActionType.SUPPORT ->
                    presenter.requestSupport(payload)
                else -> {
                    //Do nothing
                }
            }
        }.show()
    }
}
