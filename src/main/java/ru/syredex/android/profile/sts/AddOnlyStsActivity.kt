/*
 * An activity that shows one fragment at a time in flContainer, switching between an STS profile
 * screen and an add-STS form as a Moxy presenter calls its view methods. The presenter also drives
 * the loading dialog, payload launches and back navigation. submitSts passes an entered value to
 * the presenter.
 */
package ru.syredex.android.profile.sts

import android.content.Context
import android.content.Intent
import android.os.Bundle

import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter

import ru.syredex.android.R
import unnamed.AppUtils
import ru.syredex.android.common.app.App
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.profile.transport.sts.StsFragment
import ru.syredex.android.registration.inner.sts.AddStsFragmentDefault
import unnamed.AddOnlyStsView

class AddOnlyStsActivity :
    MvpAppCompatActivity(R.layout.activity_adding),
    AddOnlyStsView {
    /**
     * moxyPresenter creates the presenter through the app component and initializes it once from
     * the intent extras.
     */
    private val presenter by moxyPresenter {
        App.appComponent.addOnlyStsPresenter().apply {
            // Bundle.EMPTY stands in when the intent or its extras are null, so initialize always
            // gets a bundle.
            initialize(intent?.extras ?: Bundle.EMPTY)
        }
    }

    override fun showLoading() {
        LoadingDialog.show(supportFragmentManager)
    }

    override fun showStsProfile(transportId: Long, stsId: Long) {
        // replace rather than add, so any earlier fragment in the container is removed first.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer, StsFragment.newInstance(transportId, stsId))
            .commit()
    }

    override fun launchPayload(payload: Bundle) {
        AppUtils.launchIntent(this, AppUtils.createIntentFromPayload(payload, this))
    }

    override fun navigateBack() {
        onBackPressed()
    }

    override fun showAddSts(transportId: Long, grz: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer, AddStsFragmentDefault.newInstance(grz, false, false, true))
            .commit()
    }

    override fun hideLoading() {
        LoadingDialog.dismiss(supportFragmentManager)
    }

    fun submitSts(sts: String) {
        presenter.submit(sts)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setupSystemBars(this)
    }
    companion object {
        /**
         * With no arguments beyond transportId, the extras carry -1 and an empty tracking id, so
         * all three keys are always present.
         */
        fun createIntent(context: Context, transportId: Long, notificationId: Int = -1, trackingId: String = "") : Intent {
            return Intent(context, AddOnlyStsActivity::class.java).apply {
                putExtra("EXTRA_NOTIFICATION_ID", notificationId)
                putExtra("EXTRA_NOTIFICATION_TRACKING_ID", trackingId)
                putExtra("argument_transport_id", transportId)
            }
        }
    }
}
