/*
 * Continuation for WidgetSyncModel.loadIfExpired. On resume it stores the result passed in, adds
 * the sign bit to label and calls loadIfExpired again, passing itself.
 */
package unnamed;

@vm2(c = "ru.syredex.android.feed.network.WidgetSyncModel", f = "WidgetSyncModel.kt", l = {207, 208, 211}, m = "getFromDbOrNetwork", v = 2)
public final class WidgetFromDbContinuation extends sa2 {
    public int label;
    public Object result;
    public final WidgetSyncModel model;

    public WidgetFromDbContinuation(WidgetSyncModel widgetSyncModel, sa2 continuation) {
        super(continuation);
        this.model = widgetSyncModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.model.loadIfExpired(this);
    }
}
