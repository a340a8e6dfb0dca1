package unnamed

import moxy.MvpView

/**
 * The rating bottom sheet: the image follows the chosen stars, then the sheet thanks the user or
 * leads to support.
 */
interface AppRateView : MvpView {
    fun showSadImage()
    fun showHappyImage()
    fun showStoreRedirect(rate: Int)
    fun showThankYou()
}
