package unnamed;

import kotlin.Unit;

public final class WidgetRepository2 implements AsyncDataSource {
    public final hu9 database;
    public final WidgetInsertAdapter insertAdapter;

    public WidgetRepository2(hu9 database) {
        this.database = database;
        this.insertAdapter = new WidgetInsertAdapter();
    }

    /**
     * Returns runSuspending's result as is, including COROUTINE_SUSPENDED.
     */
    public final Object fetchByKey(String url, sa2 continuation) {
        WidgetQueryAction action = new WidgetQueryAction(url);
        return RoomCoroutineHelper.runSuspending(continuation, this.database, action, true, false);
    }

    /**
     * Runs WidgetInsertAction for this repository and entity. The two boolean flags are swapped
     * relative to fetchByKey, as in the other write methods.
     */
    public final Object fetchItem(WidgetEntity2 entity, sa2 continuation) {
        WidgetInsertAction action = new WidgetInsertAction(this, entity);
        Object result = RoomCoroutineHelper.runSuspending(continuation, this.database, action, false, true);
        // When the call suspends, the marker goes back to the caller so it resumes later.
        // Otherwise the action's result is dropped and Unit returned.
        return result == cd2.COROUTINE_SUSPENDED?result: Unit.INSTANCE;
    }

    public final Object fetchState(WidgetSyncClearCache continuation) {
        WidgetWriteAction action = new WidgetWriteAction();
        Object result = RoomCoroutineHelper.runSuspending(continuation, this.database, action, false, true);
        return result == cd2.COROUTINE_SUSPENDED?result: Unit.INSTANCE;
    }

    public final Object fetchStatus(WidgetDbUpdateJob continuation) {
        DatabaseAction action = new DatabaseAction(1);
        Object result = RoomCoroutineHelper.runSuspending(continuation, this.database, action, false, true);
        return result == cd2.COROUTINE_SUSPENDED?result: Unit.INSTANCE;
    }
}
