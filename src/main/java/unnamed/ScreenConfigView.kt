package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/** A configurable screen: ScreenConfigPresenter gives it the texts of its screen config by text id. */
interface ScreenConfigView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTextFields(fields: Map<String, PrefillValue>)
}

/** A configured text as the screens show it: the text and its links (TextInfo). */
typealias PrefillValue = TextInfo

/** This config text as a [PrefillValue]: the text itself, with no links marked in it. */
fun String.toPrefillValue(): PrefillValue = TextInfo(this, emptyList())
