package unnamed

/** The bank card screen's way to the card API (DeleteCardCoroutine deletes through it). */
class BankCardInteractor(val cardRepository: BankCardRepository)
