package unnamed

import moxy.viewstate.strategy.AddToEndSingleStrategy

/** The Moxy view state of ScreenConfigView: the latest texts are replayed to a view that attaches. */
class ScreenConfigViewState : CommandViewState<ScreenConfigView>(), ScreenConfigView {

    override fun setTextFields(fields: Map<String, PrefillValue>) =
        command("setTextFields", AddToEndSingleStrategy::class.java) { it.setTextFields(fields) }
}
