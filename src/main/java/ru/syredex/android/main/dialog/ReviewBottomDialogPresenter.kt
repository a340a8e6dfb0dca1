package ru.syredex.android.main.dialog

import android.app.Activity
import android.content.res.Resources
import androidx.annotation.StringRes
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.DispatcherProvider
import unnamed.ErrorReporter
import unnamed.EventTracker
import unnamed.InAppReviewManager
import unnamed.ReviewBottomDialogView
import unnamed.Result
import unnamed.ReviewResult
import unnamed.SessionHolder2

/**
 * Презентер диалога отзыва.
 */
class ReviewBottomDialogPresenter(
    dispatcherProvider: DispatcherProvider,
    val dispatcher: SessionHolder2,
    val analytics: EventTracker,
    val resources: Resources,
    val preferences: InAppReviewManager,
    val settings: ErrorReporter
): BaseCoroutinePresenter<ReviewBottomDialogView>(dispatcherProvider) {

    var title: String = ""

    var reviewListener: ReviewResult.ReviewSuccess? = null

    /**
     * Runs once per presenter, not on every reattach, so the show time and the prompt event are
     * recorded once per dialog.
     */
    override fun onFirstViewAttach() {
        viewState.setListeners()
        // The send button starts disabled.
        viewState.enableSendButton(false)
        // запоминаем время показа диалога
        preferences.settings.writeLong("pref_review_dialog_date_shown", System.currentTimeMillis())
        logEvent(R.string.prompt_review_bottom_sheet_dialog)
    }

    fun logEvent(@StringRes id: Int) {
        analytics.trackEvent(id)
    }

    /** The send button is enabled only while there is some text to send. */
    fun onFieldChanged(text: String) {
        viewState.enableSendButton(text.isNotBlank())
    }

    /** The prompt is not offered again, and the sheet closes. */
    fun onNeverClick() {
        logEvent(2131952371)
        preferences.settings.writeBoolean("pref_review_never_show_again", true)
        viewState.close()
    }

    /**
     * The prompt is not offered again, and the store's review flow is launched with the review
     * info the sheet was opened with.
     */
    fun onRateClick(activity: Activity) {
        logEvent(2131952377)
        preferences.settings.writeBoolean("pref_review_never_show_again", true)
        reviewListener?.let { ReviewManagerFactory.create(activity).launchReviewFlow(activity, it.info) }
        viewState.close()
    }

    /** The comment goes to the developers (feedbackSend); the sheet then shows how it went. */
    fun onReviewContentClick(text: String) {
        title = text
        viewState.hideKeyboard()
        viewState.showProgress()
        presenterScope.launch {
            when (val result = dispatcher.sessionData.sendFeedback(title)) {
                is Result.Success -> viewState.showSuccess()
                is Result.Failure -> {
                    settings.report(result.error, true)
                    viewState.showError(
                        resources.getString(R.string.review_send_failure_title),
                        resources.getString(R.string.review_send_failure_message)
                    )
                }
            }
        }
    }

}
