/*
 * Wraps a flow of name validation statuses and forwards only some of them, collecting the upstream
 * through a filtering collector on every collect call.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.syredex.android.prepay.revolution.fullname.FullNameForPaymentPresenter

class NameValidationFilter(
    private val upstream: Flow<FullNameForPaymentPresenter.NameValidationStatus>,
    private val includeInvalid: Boolean,
) : Flow<FullNameForPaymentPresenter.NameValidationStatus> {

    override suspend fun collect(collector: FlowCollector<FullNameForPaymentPresenter.NameValidationStatus>) {
        // Each collect call builds its own wrapper, so separate collections share no state.
        upstream.collect(ValidFilterCollector(collector, includeInvalid))
    }

    class ValidFilterCollector(
        private val downstream: FlowCollector<FullNameForPaymentPresenter.NameValidationStatus>,
        private val includeInvalid: Boolean
    ) : FlowCollector<FullNameForPaymentPresenter.NameValidationStatus> {

        override suspend fun emit(value: FullNameForPaymentPresenter.NameValidationStatus) {
            // With includeInvalid true every status passes; otherwise statuses whose isInProcess
            // is true are dropped.
            if (includeInvalid || !value.isInProcess) {
                downstream.emit(value)
            }
        }
    }
}
