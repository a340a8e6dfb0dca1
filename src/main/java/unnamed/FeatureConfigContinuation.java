/*
 * Holds the state of a suspended refreshConfig call on AppConfigManagerImpl (owner, last result
 * and label); resuming it re-enters refreshConfig.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.configurablefeatures.AppConfigManagerImpl", f = "AppConfigManager.kt", l = {95, 97, 101, 112, 116}, m = "getAndSaveFeatureConfig", v = 2)
public final class FeatureConfigContinuation extends ContinuationImpl {
    public boolean isCancelled;
    public Object result;
    public final AppConfigManagerImpl owner;
    public int label;

    public FeatureConfigContinuation(AppConfigManagerImpl appConfigManagerImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appConfigManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters refreshConfig with false and this same
        // continuation, which carries the stored result and label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshConfig(false, this);
    }
}
