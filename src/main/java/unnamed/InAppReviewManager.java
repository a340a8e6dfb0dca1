package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import ru.syredex.android.common.database.Database;

public final class InAppReviewManager extends CategoryLoader {
	public final ReviewManager manager;

	/**
	 * Prefers the application context and falls back to the given context when that is null.
	 */
	public InAppReviewManager(Context context, Database database, FeatureToggles featureToggles, PreferenceStore2 preferenceStore, DispatcherProvider dispatchers) {
		super(database, featureToggles, preferenceStore, dispatchers);
		Context applicationContext = context.getApplicationContext();
		if (applicationContext == null) {
			applicationContext = context;
		}

		this.manager = new ReviewManager(new ReviewService(applicationContext));
	}

	/**
	 * Suspends until the review request task completes, then resumes with its result.
	 */
	@Override
	public final Object loadWidgets(SuspendContinuation continuation) {
		ResumableContinuation result = new ResumableContinuation<>(Objects.requireNonNull(CoroutineUtils.intercepted(continuation)), ContinuationState.UNDECIDED);
		ReviewService service = manager.service;
		Object[] logArgs = new Object[1];
		logArgs[0] = service.packageName;
		PlayLogger logger = ReviewService.LOGGER;
		logger.info("requestInAppReview (%s)", logArgs);
		ServiceConnector connector = service.connector;

		ReviewTask task;
		// A null connector means the store app cannot be reached. The task then fails at once with
		// error code -1.
		if (connector == null) {
			Object[] noArgs = new Object[0];
			if (Log.isLoggable("PlayCore", 6)) {
				Log.e("PlayCore", PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", noArgs));
			}

			Locale locale = Locale.getDefault();
			Integer errorCode = -1;
			HashMap errorMessages = ReviewErrorCodes.errorMessages;
			// The message is 'Review Error(-1): ' followed by the known text and its reference, or
			// by nothing if -1 has no entry.
			String message = String.format(locale, "Review Error(%d): %s", errorCode,
					!errorMessages.containsKey(errorCode) ? ""
					: (String) errorMessages.get(errorCode)
					+ " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
					+ (String) ReviewErrorCodes.errorNames.get(errorCode) + ")");
			Status status = new Status(-1, message, null, null);
			task = TaskUtils.failedTask(new ReviewException(status));
		} else {
			Callback7 reviewInfoTask = new Callback7<>();
			ReviewRequestCallback callback = new ReviewRequestCallback(service, reviewInfoTask, reviewInfoTask);
			// The request runs on the connector's handler. The same task source is passed for both
			// listener arguments.
			connector.getHandler().post(new ReviewRequestRunnable(connector, reviewInfoTask, reviewInfoTask, callback));
			task = reviewInfoTask.task;
		}

		// Both the failed path and the pending path resume the coroutine through this one
		// listener.
		task.addOnCompleteListener(new ReviewCompleteListener<>(result));
		return result.getResult();
	}
}
