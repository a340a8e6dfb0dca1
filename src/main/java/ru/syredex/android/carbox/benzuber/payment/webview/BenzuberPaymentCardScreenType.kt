/*
 * Lists which card flow the payment web view screen is opened for.
 */
package ru.syredex.android.carbox.benzuber.payment.webview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class BenzuberPaymentCardScreenType : Parcelable {
    PAYMENT,
    ADD_CARD_ONBOARDING,
    ADD_CARD_PROFILE
}
