package ru.syredex.android.main.dialog

import android.content.res.Resources
import androidx.annotation.StringRes
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.DispatcherProvider
import unnamed.ErrorReporter
import unnamed.EventTracker
import unnamed.InAppReviewManager
import unnamed.ReviewBottomDialogView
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
        preferences.storage.putLong("pref_review_dialog_date_shown", System.currentTimeMillis())
        logEvent(R.string.prompt_review_bottom_sheet_dialog)
    }

    fun logEvent(@StringRes id: Int) {
        analytics.trackEvent(id)
    }

}
