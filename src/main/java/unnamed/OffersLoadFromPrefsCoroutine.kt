/*
 * Loads cached context offers from preferences into the repository state for the given screen.
 * Fines and taxes each use their own key and state holder, and any other kind goes to logAndThrow.
 */
package unnamed

suspend fun loadFromPrefs(offersManager: ContextOffersRepository, screen: ListKind) {
  when (screen) {
    ListKind.FINE_LIST -> {
      val offers = offersManager.readOffers("pref_fines_context_offers")
      offersManager.fineOffers.value = offers
    }
    ListKind.TAX_LIST -> {
      val offers = offersManager.readOffers("pref_taxes_context_offers")
      offersManager.taxOffers.value = offers
    }
    else -> logAndThrow(screen, " not supported for loadContextOffers", "screen ")
  }
}
