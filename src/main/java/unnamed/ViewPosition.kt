package unnamed

/**
 * The payment method kind under the name the payment error screen and the pay methods list use.
 */
typealias ViewPosition = PaymentMethodType
