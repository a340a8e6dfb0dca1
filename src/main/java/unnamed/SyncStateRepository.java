/*
 * Reads and writes document_sync_state through a RoomDatabase. saveState and observeState both
 * insert an entity with SyncStateInsertAdapter, the first as a suspending call and the second as a
 * Completable. updateStateAt deletes the rows matching a document id and type. observeStateFlow
 * returns a Room flow over the table, built from a ByteRowQuery. Every write passes isReadOnly
 * false and inTransaction true to DBUtil.
 */
package unnamed;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import io.reactivex.Completable;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

import androidx.room.coroutines.FlowUtil;
import androidx.room.RoomDatabase;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class SyncStateRepository implements SyncStateDao {

    public final RoomDatabase database;

    public final SyncStateInsertAdapter syncStateAdapter;

    public SyncStateRepository(RoomDatabase database) {
        this.database = database;
        this.syncStateAdapter = new SyncStateInsertAdapter();
    }

    @Override
    public final Object saveState(DocumentSyncStateEntity state, Continuation continuation) {
        Function1<SQLiteConnection, Unit> block = connection -> {
            syncStateAdapter.insert(connection, state);
            return Unit.INSTANCE;
        };
        // The block runs inside a write transaction. If it suspends, the COROUTINE_SUSPENDED
        // marker is returned so the caller suspends too; otherwise Unit is the finished result.
        Object result = DBUtil.performSuspending(database, false, true, block, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Completable observeState(DocumentSyncStateEntity state) {
        // The insert block is the same as saveState's. Nothing is written until the returned
        // Completable is subscribed, and each subscription runs the insert again on the
        // subscribing thread.
        Function1<SQLiteConnection, Unit> block = connection -> {
            syncStateAdapter.insert(connection, state);
            return Unit.INSTANCE;
        };
        // The write runs on subscription, as Room's RxJava support runs it.
        return Completable.fromCallable(() -> DBUtil.performBlocking(database, false, true, block));
    }

    @Override
    public final Object updateStateAt(long documentId, DocumentSyncStateEntity.DocumentType documentType, Continuation continuation) {
        Function1<SQLiteConnection, Unit> block = connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM document_sync_state WHERE document_id = ? AND document_type = ?");
            try {
                statement.bindLong(1, documentId);
                // Binding the name from typeToString matches how the insert adapter stores
                // document_type, so rows written by saveState are found here.
                statement.bindText(2, typeToString(documentType));
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        };
        Object result = DBUtil.performSuspending(database, false, true, block, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Flow<Boolean> observeStateFlow(long documentId, DocumentSyncStateEntity.DocumentType documentType, DocumentSyncStateEntity.DataType dataType) {
        // Both enums are checked for null before the query is built.
        documentType.getClass();
        dataType.getClass();

        // Room re-emits the flow when this table changes.
        String[] tableNames = {"document_sync_state"};
        ByteRowQuery query = new ByteRowQuery(documentId, this, documentType, dataType);
        return FlowUtil.createFlow(database, false, tableNames, query);
    }

    /**
     * Returns the enum constant's name. Each new DocumentType needs its own case, because the
     * default branch throws.
     */
    public static String typeToString(DocumentSyncStateEntity.DocumentType type) {
        switch (type) {
            case TRANSPORT -> {
                return "TRANSPORT";
            }
            case DL -> {
                return "DL";
            }
            case INN -> {
                return "INN";
            }
            default -> {
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
