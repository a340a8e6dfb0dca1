/*
 * Shows the screen for a paid order, with a description built around the UIN passed in the launch
 * intent. Tapping the bottom bar and pressing back both take the same exit path: open the find
 * screen when order info came with the intent, then close this screen. Each creation records a
 * screen-view analytics event.
 */
package ru.syredex.android.order.paid

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import moxy.MvpAppCompatActivity

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.order.entity.PaymentNumberInfo
import ru.syredex.android.order.find.PayByOrderFindActivity

class PayByOrderPaidActivity : MvpAppCompatActivity(R.layout.activity_pay_by_order_paid) {

    /**
     * Info is optional, because createIntent accepts null. Without it, this only finishes.
     * finish() runs in both cases, so this screen never stays on the back stack after leaving.
     */
    private fun proceedToFind() {
        val info = intent.extras?.getParcelable<PaymentNumberInfo>(ARG_INFO)
        if (info != null) {
            startActivity(PayByOrderFindActivity.createIntent(this, info))
        }

        finish()
    }

    private fun initViews() {
        // The UIN extra is inserted into the description string. If the intent lacks it, null is
        // passed as the format argument.
        findViewById<TextView>(R.id.tvDescription)!!.text = getString(R.string.pay_by_order_paid_description, intent.getStringExtra(
            ARG_UIN))

        findViewById<View>(R.id.bottomBar)!!.setOnClickListener { onBottomBarClick(it) }
    }

    private fun onBottomBarClick(v: View) {
        proceedToFind()
    }

    private fun trackScreenView() {
        App.appComponent.analyticsManager().trackEvent(R.string.event_pay_by_order_paid_screen)
    }

    /**
     * Does not call super. Back follows the same route as the bottom bar instead of just closing.
     */
    override fun onBackPressed() {
        proceedToFind()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
        trackScreenView()
    }

    companion object Launcher {
        private const val ARG_UIN = "extra_uin"
        private const val ARG_INFO = "extra_uin_info"

        fun createIntent(context: Context, uin: String, info: PaymentNumberInfo?): Intent {
            return Intent(context, PayByOrderPaidActivity::class.java)
                    .putExtra(ARG_UIN, uin)
                    .putExtra(ARG_INFO, info)
        }
    }
}
