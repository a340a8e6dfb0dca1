/*
 * Fills the not-enough-data dialog and sends its report. On first attach it picks header and hint
 * resources by payment type, wires the listeners, sets the send button from the stored text and
 * logs an analytics event. The click builds a report flagged as not-enough-data with the typed
 * message and sends it through the router's storage, then either shows the error or shows success
 * and closes.
 */
package ru.syredex.android.common.ui.dialog.not_enough

import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataResult
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.EventTracker as AnalyticsManager
import unnamed.DispatcherProvider
import unnamed.DisputeReason
import unnamed.ErrorMessages
import unnamed.NotEnoughDataView
import unnamed.PaymentType
import unnamed.ResourceProvider
import unnamed.Result
import unnamed.StorageHolder
import unnamed.TaxDataBundle

class NotEnoughDataPresenter(
    dispatchers: DispatcherProvider,
    private val resources: AnalyticsManager,
    private val router: StorageHolder?,
    private val stringProvider: ResourceProvider
) : BaseCoroutinePresenter<NotEnoughDataView>(dispatchers) {

    /**
     * Starts empty, so the first attach disables sending until onTextChanged stores non-empty
     * text.
     */
    private var text = ""

    lateinit var args: TaxDataBundle

    override fun onFirstViewAttach() {
        // FINE uses the general texts when flag is true and the license texts otherwise, and ROAD
        // shares the general texts with a flagged FINE.
        val (headerText, subheadText) = when (args.type) {
            PaymentType.FINE -> {
                if (args.flag) {
                    Pair(R.string.not_enough_data_title, R.string.not_enough_data_hint)
                } else {
                    Pair(R.string.not_enough_license_data_title, R.string.not_enough_license_data_hint)
                }
            }
            PaymentType.TAX -> {
                Pair(R.string.not_enough_tax_data_title, R.string.not_enough_tax_data_hint)
            }
            PaymentType.ROAD -> {
                Pair(R.string.not_enough_data_title, R.string.not_enough_data_hint)
            }
        }

        viewState.setTexts(headerText, subheadText)
        viewState.setListeners()

        viewState.setEnableSendButton(text.isNotEmpty())

        resources.trackEventById(R.string.payment_enough_data)
    }

    /** The text typed so far; sending is enabled while it is not empty. */
    fun onTextChanged(text: String) {
        this.text = text
        viewState.setEnableSendButton(text.isNotEmpty())
    }

    /**
     * Sends the text as the user's report on this debt (not enough data), the way the incorrect
     * data dialog sends its reasons: on success the dialog shows success and closes, on failure it
     * shows the error and stays open.
     */
    fun onButtonClicked(text: String) {
        this.text = text
        // Without a router or its storage the click only records the text, so nothing is sent and
        // neither the keyboard nor the progress changes.
        val api = router?.storage ?: return
        // The report maps the not-enough-data reason to true and the message reason to the text,
        // and a null uin goes out as an empty string.
        val result = IncorrectDataResult(
            stringProvider.getString(2131952447),
            mapOf(DisputeReason.NOT_ENOUGH_DATA.key to true, DisputeReason.MESSAGE.key to text),
            args.uin.orEmpty(),
        )
        presenterScope.launch {
            viewState.hideKeyboard()
            viewState.showProgress()
            when (val response = api.sendIncorrectData(args.id, args.type.value, result)) {
                is Result.Failure -> viewState.showError(ErrorMessages.getErrorIconAndMessage(stringProvider, response.error).second)
                is Result.Success -> {
                    viewState.showSuccess()
                    viewState.closeDialog()
                }
            }
        }
    }
}
