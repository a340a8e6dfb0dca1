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
    public final TaxInsertAdapter insertAdapter = new TaxInsertAdapter();

    public TaxRepository(RoomDatabase appDatabase) {
        this.database = appDatabase;
    }

    @Override // unnamed.RoadItemSync
    public final Object saveItems(Continuation deleteItemsContinuation) {
        // Calls that return a query result pass (true, false). The Unit-returning calls pass
        // (false, true).
        return DBUtil.performSuspending(this.database, true, false, new TaxesUnitedQuery(), deleteItemsContinuation);
    }

    @Override // unnamed.RoadItemSync
    public final Object requestItems(long j, Continuation taxLoadContinuation) {
        return DBUtil.performSuspending(this.database, true, false, new TaxUnitedLoader(j, this), taxLoadContinuation);
    }

    @Override // unnamed.RoadItemSync
    public final Object loadLocalItems(Continuation continuation2) {
        Object e = DBUtil.performSuspending(this.database, false, true, new ClearTaxesUnitedFunction(), continuation2);
        // The suspension marker must be returned unchanged. Any other result is discarded in
        // favour of Unit.
        return e == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? e : Unit.INSTANCE;
    }

    @Override // unnamed.RoadItemSync
    public final Object submitItems(String str, String str2, Continuation continuation2) {
        Function1<SQLiteConnection, Unit> block = connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM taxes_united WHERE document_type = ? AND document_number = ?");
            try {
                statement.bindText(1, str);
                statement.bindText(2, str2);
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        };
        Object e = DBUtil.performSuspending(this.database, false, true, block, continuation2);
        return e == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? e : Unit.INSTANCE;
    }

    @Override // unnamed.RoadItemSync
    public final void deleteItems(List<TaxUnitedEntity> list) {
        list.getClass();
        // This is not a suspending call and returns only after performBlocking finishes.
        DBUtil.performBlocking(this.database, false, true, connection -> {
            insertAdapter.insert(connection, list);
            return Unit.INSTANCE;
        });
    }

    @Override // unnamed.RoadItemSync
    public final Object fetchItem(String str, String str2, Continuation submitItemsContinuation) {
        Function1<SQLiteConnection, List<TaxUnitedEntity>> block = connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM taxes_united WHERE document_type = ? AND document_number = ?");
            try {
                statement.bindText(1, str);
                statement.bindText(2, str2);
                return TaxesUnitedQuery.read(statement);
            } finally {
                statement.close();
            }
        };
        return DBUtil.performSuspending(this.database, true, false, block, submitItemsContinuation);
    }

    @Override // unnamed.RoadItemSync
    public final Object syncItemsInternal(List list, Continuation syncItemsContinuation) {
        // All of the sync work runs inside one transaction block. As above, only the suspension
        // marker is passed through.
        Object d = DBUtil.performInTransactionSuspending(this.database, continuation -> RoadItemSync.DefaultImpls.syncItemsInternal(this, list, continuation), syncItemsContinuation);
        return d == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? d : Unit.INSTANCE;
    }
}
