/*
 * API client whose requestByName wraps the name in a ByNameExecutor, builds an ExecutableTask from
 * it and submits the task through submitCall at index 0. Construction passes straight to
 * ApiClientBase.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

public final class RequestClient extends ApiClientBase {
	public static final int DEFAULT_INDEX = 0;

	// Built once when the class loads; the pair is not kept.
	static {
		Pair.create(
				new Success(),
				NotificationStatusReporter.create(null)
		);
	}

	public final RequestTask requestByName(
			final String name) {
		final ExecutableTask.Builder builder = ExecutableTask.builder();
		builder.executor = new ByNameExecutor(name);

		return submitCall(DEFAULT_INDEX, builder.build());
	}

	public RequestClient(
			final Context context,
			final ClientOptions options,
			final ClientOptions.Key key,
			final ApiClientBase.Listener listener) {
		super(context, options, key, listener);
	}

}
