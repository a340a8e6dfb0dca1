package unnamed

/**
 * Reloads the offers shown next to the fines once a fine sync has finished (FineSyncModel); the
 * graph passes its PaymentHistory.
 */
interface OfferSource {
    fun loadOffers()
}
