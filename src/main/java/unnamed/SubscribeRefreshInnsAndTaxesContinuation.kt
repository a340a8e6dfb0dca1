/*
 * Collects the refresh states of the OUTDATED flow and turns each one into view updates. Loading
 * hides the content. Updated scrolls to the current document and replaces the state. Completed
 * scrolls and starts a taxes update. ErrorState sorts the throwable into a numeric code, shows it
 * in an error bundle and tracks an analytics event. The function suspends for as long as the flow
 * keeps emitting.
 */
package unnamed

import androidx.core.os.bundleOf
import java.net.ConnectException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlinx.coroutines.launch
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.taxes.pager.TaxesPagerPresenter

suspend fun TaxesPagerPresenter.subscribeRefreshInnsAndTaxesContinuation() {
    documentsRepository.store.flowOf(TaxesRefresh.RefreshMode.OUTDATED).flow.collect { state ->
        when (state) {
            is TaxesRefresh.SyncState.Loading -> {
                viewState.setFilterEnabled(true)
                viewState.hideContent()
            }
            is TaxesRefresh.SyncState.Updated -> {
                scrollToDocument(currentState().documentCode, documents)
                stateHolder.value = TaxesPagerState.copyOf(currentState(), 29)
            }
            is TaxesRefresh.SyncState.Completed -> {
                viewState.setFilterEnabled(false)
                scrollToDocument(currentState().documentCode, documents)
                // The update is launched in presenterScope rather than awaited, so collecting the
                // next state is not blocked.
                presenterScope.launch { updateTaxesAfterRefresh() }
            }
            is TaxesRefresh.SyncState.ErrorState -> {
                viewState.setFilterEnabled(false)
                val throwable = state.throwable
                var errorCode: Int
                // A message is present only for an ApiException whose error carries one; for all
                // other throwables it is null.
                val errorMessage = (throwable as? ApiException)?.error?.message
                // The first matching branch wins. UnknownHostException, ConnectException and
                // SSLException map to 1, ConnectionException to 2, ApiException to 3 and anything
                // else to 0. For example, an SSLException gives code 1 with a null message.
                when (throwable) {
                    is UnknownHostException, is ConnectException, is SSLException -> {
                        errorCode = 1
                    }
                    is ConnectionException -> {
                        errorCode = 2
                    }
                    is ApiException -> {
                        errorCode = 3
                    }
                    else -> {
                        errorCode = 0
                    }
                }

                viewState.showErrorBundle(bundleOf(
                    "bundle_error_code" to errorCode,
                    "bundle_error_message" to errorMessage
                ))
                // The event is tracked for every error, whatever code was chosen.
                App.component.analyticsManager().trackTaxesEvent(
                    R.string.errorTypeRefreshTaxesSearch,
                    AnalyticsManager.TaxesSearchType.ERROR
                )
            }
        }
    }
}
