/*
 * Loads the tax feedback form when the view first attaches, and reports screen, loading and error
 * events to analytics. After the screen event, a presenterScope coroutine turns loading on and
 * asks the repository's api for the content. On success it shows the form and tracks its type; on
 * failure it shows the error, tracks it and exits the view. Loading is turned off after either
 * outcome, and sending the form is handed to sendFeedbackCoroutine with this presenter.
 */
package ru.syredex.android.taxes.feedback

import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.Analytics
import unnamed.ApiException
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.ResourceFormatter
import unnamed.Result
import unnamed.Analytics as Router
import unnamed.TaxFeedbackRepository
import unnamed.TaxFeedbackManager
import unnamed.TaxFeedbackView
import unnamed.sendFeedbackCoroutine

class TaxFeedbackPresenter(
    val resources: ResourceFormatter,
    val analytics: TaxFeedbackManager,
    val messenger: EventTracker,
    val feedbackRepository: TaxFeedbackRepository,
    private val router: Router,
    private val errorHandler: Analytics,
    dispatcherProvider: DispatcherProvider
) : BaseCoroutinePresenter<TaxFeedbackView>(dispatcherProvider) {

    override fun onFirstViewAttach() {
        // Sent before loading starts, so it fires even when the content fails to load.
        messenger.sendEvent(event = R.string.tax_feedback_screen_analytics)

        presenterScope.launch {
            viewState.setLoadingState(true, false)
            when (val result = feedbackRepository.api.getTaxFeedbackContent()) {
                is Result.Success -> {
                    with(result.value) {
                        // A missing form sets no content, yet the loading event below is still
                        // sent.
                        form?.let {
                            viewState.setContent(it)
                        }

                        // A null feedbackType is tracked as an empty string.
                        messenger.sendEvent(
                            mapOf(
                                Pair(
                                    resources.getString(R.string.type_param),
                                    feedbackType.orEmpty()
                                )
                            ),
                            R.string.tax_feedback_screen_loading_analytics
                        )
                    }
                }
                is Result.Failure -> {
                    val e = result.exception

                    // Any exception other than ApiException yields a null message: the view gets
                    // null and analytics gets an empty error type.
                    val apiError = e as? ApiException

                    viewState.showSendError(apiError?.error?.errorMessage)

                    val errorMessage = apiError?.error?.errorMessage.orEmpty()
                    messenger.sendEvent(
                        mapOf(
                            Pair(
                                resources.getString(R.string.error_type_param),
                                errorMessage
                            )
                        ),
                        R.string.tax_feedback_screen_loading_error_analytics
                    )

                    viewState.exit()
                }
            }
            // Runs after both branches, so loading is turned off even after exit was requested.
            viewState.setLoadingState(false, false)
        }
    }

    /**
     * Sends the form with the address the user entered; the view shows the outcome.
     */
    fun onSendClick(email: String) {
        // Each click launches a separate coroutine in presenterScope, with no check for one
        // already running.
        presenterScope.launch { sendFeedbackCoroutine(this@TaxFeedbackPresenter, email) }
    }
}
