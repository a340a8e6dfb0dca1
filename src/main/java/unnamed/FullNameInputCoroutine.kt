/*
 * Seeds the helper's name input with an empty string and its validation state with a not-valid
 * status that holds empty info, then listens to the input. Each value is trimmed and repeats are
 * dropped. After a one-second pause, helper.validate runs on the latest value, and its results go
 * to FullNameLogger.
 */
package unnamed

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import ru.syredex.android.prepay.revolution.fullname.FullNameForPaymentPresenter

class FullNameInputCoroutine(private val helper: FullNameInputHelper) {

    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    suspend fun run() {
        val rawInputData = helper.nameInput
        val validationData = helper.validationState
        rawInputData.emit("")
        validationData.emit(
                FullNameForPaymentPresenter.NameValidationStatus(
                        false,
                        FullNameForPaymentPresenter.NameValidationInfo("", null, null, null, null, null)
                )
        )
        rawInputData.asSharedFlow()
                .map { it.trim() }
                .distinctUntilChanged()
                .debounce(1.seconds)
                .mapLatest { helper.validate(it) }
                .collect(FullNameLogger)
    }


    object FullNameLogger : FlowCollector<FullNameForPaymentPresenter.NameValidationInfo> {


        override suspend fun emit(value: FullNameForPaymentPresenter.NameValidationInfo) {
            value.toString()
        }
    }
}
