package unnamed

import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter

/**
 * Declared suspend because toolbarHeightFlow.emit is a suspending call.
 */
suspend fun MarketPresenter.updateToolbarHeight(toolbarHeight: Int) {
    toolbarHeightFlow.emit(toolbarHeight)
}
