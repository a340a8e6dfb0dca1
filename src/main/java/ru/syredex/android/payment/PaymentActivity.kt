/*
 * Hosts one payment screen: createIntent packs the payment data, optional number info and payment
 * type into extras, and onCreate, on a fresh start only, reads them back and puts either the web
 * or the Google Pay fragment into flContainer. Missing extras or invalid payment data stop startup
 * with an exception. The error fragments later swap themselves into the same container.
 */
package ru.syredex.android.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.syredex.android.R
import ru.syredex.android.common.utils.setStatusBarColor
import ru.syredex.android.order.entity.PaymentNumberInfo
import ru.syredex.android.payment.entities.PaymentData
import ru.syredex.android.payment.googlepay.PaymentGoogleFragment
import ru.syredex.android.payment.web.PaymentWebFragment

class PaymentActivity : AppCompatActivity(R.layout.layout_fragment_container) {
    companion object Launcher {

        /**
         * The extra keys here must match the ones read in showPaymentFragment; CLEAR_TOP closes
         * activities stacked above an existing instance of this activity.
         */
        fun createIntent(
            context: Context,
            paymentData: PaymentData,
            paymentUin: PaymentNumberInfo?,
            paymentType: PaymentType
        ): Intent {
            return Intent(context, PaymentActivity::class.java)
                .apply {
                    putExtra("extra_payment_data", paymentData)
                    putExtra("extra_payment_uin", paymentUin)
                    putExtra("extra_payment_type", paymentType)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
        }
    }

    private fun showPaymentFragment() {
        val data = intent.extras ?: throw IllegalArgumentException()
        val paymentData: PaymentData? = data.getParcelable("extra_payment_data")
        val paymentNumber: PaymentNumberInfo? = data.getParcelable("extra_payment_uin")
        // An absent type extra yields null, and the cast to the non-null PaymentType then throws.
        val paymentType = data.getSerializable("extra_payment_type") as PaymentType

        if (paymentData == null || !paymentData.isValid()) {
            throw IllegalArgumentException()
        }

        // The when covers both enum values, so a new payment type needs a new branch here.
        val fragment = when (paymentType) {
            PaymentType.PAYMENT_TYPE_WEB -> PaymentWebFragment.newInstance(paymentData, paymentNumber)
            PaymentType.PAYMENT_TYPE_GOOGLE_PAY -> PaymentGoogleFragment.newInstance(paymentData, paymentNumber)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(this)

        // After recreation the fragment manager restores the fragment itself, so replacing it
        // again would rebuild it and lose its state.
        if (savedInstanceState == null) {
            showPaymentFragment()
        }
    }

    enum class PaymentType {
        PAYMENT_TYPE_WEB,
        PAYMENT_TYPE_GOOGLE_PAY
    }
}
