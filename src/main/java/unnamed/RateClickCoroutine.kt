/*
 * Handles the rate click on the review dialog. It stores the never-show-again preference, hides
 * the content, launches the review confirmation screen through the Play Core wrapper activity
 * unless the review says to skip, and closes the view.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import ru.syredex.android.main.dialog.ReviewBottomDialogPresenter

suspend fun rateClickCoroutine(presenter: ReviewBottomDialogPresenter, activity: Activity) = with(presenter) {
    // Stored before anything is launched, so the prompt stays suppressed even if a later step
    // throws.
    preferences.storage.putBoolean("pref_review_never_show_again", true)
    viewState.hideContent()

    // Launches the review confirmation screen unless the flow is to be skipped
    val reviewManager = preferences.reviewManager
    val review = reviewInfo.review
    if (review.shouldSkip()) {
        TaskResults.completed(null)
    } else {
        val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
        intent.putExtra("confirmation_intent", review.confirmationIntent())
        intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
        val completion = TaskCompletion<Any?>()
        // The receiver is bound to the review manager's handler and a fresh completion object.
        intent.putExtra("result_receiver", ReviewResultReceiver(reviewManager.handler, completion))
        activity.startActivity(intent)
    }

    val result: Result2<Unit> = Result2.Success(Unit)
    when (result) {
        is Result2.Failure -> {
            errorHandler.handle(result.error as Exception, true)
            viewState.close()
        }
        is Result2.Success -> viewState.close()
    }
}
