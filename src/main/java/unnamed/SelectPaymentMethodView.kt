package unnamed

import moxy.MvpView

/** The payment method sheet (SelectPaymentMethodDialog) as its presenter sees it. */
interface SelectPaymentMethodView : MvpView {
    fun setItems(items: List<Any>)

    fun showMessage(messageRes: Int)
}

/** The Moxy view state of SelectPaymentMethodView: the list keeps its latest call for replay. */
class SelectPaymentMethodViewState : CommandViewState<SelectPaymentMethodView>(), SelectPaymentMethodView {
    override fun setItems(items: List<Any>) =
        command("setItems", moxy.viewstate.strategy.AddToEndSingleTagStrategy::class.java) { it.setItems(items) }

    override fun showMessage(messageRes: Int) =
        command("showMessage", moxy.viewstate.strategy.SkipStrategy::class.java) { it.showMessage(messageRes) }
}
