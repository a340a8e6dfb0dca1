package ru.syredex.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import ru.syredex.android.R
import ru.syredex.android.payment.PaymentTypesModel
import unnamed.PaymentMethod2
import unnamed.getPaymentMethodResId

/**
 * The pay buttons of a debt screen: the subtitle and the amount, then one RoundedButton per
 * available payment method (the active ones enabled), each with its method's name and icon; the
 * card's is the round button. A click reports the method and whether it is active (online).
 */
class PayButtonsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun interface OnPaymentClickListener {
        fun onPaymentClick(method: PaymentMethod2, isOnline: Boolean)
    }

    private val tvSubtitle = TextView(context)
    private val tvAmount = TextView(context)
    private val buttons = LinearLayout(context).apply { orientation = VERTICAL }
    private var listener: OnPaymentClickListener? = null
    private var roundButtonType = RoundedButton.Alignment.CENTER
    private var roundButtonTitle: String? = null
    private var loading = false
    private var paymentTypes: PaymentTypesModel.PaymentTypes? = null

    init {
        orientation = VERTICAL
        addView(tvSubtitle)
        addView(tvAmount)
        addView(buttons)
    }

    fun setOnPaymentClickListener(listener: OnPaymentClickListener) {
        this.listener = listener
    }

    fun setSubtitle(subtitle: String) {
        tvSubtitle.text = subtitle
    }

    fun setAmount(amount: String) {
        tvAmount.text = amount
    }

    fun setRoundButtonType(type: RoundedButton.Alignment) {
        roundButtonType = type
        forEachButton { it.type = type }
    }

    /** The buttons' title; while loading they are not active. */
    fun setRoundButtonTitle(title: String, loading: Boolean) {
        roundButtonTitle = title
        this.loading = loading
        forEachButton {
            it.title = title
            val isOnline = paymentTypes?.let { types -> (it.tag as PaymentMethod2) in types.activePaymentTypes } == true
            it.setActive(isOnline && !loading)
        }
    }

    /** The round (card) button's icon; the other methods keep their own. */
    fun setIcon(@DrawableRes icon: Int) {
        forEachButton { if (it.tag == PaymentMethod2.CARD) it.icon = icon }
    }

    fun applyPaymentTypes(paymentTypes: PaymentTypesModel.PaymentTypes) {
        this.paymentTypes = paymentTypes
        buttons.removeAllViews()
        paymentTypes.availablePaymentTypes.forEach { method ->
            val isOnline = method in paymentTypes.activePaymentTypes
            buttons.addView(RoundedButton(context, null).apply {
                tag = method
                type = roundButtonType
                title = roundButtonTitle ?: method.value
                subtitle = context.getString(method.getPaymentMethodResId())
                icon = if (method == PaymentMethod2.CARD) R.drawable.ic_app_payment_card else R.drawable.ic_prepay_sbp
                setActive(isOnline && !loading)
                setOnClickListener { listener?.onPaymentClick(method, isOnline) }
            })
        }
    }

    private fun forEachButton(action: (RoundedButton) -> Unit) {
        for (index in 0 until buttons.childCount) action(buttons.getChildAt(index) as RoundedButton)
    }
}
