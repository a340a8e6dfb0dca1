/*
 * Holds the Kotlin coroutine state for PreloadModel.preload: it keeps the resume label, the last
 * result and the key across suspension points. Resuming re-enters preload with this continuation
 * in place of real arguments, so preload reads what it needs from these fields.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.common.network.preload.PreloadModel", f = "PreloadModel.kt", l = {17, 22, 23}, m = "preload", v = 2)
public final class PreloadContinuation extends ContinuationImpl {
	public String key;
	public final PreloadModel model;
	public Object result;
	public int label;

	public PreloadContinuation (final PreloadModel preloadModel, final ContinuationImpl continuation) {
		super (continuation);
		model = preloadModel;
	}

	@Override
	public final Object invokeSuspend (final Object obj) {
		this.result = obj;
		// flags the continuation as resumed so preload() picks up from the saved label
		this.label |= Integer.MIN_VALUE;
		return this.model.preload(null, this);
	}
}
