/*
 * On an info button tap, logs an analytics event and then shows the configured dialog whose id
 * matches.
 */
package unnamed

import kotlinx.coroutines.flow.firstOrNull
import ru.syredex.android.R
import ru.syredex.android.taxes.add.v1.AddTaxDocsV1Presenter

class InfoButtonClickCoroutine(
    private val presenter: AddTaxDocsV1Presenter,
    private val id: String
) {

    suspend operator fun invoke() {
        presenter.analytics.trackEvent(
            R.string.event_analytics_taxes_info,
            params = presenter.config?.analyticsParams.orEmpty()
        )

        // Nothing is shown if the flow completes empty, there are no dialogs, or no dialog
        // matches. With duplicate ids, the first match wins.
        presenter.configFlow.firstOrNull()
            ?.dialogs
            ?.find { dialog -> dialog.id == id }
            ?.let { dialog ->
                presenter.viewState.showDialog(dialog)
            }
    }
}
