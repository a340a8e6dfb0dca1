/*
 * Requests an SBP payment link for the presenter's payment and moves the view through loading,
 * success and failure states. It first shows progress and disables the content, then builds a
 * string-keyed parameter map from the payer and payment and passes it to the API. On success the
 * response is stored on the presenter, the payment is marked started and the payment app is opened
 * with the returned link. On failure the error is shown as a bundle. A loading dialog is shown or
 * hidden at each stage only when checkRevolutionNeeded returns true.
 */
package unnamed

import com.squareup.moshi.Types
import ru.syredex.android.R
import ru.syredex.android.loading.bottomsheet.LoadingDialogPresenter
import ru.syredex.android.payment.entities.PaymentSbpResponse
import ru.syredex.android.payment.sbp.PaymentSbpPresenter
import ru.syredex.android.payment.usecase.ServiceInfo

suspend fun paymentUrlCoroutine(presenter: PaymentSbpPresenter) {
    val view = presenter.viewState as PaymentSbpView
    view.setProgressVisible(true)
    view.setContentEnabled(false)
    if (presenter.checkRevolutionNeeded()) {
        view.showLoadingDialog(
            LoadingDialogPresenter.Args(
                true,
                false,
                presenter.resources.getFormattedString(R.string.rf_sbp_check, presenter.args.bank.name),
                "",
                null,
                presenter.loadingAnalyticsParams
            )
        )
    }

    view.showBank(presenter.args.bank.name, presenter.args.bank.logo)

    // Request parameters for the SBP payment link
    val interactor = presenter.paymentInteractor
    val payment = presenter.args.payment
    // LinkedHashMap keeps the keys in insertion order; values are mostly strings, with
    // isPartialPayment kept as a Boolean.
    val params = LinkedHashMap<String, Any>()
    params["lastName"] = payment.payer.lastName
    val payer = payment.payer
    params["firstName"] = payer.firstName
    val patronymic = payer.patronymic
    // An empty patronymic is sent as a dash, so this field is never blank.
    params["patronymic"] = if (patronymic.isEmpty()) "-" else patronymic
    // The ids are joined with commas and no spaces, so ids 12 and 34 become "12,34".
    params["fineIds"] = payment.fineIds().joinToString(",")
    params["type"] = payment.type.value
    params["totalAmount"] = payment.totalAmount.toString()
    // Only a flag is sent here, true for any non-zero partialAmount such as 500 and false for 0;
    // the partial amount itself is not part of the request.
    params["isPartialPayment"] = payment.partialAmount != 0L
    params["useBonuses"] = payment.useBonuses.toString()
    params["paymentSystem"] = payment.paymentSystem
    val services = payment.services
    // When services is null the key is left out entirely; otherwise the list is sent as one JSON
    // string.
    if (services != null) {
        val moshi = interactor.moshi
        // A parameterized List<ServiceInfo> type is built because a plain List class would lose
        // the element type under erasure.
        val type = Types.newParameterizedType(List::class.java, ServiceInfo::class.java)
        params["services"] = moshi.adapter<List<ServiceInfo>>(type).toJson(services)
    }

    when (val result = interactor.api.getSbpPaymentUrl(params)) {
        is Result2.Success -> {
            // The cast throws ClassCastException if the success value is not a PaymentSbpResponse.
            val response = result.value as PaymentSbpResponse
            presenter.paymentResponse = response
            // The flag is set before showPaymentResponse, so the view always receives true in this
            // branch.
            presenter.isPaymentStarted = true
            view.showPaymentResponse(response, presenter.isPaymentStarted)
            view.setProgressVisible(false)
            presenter.openPaymentApp(response.paymentLink)

            if (presenter.checkRevolutionNeeded()) {
                val resources = presenter.resources
                view.showLoadingDialog(
                    LoadingDialogPresenter.Args(
                        true,
                        true,
                        resources.getFormattedString(2131953575, presenter.args.bank.name),
                        resources.getString(2131953574),
                        null,
                        presenter.loadingAnalyticsParams
                    )
                )
            }
        }

        is Result2.Failure -> {
            val error = result.value as Exception

            if (presenter.checkRevolutionNeeded()) {
                view.hideLoadingDialog()
            }

            view.setProgressVisible(false)
            view.showError(AppUtils.errorToBundle(error))
        }
    }
}
