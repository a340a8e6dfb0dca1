/*
 * Hosts the flow for adding a document. onCreate reads the document type from the extras that
 * createIntent writes, and places the matching fragment in the container on a fresh start only.
 * submitDocument passes the entered numbers to the presenter. The presenter answers through the
 * AddingView methods: the loader, an error payload, a captcha dialog, or opening the new item in
 * MainActivity. The captcha's answer comes back through the presenter's result registry, which
 * onCreate registers on the fragment manager. Leaving with an empty back stack goes through
 * finishAdding.
 */
package ru.syredex.android.profile.top.adding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import unnamed.AppUtils
import unnamed.CaptchaUtils
import unnamed.UrlArgs
import unnamed.registerResultListener
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.main.MainActivity
import ru.syredex.android.profile.top.ProfilePresenter.DocumentType
import ru.syredex.android.registration.inner.AddDlFragment
import ru.syredex.android.registration.inner.AddGrzFragment
import ru.syredex.android.registration.inner.organization.AddOrganizationFragment

class AddingActivity : MvpAppCompatActivity(R.layout.activity_adding), AddingView {

    /**
     * The intent extras become the presenter's arguments as soon as the presenter is created, so
     * they are ready when the view first attaches. A null intent or missing extras gives an empty
     * bundle.
     */
    private val presenter: AddingPresenter by moxyPresenter {
        App.appComponent.addingPresenter().apply {
            arguments = intent?.extras ?: Bundle.EMPTY
        }
    }

    /**
     * Set in onCreate from the intent. It stays false unless the caller passed isRegistration =
     * true to createIntent.
     */
    private var isRegistration: Boolean = false

    override fun showLoading() {
        LoadingDialog.show(supportFragmentManager)
    }

    /** A failed request: its payload (message, action) is opened like any other. */
    override fun showError(payload: Bundle) = openFromPayload(payload)

    override fun openFromPayload(payload: Bundle) {
        AppUtils.startActivitySafely(this, AppUtils.createPayloadIntent(payload, this))
    }

    override fun openTargetItem(id: Long) {
        startActivity(MainActivity.createIntent(this, "tag_fines", bundleOf("target_item_id" to id)))
    }

    override fun hideLoading() {
        LoadingDialog.dismiss(supportFragmentManager)
    }

    override fun showCaptcha(args: UrlArgs, key: String) {
        CaptchaUtils.createCaptchaFragment(WebViewCaptchaFragment.Companion, args, key).show(supportFragmentManager, null)
    }

    /**
     * In a registration flow the user is taken to the fines tab of MainActivity before this screen
     * closes. Otherwise the screen only finishes.
     */
    fun finishAdding() {
        if (isRegistration) startActivity(MainActivity.createIntent(this, "tag_fines"))
        finish()
    }

    override fun onBackPressed() {
        // Fragments on the back stack are popped first. Only from the root fragment does back end
        // the flow, through finishAdding.
        if (supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
        } else {
            finishAdding()
        }
    }

    // A transport is added when both the STS and the plate are given, otherwise a driver licence
    fun submitDocument(sts: String? = null, grz: String? = null, dl: String? = null) {
        // For example, sts = "a" with grz = "b" adds a transport, and dl = "c" adds a licence.
        // Only sts, or no arguments, does nothing. If all three are given, the transport wins.
        if (grz != null && sts != null) {
            presenter.addTransport(sts, grz)
        } else if (dl != null) {
            presenter.addDl(dl)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setupActivity(this)
        // The listener is registered on every creation, including after recreation, so a captcha
        // answer still reaches the presenter.
        registerResultListener(presenter.captchaResults, supportFragmentManager)
        isRegistration = intent.extras?.getBoolean("argument_is_registration") ?: false
        // On recreation the fragment manager restores the fragment that was already placed, so a
        // second replace would throw away its state.
        if (savedInstanceState == null) {
            // The type travels as its ordinal; a missing one falls back to orDefault (0, TRANSPORT).
            val documentType = DocumentType.entries[AppUtils.orDefault(intent.extras?.getInt("argument_document_type"))]

            val fragment: Fragment = when (documentType) {
                DocumentType.DL -> {
                    // The fallback applies only when there are no extras at all. For a missing key
                    // getInt returns 0.
                    val from = intent?.extras?.getInt("argument_from") ?: R.string.event_add_dl_screen_from_deeplink
                    AddDlFragment.newInstance(false, from)
                }
                DocumentType.TRANSPORT -> AddGrzFragment.create(false)
                DocumentType.ORGANIZATION -> AddOrganizationFragment()
                else -> throw IllegalArgumentException()
            }

            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.flContainer, fragment)
            transaction.commit()
        }
    }

    companion object {

        /**
         * The document type is stored as its ordinal and must match DocumentType.entries in
         * onCreate. The notification id and tracking id travel in the same bundle the presenter
         * gets as its arguments.
         */
        fun createIntent(
            context: Context,
            type: DocumentType,
            notificationId: Int = -1,
            trackingId: String = "",
            isRegistration: Boolean = false,
            from: Int = R.string.event_add_dl_screen_from_deeplink
        ): Intent {
            return Intent(context, AddingActivity::class.java).apply {
                putExtra("argument_document_type", type.ordinal)
                putExtra("EXTRA_NOTIFICATION_ID", notificationId)
                putExtra("EXTRA_NOTIFICATION_TRACKING_ID", trackingId)
                putExtra("argument_is_registration", isRegistration)
                putExtra("argument_from", from)
            }
        }
    }
}
