/*
 * Provider that builds a new ProcessLockChecker on every get call. It uses the Context held by
 * contextProvider and a UuidGenerator fetched from generatorProvider at that moment.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundProvider3 implements Observable2 {
	public final StateHolder5 contextProvider;
	public final TypedContract<UuidGenerator> generatorProvider;

	public ContextBoundProvider3(StateHolder5 contextProvider, TypedContract generatorProvider) {
		this.contextProvider = contextProvider;
		this.generatorProvider = generatorProvider;
	}

	@Override
	public final Object get() {
		// The held value is cast, so it must be a Context by the time get runs.
		Context context = (Context) this.contextProvider.value;
		UuidGenerator generator = this.generatorProvider.get();
		return new ProcessLockChecker(context, generator);
	}
}
