/*
 * Data access for the feature_config table: each method wraps its SQL work in a block over a
 * SQLiteConnection and hands it to DBUtil.performSuspending together with the database and the
 * caller's Continuation. The write methods run with the read-only flag false and inside a
 * transaction, while the lookups run read-only and outside one. Inserts go through the shared
 * FeatureConfigInsertionAdapter, and lookups map result rows to entities through the static read
 * helper. Prepared statements are closed in finally blocks, so they are released even when
 * stepping or binding throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class FeatureConfigRepository implements FeatureConfigDao {
    /**
     * One adapter instance serves both insert and insertAll; it supplies the INSERT OR REPLACE SQL
     * and the column binding.
     */
    public final FeatureConfigInsertionAdapter __insertionAdapterOfFeatureConfigEntity;
    public final RoomDatabase __db;

    public FeatureConfigRepository(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFeatureConfigEntity = new FeatureConfigInsertionAdapter();
    }

    @Override
    public final Object deleteAll(final Continuation $completion) {
        Function1<SQLiteConnection, Unit> block = connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM feature_config");
            try {
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        };
        // performSuspending either returns COROUTINE_SUSPENDED, which must be handed back so the
        // coroutine machinery can resume the caller later, or it completes at once, in which case
        // Unit is the result.
        Object result = DBUtil.performSuspending(__db, false, true, block, $completion);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object insert(final FeatureConfigEntity[] entities,
            final Continuation $completion) {
        Function1<SQLiteConnection, Unit> block = connection -> {
            __insertionAdapterOfFeatureConfigEntity.insert(connection, entities);
            return Unit.INSTANCE;
        };
        Object result = DBUtil.performSuspending(__db, false, true, block, $completion);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object getByName(final String featureName, final Continuation $completion) {
        Function1<SQLiteConnection, FeatureConfigEntity> block = connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM feature_config WHERE feature_name = ?");
            try {
                statement.bindText(1, featureName);
                List<FeatureConfigEntity> rows = read(statement);
                // Only the first matching row is returned; no match gives null.
                return rows.isEmpty() ? null : rows.get(0);
            } finally {
                statement.close();
            }
        };
        // The result is returned as is because the block's value, an entity or null, is itself the
        // answer, and COROUTINE_SUSPENDED passes through unchanged.
        return DBUtil.performSuspending(__db, true, false, block, $completion);
    }

    @Override
    public final Object insertAll(final ArrayList entities,
            final Continuation $completion) {
        Function1<SQLiteConnection, Unit> block = connection -> {
            __insertionAdapterOfFeatureConfigEntity.insert(connection, entities);
            return Unit.INSTANCE;
        };
        Object result = DBUtil.performSuspending(__db, false, true, block, $completion);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object getListByIdsCallback(final List ids,
            final Continuation $completion) {
        // Плейсхолдеры по числу идентификаторов и закрывающая скобка
        final String _sql = TextBuilders.buildString(ids, new StringBuilder("SELECT * FROM feature_config WHERE feature_name IN ("), ")");
        Function1<SQLiteConnection, List<FeatureConfigEntity>> block = connection -> {
            SQLiteStatement statement = connection.prepare(_sql);
            try {
                // Each id is cast to String and bound in list order starting at index 1, so ["a",
                // "b"] binds "a" at 1 and "b" at 2; the number of ids must match the placeholders
                // in _sql.
                int index = 1;
                for (Object id : ids) {
                    statement.bindText(index++, (String) id);
                }
                return read(statement);
            } finally {
                statement.close();
            }
        };
        return DBUtil.performSuspending(__db, true, false, block, $completion);
    }

    /** Reads the feature_config rows a statement yields; a NULL data column gives a null field. */
    static List<FeatureConfigEntity> read(SQLiteStatement statement) {
        // Both column indexes are resolved by name once before stepping, and the lookup throws if
        // the statement lacks either column.
        int featureNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "feature_name");
        int dataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "data");
        List<FeatureConfigEntity> rows = new ArrayList<>();
        // step returns true while rows remain, so an empty result yields an empty list rather than
        // null.
        while (statement.step()) {
            rows.add(new FeatureConfigEntity(statement.getText(featureNameIndex), statement.isNull(dataIndex) ? null : statement.getText(dataIndex)));
        }
        return rows;
    }
}
