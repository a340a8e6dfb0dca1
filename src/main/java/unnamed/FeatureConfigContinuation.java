package unnamed;

@vm2(c = "ru.syredex.android.configurablefeatures.AppConfigManagerImpl", f = "AppConfigManager.kt", l = {95, 97, 101, 112, 116}, m = "getAndSaveFeatureConfig", v = 2)
public final class FeatureConfigContinuation extends sa2 {
    public boolean isCancelled;
    public Object result;
    public final AppConfigManagerImpl owner;
    public int label;

    public FeatureConfigContinuation(AppConfigManagerImpl appConfigManagerImpl, sa2 continuation) {
        super(continuation);
        this.owner = appConfigManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resume, so getAndSaveFeatureConfig continues from
        // its saved state instead of restarting.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getAndSaveFeatureConfig(false, this);
    }
}
