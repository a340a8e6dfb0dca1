/*
 * Room-backed store for taxes_united rows behind the RoadItemSync interface. Reads and deletes are
 * suspending calls that hand a block to DBUtil on the shared database. insert runs blocking
 * through TaxInsertAdapter, and replaceAll wraps the interface's default replaceAll in one
 * transaction.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Unit;

/**
 * All operations go through DatabaseInitializer on the one RoomDatabase passed in.
 */
public final class TaxRepository implements RoadItemSync {
    public final RoomDatabase database;
    /**
     * One adapter is reused for every insert; its statement text is fixed.
     */
    public final TaxInsertAdapter insertAdapter = new TaxInsertAdapter();

    public TaxRepository(RoomDatabase database) {
        this.database = database;
    }

    @Override // unnamed.RoadItemSync
    public final Object getAll(Continuation continuation) {
        // The flags mean read-only and outside a transaction; write methods pass the opposite
        // pair.
        return DBUtil.performSuspending(this.database, true, false, new TaxesUnitedQuery(), continuation);
    }

    @Override // unnamed.RoadItemSync
    public final Object getById(long taxId, Continuation continuation) {
        // The loader receives the repository as well as the id.
        return DBUtil.performSuspending(this.database, true, false, new TaxUnitedLoader(taxId, this), continuation);
    }

    @Override // unnamed.RoadItemSync
    public final Object deleteAll(Continuation continuation) {
        Object result = DBUtil.performSuspending(this.database, false, true, new ClearTaxesUnitedFunction(), continuation);
        // If the call suspended, the COROUTINE_SUSPENDED marker is returned so the caller suspends
        // too; otherwise the block's result is replaced by Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override // unnamed.RoadItemSync
    public final Object deleteByDocument(String documentType, String documentNumber, Continuation continuation) {
        Function1<SQLiteConnection, Unit> block = connection -> {
            // Both conditions must match, so a row is deleted only when its type and number both
            // equal the arguments.
            SQLiteStatement statement = connection.prepare("DELETE FROM taxes_united WHERE document_type = ? AND document_number = ?");
            try {
                statement.bindText(1, documentType);
                statement.bindText(2, documentNumber);
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        };
        Object result = DBUtil.performSuspending(this.database, false, true, block, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override // unnamed.RoadItemSync
    public final void insert(List<TaxUnitedEntity> list) {
        list.getClass();
        // Unlike the other methods, this runs on the calling thread and blocks until the write
        // finishes, inside a write transaction.
        DBUtil.performBlocking(this.database, false, true, connection -> {
            insertAdapter.insert(connection, list);
            return Unit.INSTANCE;
        });
    }

    @Override // unnamed.RoadItemSync
    public final Object getByDocument(String documentType, String documentNumber, Continuation continuation) {
        Function1<SQLiteConnection, List<TaxUnitedEntity>> block = connection -> {
            // Matches on both type and number; the statement is closed in finally even if reading
            // the rows throws.
            SQLiteStatement statement = connection.prepare("SELECT * FROM taxes_united WHERE document_type = ? AND document_number = ?");
            try {
                statement.bindText(1, documentType);
                statement.bindText(2, documentNumber);
                return TaxesUnitedQuery.read(statement);
            } finally {
                statement.close();
            }
        };
        return DBUtil.performSuspending(this.database, true, false, block, continuation);
    }

    @Override // unnamed.RoadItemSync
    public final Object replaceAll(List list, Continuation syncItemsContinuation) {
        // Everything the default replaceAll does on this database runs in one transaction, so it
        // commits together or not at all.
        Object result = DBUtil.performInTransactionSuspending(this.database, continuation -> RoadItemSync.DefaultImpls.replaceAll(this, list, continuation), syncItemsContinuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
