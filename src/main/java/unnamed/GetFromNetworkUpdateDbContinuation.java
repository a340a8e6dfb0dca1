/*
 * Resumption object for WidgetSyncModel.getFromNetworkUpdateDb: it stores the value the suspended
 * call resumes with and calls the method again with itself.
 */
package unnamed;

@vm2(c = "ru.syredex.android.feed.network.WidgetSyncModel", f = "WidgetSyncModel.kt", l = {113, 114, 115, 118, 119}, m = "getFromNetworkUpdateDb", v = 2)
public final class GetFromNetworkUpdateDbContinuation extends sa2 {
    public int labelBits;
    public Object result;
    public final WidgetSyncModel model;
    public WidgetSyncModel savedModel;

    public GetFromNetworkUpdateDbContinuation(WidgetSyncModel widgetSyncModel, sa2 continuation) {
        super(continuation);
        this.model = widgetSyncModel;
    }

    @Override
    public final Object invokeSuspend(Object suspend) {
        this.result = suspend;
        // Setting the sign bit marks this call as a resumption of the saved continuation, not a
        // fresh call.
        this.labelBits |= Integer.MIN_VALUE;
        return this.model.getFromNetworkUpdateDb(this);
    }
}
