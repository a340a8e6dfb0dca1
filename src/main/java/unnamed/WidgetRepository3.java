package unnamed;

import java.util.List;

import kotlin.Unit;

public final class WidgetRepository3 implements WidgetRepository {
    public final RoomDatabase database;
    public final WidgetInsertAdapter insertAdapter;

    @Override
    public final MappingFlow observeWidgets(String s, String s2) {
        // Either argument being null throws NullPointerException before any query starts.
        s.getClass();
        s2.getClass();
        // Observed table; it must match the table written by WidgetInsertAdapter.
        String[] oS = {"widgets_by_screen"};
        WidgetObserver observer = new WidgetObserver(s, s2, this);
        return RoomFlowHelper.createFlow(database, false, oS, observer);
    }

    @Override
    public final Object loadWidgets(String s, String spaceName, LoadWidgetsJob key) {
        LoadWidgetsCallable callableAlgorithm = new LoadWidgetsCallable(s, spaceName, this);
        return RoomCoroutineHelper.execute(key, database, callableAlgorithm, true, false);
    }

    @Override
    public final Object saveWidgets(List widgets, SaveWidgetsJob saveWidgetsJob3) {
        SaveWidgetsCallable saveWidgetsCallable = new SaveWidgetsCallable(this, widgets);
        Object obj = RoomCoroutineHelper.execute(saveWidgetsJob3, database, saveWidgetsCallable, false, true);
        // Collapses the result to Unit unless the call suspended, in which case the suspension
        // marker is passed through.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    public WidgetRepository3(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new WidgetInsertAdapter();
    }
}
