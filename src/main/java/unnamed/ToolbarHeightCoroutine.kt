package unnamed

import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter

/**
 * Declared suspend because resultFlow.emit is a suspending call.
 */
suspend fun MarketPresenter.updateToolbarHeight(toolbarHeight: Int) {
    resultFlow.emit(toolbarHeight)
}
