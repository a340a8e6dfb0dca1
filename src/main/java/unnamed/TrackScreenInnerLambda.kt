/*
 * Reads the stored tax document count and sends the screen event labelled as a one-result or a
 * many-result search.
 */
package unnamed

import ru.syredex.android.taxes.list.TaxesListPresenter

class TrackScreenInnerLambda(
    private val presenter: TaxesListPresenter,
    private val empty: Boolean,
) {

    suspend operator fun invoke() {
        val documentCount = presenter.taxStorage.documentCount()
        // A count of zero also takes the many-result branch.
        if (documentCount == 1) {
            TrackScreenLambda.sendScreenEvent(empty, presenter, R.string.analytics_value_one_result)
        } else {
            TrackScreenLambda.sendScreenEvent(empty, presenter, R.string.analytics_value_many_result)
        }
    }
}
