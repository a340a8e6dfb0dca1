/*
 * Starts a card payment from the presenter. It shows a status, builds the request fields from the
 * payment parameters and the person, and calls payByCard with the ids grouped by type. On success
 * it keeps the response, restarts the session-expiry timer job, updates the view and loads the
 * payment URL. On failure it records any API error details and finishes with a result.
 */
package unnamed

import com.squareup.moshi.Types
import kotlinx.coroutines.launch
import ru.syredex.android.payment.usecase.ServiceInfo
import ru.syredex.android.payment.web.PaymentWebPresenter

suspend fun PaymentWebPresenter.startPaymentCoroutine() {
    viewState.showStatusCode(2131952797)
    val repository = tracker
    val bundle = paymentParams.data
    val individual = bundle.person
    var patronymic = individual.patronymic
    // An empty patronymic is replaced by "-" before it goes into the request.
    if (patronymic.isEmpty()) patronymic = "-"
    val apiService = repository.primary
    val ids = bundle.getIdsByType()
    val paymentData = buildMap<String, Any> {
        // Optional fields are added only when non-null, and isSaveCard is sent in its string form.
        bundle.isSaveCard?.let { put("isSaveCard", it.toString()) }
        bundle.recurringPaymentTransactionId?.let { put("recurringTransactionId", it) }
        // isPartialPayment is true whenever taxPartialPayAmount is non-zero; for example, 0 gives
        // false and 500 gives true.
        putAll(
            mapOf(
                "paymentSystem" to bundle.paymentSystem,
                "lastName" to individual.lastName,
                "firstName" to individual.firstName,
                "patronymic" to patronymic,
                "type" to bundle.type.value,
                "totalAmount" to bundle.fullAmount.toString(),
                "isPartialPayment" to (bundle.taxPartialPayAmount != 0L),
                "useBonuses" to bundle.useBonuses.toString()
            )
        )
        bundle.services?.let { services ->
            val moshi = repository.secondary
            // The parameterized List<ServiceInfo> type lets Moshi serialize each element, and the
            // whole list is sent as one JSON string.
            val listType = Types.newParameterizedType(List::class.java, ServiceInfo::class.java)
            val adapter = moshi.adapter<List<ServiceInfo>>(listType)
            put("services", adapter.toJson(services))
        }
    }
    when (val result = apiService.payByCard(ids, paymentData)) {
        is Result2.Success -> {
            val paymentResponse = result.value
            this.paymentResponse = paymentResponse
            // The earlier timer job is cancelled first, so a repeated start does not leave the
            // previous timer running alongside the new one.
            job?.cancel(null)
            job = scope.launch {
                SessionExpiredTimerAction(this@startPaymentCoroutine).execute()
            }
            if (this.paymentResponse != null) {
                messenger.send(buildParams(), 2131952246)
            }
            viewState.showPaymentResponse(paymentResponse)
            showResultScreen()
            with(viewState) {
                setSubmitEnabled(true)
                loadUrl(paymentResponse.url)
                hideKeyboard()
            }
        }
        is Result2.Failure -> {
            val throwable = result.exception
            // Only an ApiException carries error details; other failures leave errorCode and
            // errorMessage unchanged before finishing.
            if (throwable is ApiException) {
                val error =
                    (throwable as? ApiException)?.error
                errorCode =
                    error?.errorName
                errorMessage = error?.errorMessage
            }
            finishWithResult()
        }
    }
}
