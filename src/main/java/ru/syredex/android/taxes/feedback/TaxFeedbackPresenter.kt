package ru.syredex.android.taxes.feedback

import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.Analytics
import unnamed.AnalyticsTracker
import unnamed.ApiException
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.ResourceFormatter
import unnamed.Result
import unnamed.Router
import unnamed.TaxFeedbackRepository
import unnamed.TaxFeedbackView

class TaxFeedbackPresenter(
    private val resources: ResourceFormatter,
    private val analytics: AnalyticsTracker,
    private val messenger: EventTracker,
    private val feedbackRepository: TaxFeedbackRepository,
    private val router: Router,
    private val errorHandler: Analytics,
    dispatcherProvider: DispatcherProvider
) : BaseCoroutinePresenter<TaxFeedbackView>(dispatcherProvider) {

    /**
     * Logs the screen event, then loads the feedback content. Loading is switched on for the whole
     * request and switched off after either outcome.
     */
    override fun onFirstViewAttach() {
        messenger.sendEvent(event = R.string.tax_feedback_screen_analytics)

        presenterScope.launch {
            viewState.setLoading(true)
            when (val result = feedbackRepository.api.getTaxFeedbackContent()) {
                is Result.Success -> {
                    with(result.value) {
                        // A missing form shows nothing, but the loading event below is still sent.
                        form?.let {
                            viewState.showForm(it)
                        }

                        // A missing feedback type is sent as an empty string, so the type
                        // parameter is always present.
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

                    // Only an ApiException carries a server message. Any other failure passes null
                    // to the view and an empty string to analytics.
                    val apiError = e as? ApiException

                    viewState.setErrorMessage(apiError?.error?.message)

                    val errorMessage = apiError?.error?.message.orEmpty()
                    messenger.sendEvent(
                        mapOf(
                            Pair(
                                resources.getString(R.string.error_type_param),
                                errorMessage
                            )
                        ),
                        R.string.tax_feedback_screen_loading_error_analytics
                    )

                    viewState.showError()
                }
            }
            // Runs after both branches, so loading ends on success and on failure alike.
            viewState.setLoading(false)
        }
    }
}
