/*
 * Single error kind, carrying a fixed string value.
 */
package unnamed

enum class PaymentErrorKind(val value: String) {
    PAYMENT_ERROR("payment-error")
}
