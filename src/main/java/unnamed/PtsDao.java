/*
 * Room data access for the pts table, whose rows hold transport, number, date, engine, colour and
 * weight fields. Each method wraps its SQL in a function of a connection and hands it to
 * DBUtil.performSuspending. Reads are flagged read-only without a transaction, and writes run in a
 * transaction. The insert and update adapters supply the write statements and bind each entity's
 * ten columns. Every method returns the coroutine-suspended marker when the call suspends, and the
 * result otherwise.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PtsDao extends ImagePreviewDao {
    public final RoomDatabase __db;
    public final PtsInsertAdapter __insertAdapterOfPtsEntity;
    public final PtsUpdateAdapter __updateAdapterOfPtsEntity;

    public PtsDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfPtsEntity = new PtsInsertAdapter();
        this.__updateAdapterOfPtsEntity = new PtsUpdateAdapter();
    }

    @Override // unnamed.ImagePreviewDao
    public final Object deleteByIds(List list, Continuation removeStaleDocumentsAction) {
        // The SQL and the ids list go together into the query object, which runs as a write inside
        // a transaction.
        String sql = TextBuilders.buildString(list, new StringBuilder("DELETE FROM pts WHERE _id IN("), ")");
        InsertIdsQuery query = new InsertIdsQuery(sql, list);
        Object execute = DBUtil.performSuspending(this.__db, false, true, query, removeStaleDocumentsAction);
        // Any completed result maps to Unit, but the suspended marker passes through unchanged so
        // the coroutine machinery can resume later.
        return execute == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? execute : Unit.INSTANCE;
    }

    @Override // unnamed.ImagePreviewDao
    public final Object fetchAll(Continuation ptsIdsLoader) {
        Function1<SQLiteConnection, List<PtsEntity>> query = connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM pts");
            try {
                // Column indices are looked up by name once, before any row is stepped; a missing
                // column throws.
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
                int transportIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transport_id");
                int numberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "number");
                int issueDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "issue_date");
                int engineModelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "engine_model");
                int engineNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "engine_number");
                int engineVolumeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "engine_volume");
                int colorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "color");
                int grossWeightIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gross_weight");
                int unladenWeightIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "unladen_weight");
                List<PtsEntity> records = new ArrayList<>();
                while (statement.step()) {
                    // Nullable REAL columns are checked with isNull first, because getDouble
                    // returns 0.0 for SQL NULL; for example, a row with no engine volume yields
                    // null, not 0.0.
                    records.add(new PtsEntity(statement.getLong(idIndex), statement.getLong(transportIdIndex), statement.getText(numberIndex), statement.getText(issueDateIndex), statement.getText(engineModelIndex), statement.getText(engineNumberIndex), statement.isNull(engineVolumeIndex) ? null : statement.getDouble(engineVolumeIndex), statement.getText(colorIndex), statement.isNull(grossWeightIndex) ? null : statement.getDouble(grossWeightIndex), statement.isNull(unladenWeightIndex) ? null : statement.getDouble(unladenWeightIndex)));
                }
                return records;
            } finally {
                // Closing in finally releases the statement even if a column lookup or a row read
                // throws.
                statement.close();
            }
        };
        return DBUtil.performSuspending(this.__db, true, false, query, ptsIdsLoader);
    }

    @Override // unnamed.ImagePreviewDao
    public final Object findById(long id, Continuation readContext) {
        // Read-only lookup of one row by id through a dedicated query function, without a
        // transaction.
        GetPtsByIdFunction query = new GetPtsByIdFunction(id);
        return DBUtil.performSuspending(this.__db, true, false, query, readContext);
    }

    @Override // unnamed.ImagePreviewDao
    public final Object insert(PtsEntity[] ptsEntityArr, Continuation writeContext) {
        // insertAndReturnIdsList returns one row id per entity; with INSERT OR IGNORE, an entity
        // whose row was skipped yields -1.
        Function1<SQLiteConnection, List<Long>> transaction = connection -> __insertAdapterOfPtsEntity.insertAndReturnIdsList(connection, ptsEntityArr);
        // Unlike update, this returns execute's result without mapping it to Unit.
        return DBUtil.performSuspending(this.__db, false, true, transaction, writeContext);
    }

    @Override // unnamed.ImagePreviewDao
    public final Object update(PtsEntity[] ptsEntityArr, Continuation writeContext) {
        Function1<SQLiteConnection, Unit> transaction = connection -> {
            // Every entity is updated inside the one transaction, so a failing row rolls back the
            // whole batch.
            __updateAdapterOfPtsEntity.handleMultiple(connection, ptsEntityArr);
            return Unit.INSTANCE;
        };
        Object execute = DBUtil.performSuspending(this.__db, false, true, transaction, writeContext);
        return execute == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? execute : Unit.INSTANCE;
    }
}
