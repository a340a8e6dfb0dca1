package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Every call goes through RoomCoroutineHelper.execute and may return COROUTINE_SUSPENDED instead
 * of a value. Writes pass (false, true) as the last two flags and reads pass (true, false).
 */
public final class FeatureConfigRepository implements FeatureConfigDao {
    public final FeatureConfigInsertionAdapter __insertionAdapterOfFeatureConfigEntity;
    public final LocalDatabase __db;

    public FeatureConfigRepository(final LocalDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFeatureConfigEntity = new FeatureConfigInsertionAdapter();
    }

    @Override
    public final Object deleteAll(final SuspendFrame $completion) {
        ClearFeatureConfigsBlock block = new ClearFeatureConfigsBlock(0);
        Object result = RoomCoroutineHelper.execute($completion, __db, block, false, true);
        // The suspension marker must be returned unchanged so the caller resumes later. Otherwise
        // the write has finished and Unit is the result.
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object insert(final FeatureConfigEntity[] entities,
            final SetScreenConfigJob $completion) {
        InsertFeatureConfigsBlock block = new InsertFeatureConfigsBlock(0, this, entities);
        Object result = RoomCoroutineHelper.execute($completion, __db, block, false, true);
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object getByName(final String featureName, final SuspendFrame $completion) {
        StringQueryBlock block = new StringQueryBlock(1, featureName);
        // The query result is returned as is, whether suspended or not.
        return RoomCoroutineHelper.execute($completion, __db, block, true, false);
    }

    @Override
    public final Object insertAll(final ArrayList entities,
            final ConfigListSaveJob $completion) {
        InsertFeatureConfigListBlock block = new InsertFeatureConfigListBlock(this, entities, 0);
        Object result = RoomCoroutineHelper.execute($completion, __db, block, false, true);
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object getListByIdsCallback(final List ids,
            final AppConfigEmitter $completion) {
        // Плейсхолдеры по числу идентификаторов и закрывающая скобка
        final String _sql = TextBuilders.finish(ids, StringBuilders.start("SELECT * FROM feature_config WHERE feature_name IN ("), ")");
        // Every id is bound to its own placeholder, in list order. For example, three ids give
        // three placeholders inside IN (...).
        SelectFeatureConfigsBlock block = new SelectFeatureConfigsBlock(_sql, ids);
        return RoomCoroutineHelper.execute($completion, __db, block, true, false);
    }
}
