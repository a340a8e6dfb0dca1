/*
 * Drives a full-name input field. Typed text enters inputTextFlow, is trimmed, deduplicated and
 * debounced, then checked by nameValidator, and the result is published to inputHintFlow. A second
 * coroutine combines the current text with the latest hint and shows the hint as an error only
 * while it belongs to the same trimmed text. A third coroutine turns each non-null id list into a
 * debtInfoMapper call and publishes the result to resultFlow. debtType and
 * selectedPayObjectsIdsFlow must be assigned before onFirstViewAttach, because its coroutines read
 * them.
 */
package ru.syredex.android.prepay.revolution.fullname

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.prepay.entity.FullNameValidationRequest
import unnamed.AnalyticsTracker
import unnamed.ApiResult
import unnamed.BackendApi
import unnamed.DispatcherProvider
import unnamed.ErrorReporter
import unnamed.OutlineTextFieldState
import unnamed.OutlineTextFieldVO
import unnamed.PaymentInfoUseCase
import unnamed.PaymentType
import unnamed.ResourceFormatter

class FullNameForPaymentPresenter(
    dispatcherProvider: DispatcherProvider,
    private val stringProvider: ResourceFormatter,
    private val debtInfoMapper: PaymentInfoUseCase?,
    private val nameValidator: BackendApi,
    private val errorReporter: ErrorReporter,
    private val inputHintController: AnalyticsTracker
): BaseCoroutinePresenter<FullNameForPaymentView>(dispatcherProvider), ResourceFormatter by stringProvider {

    /**
     * Read anew each time an id list arrives, so a later assignment affects only later lists.
     */
    lateinit var debtType: PaymentType
    lateinit var selectedPayObjectsIdsFlow: SharedFlow<List<Long>?>

    /**
     * rawInputString ties a result to the exact text it validated. On a server failure only
     * serverError is set, and the name parts and hint stay null.
     */
    data class NameValidationInfo(
        val rawInputString: String,
        val surname: String?,
        val name: String?,
        val patronymic: String?,
        val errorHint: String?,
        val serverError: Exception?
    )

    /**
     * isInProcess is true with null info while a request runs, and false once the finished info is
     * attached.
     */
    data class NameValidationStatus(
        val isInProcess: Boolean,
        val nameValidationInfo: NameValidationInfo?
    )

    //region Flows

    private val nameValidationFlow = MutableSharedFlow<List<OutlineTextFieldState>>(replay = 1)
    /**
     * Every flow replays its last value, so combine and first() see the latest state.
     * inputTextFlow stays empty until the first text change, so anything waiting on it suspends
     * until the user types.
     */
    private val inputTextFlow = MutableSharedFlow<String>(replay = 1)
    private val validationRequestFlow = MutableSharedFlow<NameValidationStatus>(replay = 1)
    private val inputHintFlow = MutableSharedFlow<NameValidationInfo?>(replay = 1)
    private val resultFlow = MutableSharedFlow<FullNameCheckWrapper?>(replay = 1)

    //endregion

    private val messageState = OutlineTextFieldState().apply { onTextChanged = { onInputTextChanged(it) } }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        presenterScope.launch {
            // Starts the field empty with the default hint and no error.
            messageState.update(OutlineTextFieldVO("", getString(R.string.prepay_input_full_name_hint), isError = false))
            nameValidationFlow.emit(listOf(messageState))

            // mapLatest cancels a pending validation when newer text passes the one-second
            // debounce. Because the text is trimmed before distinctUntilChanged, "ab " followed by
            // "ab" does not trigger a second request.
            inputTextFlow.asSharedFlow()
                    .map { it.trim() }
                    .distinctUntilChanged()
                    .debounce(1.seconds)
                    .mapLatest { text ->
                        validateName(text)
                    }.collect { inputHintFlow.emit(it) }
        }

        presenterScope.launch {
            combine(
                    inputTextFlow.asSharedFlow(),
                    inputHintFlow.asSharedFlow()
            ) { text, nameValidationInfo ->
                val inputString = text.trim()
                // Both sides are trimmed, so a hint for "ab" still applies while the field shows
                // "ab ". Once the text changes, the default hint comes back.
                val rawString = nameValidationInfo?.rawInputString?.trim()
                val hint = nameValidationInfo?.errorHint
                if (inputString == rawString && !hint.isNullOrBlank()) {
                    OutlineTextFieldVO(text, hint, isError = true)
                } else {
                    OutlineTextFieldVO(text, getString(R.string.prepay_input_full_name_hint), isError = false)
                }
            }.collect {
                messageState.update(it)
            }
        }

        presenterScope.launch {
            // collectLatest cancels the pending mapper call when a newer id list arrives. A null
            // debtInfoMapper emits null to resultFlow.
            selectedPayObjectsIdsFlow.filterNotNull().collectLatest { paymentIds ->
                val paymentParams = PaymentInfoUseCase.Params(paymentIds, debtType)
                // Each id list is resolved in its own scope, and a newer list cancels the
                // pending call.
                coroutineScope {
                    resultFlow.emit(debtInfoMapper?.invoke(paymentParams))
                }
            }
        }
    }

    //region Intents

    private suspend fun validateName(inputString: String): NameValidationInfo {
        // This marker lets getNameValidationInfo skip results of requests that are still running.
        validationRequestFlow.emit(NameValidationStatus(isInProcess = true, null))
        val nameValidationRequest = FullNameValidationRequest(inputString)
        val nameValidationInfo = when (val result = nameValidator.validateFullName(nameValidationRequest)) {
            is ApiResult.Failure -> {
                // The error is kept in the result, so getNameValidationInfo retries instead of
                // using it.
                errorReporter.reportError(result.error, true)
                NameValidationInfo(inputString, null, null, null, null, result.error)
            }
            is ApiResult.Success -> {
                val response = result.data
                NameValidationInfo(inputString, response.lastName, response.firstName, response.patronymic, response.hintError, null)
            }
        }
        validationRequestFlow.emit(NameValidationStatus(isInProcess = false, nameValidationInfo))
        return nameValidationInfo
    }

    suspend fun getNameValidationInfo(): NameValidationInfo {
        // Waits for the latest validation that is no longer in progress
        val nameValidationInfo = combine(
                inputTextFlow,
                validationRequestFlow
        ) { _, validationStatus ->
            validationStatus
        }.filter { !it.isInProcess }.first().nameValidationInfo
        // A null or failed result triggers a direct validation of the current trimmed text. That
        // result is returned without being emitted to inputHintFlow.
        return if (nameValidationInfo != null && nameValidationInfo.serverError == null) {
            nameValidationInfo
        } else {
            val inputText = inputTextFlow.first()
            validateName(inputText.trim())
        }
    }

    /**
     * Uses data-class equality, so the check is true only when the hint now shown matches every
     * field.
     */
    suspend fun inputHintErrorIsShown(nameValidationInfo: NameValidationInfo) =
            inputHintFlow.first() == nameValidationInfo

    private fun onInputTextChanged(text: String?) {
        presenterScope.launch {
            // Clearing the hint right away removes a stale error before the debounced validation
            // finishes.
            inputTextFlow.emit(text ?: "")
            inputHintFlow.emit(null)

            if (!text.isNullOrBlank()) {
                // Suspends until onFirstViewAttach has emitted the field list. The tracker is
                // called only when the new non-blank text differs from the text messageState
                // holds.
                val currentText = nameValidationFlow.first().firstOrNull()?.value?.text
                if (currentText != text) {
                    inputHintController.onPaymentStart()
                }
            }
        }
    }

    //endregion
}
