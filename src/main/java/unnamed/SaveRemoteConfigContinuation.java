/*
 * Resumption object for AppConfigManagerImpl.saveRemoteConfigToDb. When resumed, it stores the
 * incoming value in result and sets the sign bit of labelState. It then calls that method again
 * with the manager, a null second argument and itself.
 */
package unnamed;

@vm2(c = "ru.syredex.android.configurablefeatures.AppConfigManagerImpl", f = "AppConfigManager.kt", l = {270, 275}, m = "saveRemoteConfigToDb", v = 2)
public final class SaveRemoteConfigContinuation extends sa2 {
    public final AppConfigManagerImpl manager;

    public SaveRemoteConfigContinuation(AppConfigManagerImpl manager, sa2 continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return AppConfigManagerImpl.saveRemoteConfigToDb(manager, null, this);
    }

    public Object result;
    public int labelState;
}
