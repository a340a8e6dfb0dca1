/*
 * Requests in-app review info from Google Play as a suspending call. The constructor creates a
 * ReviewManager from the application context, or from the given context when that is null.
 * loadWidgets starts requestReviewFlow and hands a cancellable continuation to a
 * ReviewCompleteListener on the returned task.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

import ru.syredex.android.common.database.Database;

public final class InAppReviewManager extends CategoryLoader {
	public final ReviewManager manager;

	public InAppReviewManager(Context context, Database database, FeatureToggles featureToggles, PreferenceStore2 preferenceStore, DispatcherProvider dispatchers) {
		super(database, featureToggles, preferenceStore, dispatchers);
		// The application context outlives any single screen, so the manager does not hold on to a
		// short-lived context.
		Context applicationContext = context.getApplicationContext();
		if (applicationContext == null) {
			applicationContext = context;
		}

		this.manager = ReviewManagerFactory.create(applicationContext);
	}

	@Override
	public final Object loadWidgets(Continuation<? super Result2<? extends ReviewResult>> continuation) {
		CancellableContinuationImpl result = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
		// Cancellability has to be set up before the continuation is handed to the listener.
		result.initCancellability();
		// Play's own ReviewManager makes the request; when the store app cannot be reached its task
		// fails.
		Task<ReviewInfo> task = manager.requestReviewFlow();

		task.addOnCompleteListener(new ReviewCompleteListener(result));
		// Returns the coroutine suspension marker until the listener resumes the continuation, or
		// the value if the task has already finished.
		return result.getResult();
	}
}
