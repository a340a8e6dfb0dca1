/*
 * Two offer kinds, each paired with a lowercase string value.
 */
package unnamed

enum class OfferKind(val value: String) {
    RSA("rsa"),
    OFFER("offer");

    companion object
}
