/*
 * Callback that starts a tax data refresh and asks the widget model to refresh, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshTriggerAction implements Function0 {
    public final DatabaseFlowBuilder flowBuilder;
    public final WidgetSyncModel widgetSyncModel;

    public RefreshTriggerAction(DatabaseFlowBuilder databaseFlowBuilder, WidgetSyncModel widgetSyncModel) {
        this.flowBuilder = databaseFlowBuilder;
        this.widgetSyncModel = widgetSyncModel;
    }

    @Override
    public final Object invoke() {
        // The TaxSyncModel is taken from the builder's settingsStore field.
        TaxSyncModel taxSyncModel = this.flowBuilder.settingsStore;
        // The tax refresh is launched on the model's dispatcher scope with both flags true. The
        // widget refresh on the next line is requested right after the launch call.
        CoroutineBuilders.launch(taxSyncModel.dispatchers.getScope(), null, null, new TaxSyncRefresh(taxSyncModel, true, true, null), 3);
        this.widgetSyncModel.refreshIfNotLoading(true);
        return Unit.INSTANCE;
    }
}
