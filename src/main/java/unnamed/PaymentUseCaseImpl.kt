package unnamed

/**
 * The SBP payment's interactor that the v2 SBP and recurring payment presenters take (the SBP factory builds it from
 * the API); none of their code calls a member of it.
 */
class PaymentUseCaseImpl(val api: BackendApi)
