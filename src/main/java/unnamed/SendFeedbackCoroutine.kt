package unnamed

import ru.syredex.android.taxes.feedback.TaxFeedbackPresenter

suspend fun sendFeedbackCoroutine(
    presenter: TaxFeedbackPresenter,
    email: String
) {
    presenter.viewState.setLoadingState(true, true)

    val result = presenter.feedbackRepository.api.sendTaxFeedback(email)

    // On failure, progress is hidden and the function returns early, so the analytics update and
    // the success event run only after a successful send.
    if (result is Result.Failure) {
        val exception = result.exception

        val errorMessage = (exception as? ApiException)?.error?.errorMessage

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

        presenter.viewState.setLoadingState(false, true)
        return
    }

    // The sent mark is stored before the success view is shown, so the feedback banners are gone
    // by the time the user returns to the list.
    presenter.analytics.registerFeedback()

    presenter.viewState.showSendSuccess()
    presenter.messenger.sendEvent(
        mapOf(presenter.resources.getString(2131952463) to email),
        2131952466
    )

    presenter.viewState.setLoadingState(false, true)
}
