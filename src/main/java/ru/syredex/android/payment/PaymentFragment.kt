/*
 * Routes the payment screen to one of three concrete payment screens. createArguments packs
 * payment data, optional UIN data, the chosen PaymentType and, for SBP, a payment id and
 * transaction id into a Bundle under fixed keys. On first creation, onCreate calls
 * navigateToPayment, which reads those keys back and follows the NavController action that matches
 * the type.
 */
package ru.syredex.android.payment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import ru.syredex.android.R
import ru.syredex.android.payment.entities.PaymentData
import ru.syredex.android.payment.googlepay.PaymentGoogleFragment
import ru.syredex.android.payment.sbp.PaymentSbpFragment
import ru.syredex.android.payment.web.PaymentWebFragment
import ru.syredex.android.uin.entity.UinInfoNumberData

/**
 * Фрагмент экрана оплаты. Выполняет роль контейнера,
 * в зависимости от параметров запуска переходит на тот или иной тип оплаты.
 */
class PaymentFragment : Fragment() {

    /**
     * Selects the destination screen. It is stored in the Bundle as a Serializable and cast back
     * on read.
     */
    enum class PaymentType {
        PAYMENT_TYPE_WEB,
        PAYMENT_TYPE_GOOGLE_PAY,
        PAYMENT_TYPE_SBP
    }

    /**
     * Throws IllegalArgumentException when the fragment has no arguments at all. If payment data
     * is absent or fails isValid, nothing happens and the fragment stays on screen.
     */
    private fun navigateToPayment() {
        // Переходим к фрагменту выбранного типа оплаты.
        arguments?.run {
            val paymentData = getParcelable<PaymentData>("extra_payment_data")
            val numberData = getParcelable<UinInfoNumberData>("extra_payment_uin")
            // Casting to the non-null PaymentType throws if the type key is missing.
            val paymentType = getSerializable("extra_payment_type") as PaymentType
            // createArguments may store null for the id. getInt then falls back to 0, so non-SBP
            // launches read 0 here.
            val paymentId = getInt("extra_payment_id")
            val paymentTransactionId = getString("extra_payment_transaction_id")
            if (paymentData != null && paymentData.isValid()) {
                when (paymentType) {
                    PaymentType.PAYMENT_TYPE_WEB -> {
                        findNavController().navigate(
                            R.id.action_paymentFragment_to_paymentWebFragment,
                            PaymentWebFragment.createArguments(paymentData, numberData)
                        )
                    }
                    PaymentType.PAYMENT_TYPE_GOOGLE_PAY -> {
                        findNavController().navigate(
                            R.id.action_paymentFragment_to_paymentGoogleFragment,
                            PaymentGoogleFragment.createArguments(paymentData, numberData)
                        )
                    }
                    // Only SBP forwards the payment id and transaction id; the web and Google Pay
                    // screens get just the payment and UIN data.
                    PaymentType.PAYMENT_TYPE_SBP -> {
                        findNavController().navigate(
                            R.id.action_paymentFragment_to_paymentSbpFragment,
                            PaymentSbpFragment.createArguments(
                                paymentData, numberData, paymentId, paymentTransactionId
                            )
                        )
                    }
                }
            }
        } ?: throw IllegalArgumentException()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Navigation runs only when the fragment is first created, not when it is recreated from
        // saved state, so a restore does not push the payment screen a second time.
        if (savedInstanceState == null) {
            navigateToPayment()
        }
    }

    /**
     * The keys written here must match the ones read in navigateToPayment. Omitting integer stores
     * null, which is read back as 0.
     */
    companion object {
        /**
         * @param integer если [PaymentType.PAYMENT_TYPE_SBP] то это идентификатор оплаты по СБП
         * @param s если [PaymentType.PAYMENT_TYPE_SBP] то это идентификатор транзакции по СБП
         */
        fun createArguments(
            paymentData: PaymentData,
            data: UinInfoNumberData? = null,
            paymentType: PaymentType,
            integer: Int? = null,
            s: String? = null
        ): Bundle = bundleOf(
            "extra_payment_data" to paymentData,
            "extra_payment_uin" to data,
            "extra_payment_type" to paymentType,
            "extra_payment_id" to integer,
            "extra_payment_transaction_id" to s
        )
    }
}
