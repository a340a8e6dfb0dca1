package unnamed

import android.os.Bundle
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.syredex.android.configurablefeatures.SimplePayButtonConfig
import ru.syredex.android.payment.PaymentTypesModel

/**
 * One fines tab's list (the page the fines pager shows per document): the items, the pay buttons
 * under them and the screens it opens. PayButtonsViewState is its view state.
 */
interface FinesListView : MvpView {
    /** items replace the shown list; animate runs the change animations. */
    @AddToEndSingle
    fun submitList(items: List<*>, animate: Boolean)

    @AddToEndSingle
    fun initPayButtons(types: PaymentTypesModel.PaymentTypes)

    @AddToEndSingle
    fun initSimplePayButton(config: SimplePayButtonConfig)

    @AddToEndSingle
    fun showPayButtons(visible: Boolean)

    @AddToEndSingle
    fun showSimplePayButtons(visible: Boolean)

    @AddToEndSingle
    fun setTitle(title: String)

    @AddToEndSingle
    fun setSubtitle(subtitle: String)

    @AddToEndSingle
    fun setAmount(amount: String)

    @AddToEndSingle
    fun updateProgressView(progress: FineSyncModel.FineSyncStatus)

    @AddToEndSingle
    fun updatePullToRefreshValues(values: List<String>)

    @AddToEndSingle
    fun setWidgetVisibility()

    @AddToEndSingle
    fun showSupportBanner()

    @OneExecution
    fun showPayButtonError(errorCode: Int)

    @OneExecution
    fun showError(bundle: Bundle)

    @OneExecution
    fun showContent()

    @OneExecution
    fun showLoading()

    @OneExecution
    fun scrollToTop()

    @OneExecution
    fun animateShowSuccessView()

    @OneExecution
    fun animateHideSuccessView()

    @OneExecution
    fun openGooglePlay()

    @OneExecution
    fun showHasNotMyFineDialog()
}
