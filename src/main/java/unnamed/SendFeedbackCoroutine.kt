package unnamed

import kotlinx.coroutines.withContext
import ru.syredex.android.taxes.feedback.TaxFeedbackPresenter

suspend fun sendFeedbackCoroutine(
    presenter: TaxFeedbackPresenter,
    email: String
) {
    presenter.viewState.showProgress(true, true)

    val result = presenter.router.api.sendFeedback(email)

    // On failure, progress is hidden and the function returns early, so the analytics update and
    // the success event run only after a successful send.
    if (result is CallResult.Failure) {
        val exception = result.exception

        val errorMessage = (exception as? ApiException)?.data?.message

        presenter.viewState.showSendError(errorMessage)

        // A missing server message is logged as an empty string, so the parameter map never holds
        // null.
        val resolvedErrorMessage = errorMessage ?: ""
        val paramsMap = mapOf(
            presenter.resources.getString(2131952459) to resolvedErrorMessage,
            presenter.resources.getString(2131952463) to email
        )
        // Keys and the event name are string resource ids.
        presenter.messenger.sendEvent(paramsMap, 2131952465)

        presenter.viewState.showProgress(false, true)
        return
    }

    val analytics = presenter.analytics
    // The success view is shown only after this block finishes on the default dispatcher.
    withContext(analytics.dispatchers.defaultDispatcher()) {
        analytics.updateLastUsedCarProperty()
        analytics.app.appInitialized = true
    }

    presenter.viewState.showSendSuccess()
    presenter.messenger.sendEvent(
        mapOf(presenter.resources.getString(2131952463) to email),
        2131952466
    )

    presenter.viewState.showProgress(false, true)
}
