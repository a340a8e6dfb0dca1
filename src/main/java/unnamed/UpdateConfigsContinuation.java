/*
 * Keeps the suspended state of SettingsCacheImpl.updateConfigs. invokeSuspend records the result,
 * sets the sign bit of label and re-enters updateConfigs with a null first argument and this
 * continuation.
 */
package unnamed;

@ContinuationMetadata(c = "com.google.firebase.sessions.settings.SettingsCacheImpl", f = "SettingsCache.kt", l = 98, m = "updateConfigs")
public final class UpdateConfigsContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SettingsCacheImpl this$0;

    public UpdateConfigsContinuation(SettingsCacheImpl settingsCacheImpl, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = settingsCacheImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateConfigs(null, this);
    }
}
