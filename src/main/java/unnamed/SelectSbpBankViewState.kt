package unnamed

import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The Moxy view state of SelectSbpBankView: screen state keeps its latest call for replay; the
 * result, search and close calls reach only the views attached now.
 */
class SelectSbpBankViewState : CommandViewState<SelectSbpBankView>(), SelectSbpBankView {
    private val latest = AddToEndSingleTagStrategy::class.java
    private val once = SkipStrategy::class.java

    override fun setLoading(loading: Boolean) = command("setLoading", latest) { it.setLoading(loading) }

    override fun setButtonsVisible(visible: Boolean) = command("setButtonsVisible", latest) { it.setButtonsVisible(visible) }

    override fun submitItems(items: List<Any>) = command("submitItems", latest) { it.submitItems(items) }

    override fun showState(state: DialogResult) = command("showState", once) { it.showState(state) }

    override fun clearSearch() = command("clearSearch", once) { it.clearSearch() }

    override fun dismissSearch() = command("dismissSearch", once) { it.dismissSearch() }

    override fun close() = command("close", once) { it.close() }
}
