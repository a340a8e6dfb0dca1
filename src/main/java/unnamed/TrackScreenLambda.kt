/*
 * Builds and sends the taxes list screen analytics event. invoke chooses the result label: with a
 * non-blank selected document number it launches TrackScreenInnerLambda to pick one or many from
 * storage, otherwise it reports all results. sendScreenEvent collects counts and sums of personal
 * and united taxes, adds an experiment id when feature 339 or 340 is on, and hands the ordered map
 * to the event tracker.
 */
package unnamed

import kotlinx.coroutines.launch
import ru.syredex.android.taxes.list.TaxesListPresenter

class TrackScreenLambda(
    private val presenter: TaxesListPresenter,
    private val empty: Boolean,
) {

    companion object {

        suspend fun sendScreenEvent(empty: Boolean, presenter: TaxesListPresenter, documentCountResId: Int) {
            val searchType =
                if (empty) AnalyticsMessenger.SearchType.EMPTY else AnalyticsMessenger.SearchType.NOT_EMPTY
            val isStapiActual =
                presenter.allTaxes.any { tax ->
                    StapiTaxValidator.isValid(tax)
                }

            val personalTaxes = presenter.allTaxes.filter { tax -> StapiTaxValidator.isPersonal(tax) }
            // The fines count sent below is this count minus the united count, e.g. 5 personal and
            // 2 united give 3.
            val separateTaxes = personalTaxes.size
            val unitedTaxes = presenter.unitedTaxes.filter { tax -> StapiTaxValidator.isUnited(tax) }
            val unitedTaxesCount = unitedTaxes.size
            // Any exception while summing amounts reports -1 instead of a sum.
            val unitedTaxesSum = try {
                unitedTaxes.sumOf { unitedTax -> unitedTax.amount.toLong() }
            } catch (e: Exception) {
                -1L
            }

            // linkedMapOf keeps insertion order, so keys reach the tracker as listed; a missing
            // selected document or number sends an empty searched id.
            presenter.eventTracker.sendEvent(
                linkedMapOf<String, Any>(
                    "type" to searchType.value,
                    presenter.resources.getString(R.string.list_analytics_key_is_changed) to isStapiActual,
                    presenter.resources.getString(R.string.list_analytics_key_result) to presenter.resources.getString(
                        documentCountResId,
                    ),
                    presenter.resources.getString(R.string.list_analytics_key_fines_count) to
                        (separateTaxes - unitedTaxesCount),
                    presenter.resources.getString(R.string.list_analytics_key_united_fines_count) to unitedTaxesCount,
                    presenter.resources.getString(R.string.list_analytics_key_fines_sum) to
                        (
                            try {
                                // The personal sum minus the united sum is sent; e.g. 500 and 200
                                // give 300, and a failed personal sum gives -1 - 200 = -201.
                                personalTaxes.sumOf { separateTax -> separateTax.amount.toLong() }
                            } catch (e: Exception) {
                                -1L
                            } - unitedTaxesSum
                            ),
                    presenter.resources.getString(R.string.list_analytics_key_united_fines_sum) to unitedTaxesSum,
                    presenter.resources.getString(R.string.list_analytics_key_searched_id) to
                        (presenter.selectedDocument?.number ?: ""),
                ).apply {
                    // The first enabled of features 339 and 340 is reported
                    val experimentId = when {
                        presenter.featureChecker.isEnabled(339) -> 339
                        presenter.featureChecker.isEnabled(340) -> 340
                        else -> null
                    }

                    // The experiment key is added last and only when a feature is enabled.
                    if (experimentId != null) {
                        put(
                            presenter.resources.getString(R.string.analytics_key_ab_test_id),
                            experimentId,
                        )
                    }
                },
                R.string.list_analytics_event_screen,
            )
        }
    }

    suspend operator fun invoke() {
        val number = presenter.selectedDocument?.number
        // Null, empty and whitespace-only numbers all count as no selection.
        if (!number.isNullOrBlank()) {
            presenter.scopeFor.launch {
                TrackScreenInnerLambda(presenter, empty)()
            }
        } else {
            sendScreenEvent(empty, presenter, R.string.analytics_value_all_result)
        }
    }
}
