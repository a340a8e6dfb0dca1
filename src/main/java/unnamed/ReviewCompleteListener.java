package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Resumes the review request's coroutine once its task completes: with the review info on
 * success, with the task's error otherwise.
 */
public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final CancellableContinuation<Object> continuation;

    public ReviewCompleteListener(CancellableContinuation<Object> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            continuation.resumeWith(new Result2.Success<>(new ReviewResult.ReviewSuccess(task.getResult())));
        } else {
            continuation.resumeWith(new Result2.Failure(task.getException()));
        }
    }
}
