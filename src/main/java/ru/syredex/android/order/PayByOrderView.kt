/*
 * Declares the pay-by-order screen's view and the command queue that Moxy places between the
 * presenter and it. Each PayByOrderViewState method repeats the strategy of its interface method.
 * State such as loading, visibility, texts and the bottom bar keeps the latest call per tag and is
 * replayed to a recreated view. Navigation, the permission request, the keyboard and setUin go
 * once to the attached view.
 */
package ru.syredex.android.order

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.syredex.android.order.entity.PayByOrderInfo
import ru.syredex.android.order.entity.PaymentNumberInfo
import unnamed.CommandViewState

/**
 * The pay-by-order input screen: the UIN field, its error and placeholder texts, and the screens it
 * opens.
 */
interface PayByOrderView : MvpView {

    @AddToEndSingle
    fun setLoading(isShow: Boolean)

    @OneExecution
    fun setResultOk()

    @OneExecution
    fun openQrScanner()

    /**
     * setUin runs once, so a recreated view is not sent this value again.
     */
    @OneExecution
    fun setUin(uin: String)

    @AddToEndSingle
    fun setQrScanVisible(isShow: Boolean)

    @AddToEndSingle
    fun setOfferVisible(isShow: Boolean)

    @OneExecution
    fun hideKeyboard()

    @OneExecution
    fun openPaidScreen(uin: String, infoData: PaymentNumberInfo?)

    @AddToEndSingle
    fun showUinInput()

    /**
     * showNotFoundText and showNotFoundRes have separate tags, so a recreated view can receive
     * both the last text-titled and the last resource-titled message.
     */
    @AddToEndSingle
    fun showNotFoundText(title: String, description: Int)

    @AddToEndSingle
    fun showNotFoundRes(title: Int, description: Int)

    /**
     * showUinError and showUinInput use separate tags, so the last call of each is replayed, in
     * the order they were last made.
     */
    @AddToEndSingle
    fun showUinError()

    @AddToEndSingle
    fun setBottomBarEnabled(isEnable: Boolean)

    @OneExecution
    fun requestCameraPermission()

    @OneExecution
    fun openPrepay(infoData: PayByOrderInfo)
}

/**
 * Every method forwards to the view method of the same name, under a tag equal to that name and
 * the strategy its interface method is annotated with. When one annotation changes, the matching
 * strategy here needs the same change.
 */
class PayByOrderViewState : CommandViewState<PayByOrderView>(), PayByOrderView {

    override fun setLoading(isShow: Boolean) =
        command("setLoading", AddToEndSingleStrategy::class.java) { it.setLoading(isShow) }

    override fun setResultOk() =
        command("setResultOk", OneExecutionStateStrategy::class.java) { it.setResultOk() }

    override fun openQrScanner() =
        command("openQrScanner", OneExecutionStateStrategy::class.java) { it.openQrScanner() }

    override fun setUin(uin: String) =
        command("setUin", OneExecutionStateStrategy::class.java) { it.setUin(uin) }

    override fun setQrScanVisible(isShow: Boolean) =
        command("setQrScanVisible", AddToEndSingleStrategy::class.java) { it.setQrScanVisible(isShow) }

    override fun setOfferVisible(isShow: Boolean) =
        command("setOfferVisible", AddToEndSingleStrategy::class.java) { it.setOfferVisible(isShow) }

    override fun hideKeyboard() =
        command("hideKeyboard", OneExecutionStateStrategy::class.java) { it.hideKeyboard() }

    override fun openPaidScreen(uin: String, infoData: PaymentNumberInfo?) =
        command("openPaidScreen", OneExecutionStateStrategy::class.java) { it.openPaidScreen(uin, infoData) }

    override fun showUinInput() =
        command("showUinInput", AddToEndSingleStrategy::class.java) { it.showUinInput() }

    override fun showNotFoundText(title: String, description: Int) =
        command("showNotFoundText", AddToEndSingleStrategy::class.java) { it.showNotFoundText(title, description) }

    override fun showNotFoundRes(title: Int, description: Int) =
        command("showNotFoundRes", AddToEndSingleStrategy::class.java) { it.showNotFoundRes(title, description) }

    override fun showUinError() =
        command("showUinError", AddToEndSingleStrategy::class.java) { it.showUinError() }

    override fun setBottomBarEnabled(isEnable: Boolean) =
        command("setBottomBarEnabled", AddToEndSingleStrategy::class.java) { it.setBottomBarEnabled(isEnable) }

    override fun requestCameraPermission() =
        command("requestCameraPermission", OneExecutionStateStrategy::class.java) { it.requestCameraPermission() }

    /**
     * openPrepay carries the found debt's info; because it is one-shot, it is not repeated to a
     * view that attaches later.
     */
    override fun openPrepay(infoData: PayByOrderInfo) =
        command("openPrepay", OneExecutionStateStrategy::class.java) { it.openPrepay(infoData) }
}
