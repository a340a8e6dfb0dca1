/*
 * Hosts PayByOrderFragment in a container below a toolbar that has a back arrow and a help menu
 * leading to PayByOrderAboutActivity. When the screen is launched through createIntent with a
 * notification ID, onCreate reports an OPEN event for that ID and tracking ID, then cancels the
 * notification. The value -1 in the ID extra means the screen was not opened from a notification.
 * The fragment is added only on the first creation, so a recreated activity keeps the instance the
 * fragment manager restores.
 */
package ru.syredex.android.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.notification.NotificationModel
import unnamed.AppUtils
import ru.syredex.android.order.about.PayByOrderAboutActivity

class PayByOrderActivity : AppCompatActivity(R.layout.activity_container) {

    private fun setupToolbar() = with(findViewById<Toolbar>(R.id.app_toolbar)) {
        setTitle(R.string.pay_by_order_title)
        setNavigationOnClickListener { onNavigationClick(it) }
        inflateMenu(R.menu.menu_pay_by_order)
        // Returning true marks the item click as handled. Any item other than action_help returns
        // false.
        setOnMenuItemClickListener(::onHelpMenuClick)
    }

    private fun onNavigationClick(v: View) {
        onBackPressed()
    }

    private fun onHelpMenuClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_help -> {
                startActivity(Intent(this, PayByOrderAboutActivity::class.java))
                true
            }
            else -> {
                false
            }
        }
    }

    private fun handleNotificationIntent() {
        // A missing extras bundle or a missing key both give -1 and "". For example,
        // createIntent(context) with its defaults stores -1, so no tracking happens.
        val notificationId = intent.extras?.getInt("EXTRA_NOTIFICATION_ID", -1) ?: -1
        val trackingId = intent.extras?.getString("EXTRA_NOTIFICATION_TRACKING_ID", "") ?: ""

        if (notificationId != -1) {
            App.appComponent.createNotificationHelper().trackEvent(
                notificationId,
                trackingId,
                NotificationModel.TrackEventType.OPEN
            )

            // The cancel call uses the same ID that was tracked, which removes that notification.
            NotificationManagerCompat.from(this).cancel(notificationId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        handleNotificationIntent()

        AppUtils.setupActivity(this)

        // savedInstanceState is null only on the first creation. After recreation the fragment
        // manager restores the fragment itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            with(supportFragmentManager.beginTransaction()) {
                add(
                    R.id.flContainer,
                    PayByOrderFragment()
                )
                commit()
            }
        }
    }

    companion object {

        /**
         * The default arguments write the "no notification" values, -1 and "", so
         * handleNotificationIntent skips tracking.
         */
        fun createIntent(context: Context, notificationId: Int = -1, trackingId: String = ""): Intent {
            return Intent(context, PayByOrderActivity::class.java).apply {
                putExtra("EXTRA_NOTIFICATION_ID", notificationId)
                putExtra("EXTRA_NOTIFICATION_TRACKING_ID", trackingId)
            }
        }
    }
}
