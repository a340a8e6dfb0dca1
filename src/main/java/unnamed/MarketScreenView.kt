package unnamed

import android.os.Bundle
import androidx.annotation.ColorRes
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The service screen (MarketScreenFragment): its list, summary slots, message, button and payment
 * method stay; loading, content and load error, the dialogs it opens, its result and its close are
 * one-shot (as its view state, PaymentViewState6, runs them).
 */
interface MarketScreenView : MvpView {

    @AddToEndSingle
    fun showItems(items: List<Any>)

    @AddToEndSingle
    fun showMessage(text: String?)

    @AddToEndSingle
    fun showMapRegion(top: Float, alpha: Float, color: Int)

    @AddToEndSingle
    fun setProgressVisible(visible: Boolean)

    @AddToEndSingle
    fun showStatusMessage(message: String, @ColorRes color: Int, @ColorRes bg: Int)

    @OneExecution
    fun showLoading()

    @OneExecution
    fun hideContent()

    @OneExecution
    fun showLoadError(error: Bundle)

    @AddToEndSingle
    fun setRefreshing(refreshing: Boolean)

    @AddToEndSingle
    fun showPaymentSuccess(image: ImageSource, text: String)

    @AddToEndSingle
    fun showSummary(
        item1: Pair<String, String>?,
        item2: Pair<String, String>?,
        item3: Pair<String, String>?,
        selectedItem: Int?,
    )

    @OneExecution
    fun showDocument(document: TaxInfo)

    @OneExecution
    fun openRemoveDialog(args: ExtraServiceDialogArgs, requestId: String)

    @OneExecution
    fun showCaptcha(captchaParams: SelectResult)

    @OneExecution
    fun showRecipientDialog(recipients: Args3, requestKey: String)

    @OneExecution
    fun closeScreen()

    @OneExecution
    fun showError(args: MarketOptionInfoContract.Args)

    @OneExecution
    fun showStatus(status: ExternalStateListener, requestKey: String)
}
