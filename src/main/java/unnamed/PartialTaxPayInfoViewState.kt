package unnamed

import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The Moxy view state of PartialTaxPayInfoView; both commands run once.
 */
class PartialTaxPayInfoViewState : CommandViewState<PartialTaxPayInfoView>(), PartialTaxPayInfoView {
    private val once = OneExecutionStateStrategy::class.java

    override fun onClose() = command("onClose", once) { it.onClose() }

    override fun dismissView() = command("dismissView", once) { it.dismissView() }
}
