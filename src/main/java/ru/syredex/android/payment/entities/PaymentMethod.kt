package ru.syredex.android.payment.entities

/**
 * The way a payment is made (card, Google Pay, SBP), under the name the prepay and payment screens
 * use; [PaymentType] holds the constants.
 */
typealias PaymentMethod = PaymentType
