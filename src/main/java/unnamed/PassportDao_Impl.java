package unnamed;

import java.util.List;

import kotlin.Unit;

/**
 * DAO for the passport table. Every call hands the caller's suspend frame and a query object to
 * RoomCoroutineHelper.perform. Reads pass (true, false) and writes pass (false, true); keep that
 * split when adding a query.
 */
public final class PassportDao_Impl extends PassportDao {
    public final AppDatabase database;
    public final PassportInsertAdapter insertAdapter;
    public final PassportUpdateAdapter updateAdapter;

    public PassportDao_Impl(AppDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new PassportInsertAdapter();
        new PassportDeleteAdapter();
        this.updateAdapter = new PassportUpdateAdapter();
    }

    @Override // unnamed.PassportDao
    public final Object deleteByIds(List list, SuspendFrame ct) {
        // The statement text is rebuilt on every call from the list passed in, so its length
        // follows the list.
        String string = TextBuilders.buildString(list, StringBuilders.create("DELETE FROM passport WHERE _id IN("), ")");
        IdListStatementCall statementCall = new IdListStatementCall(0, string, list);
        Object obj = RoomCoroutineHelper.perform(ct, this.database, statementCall, false, true);
        // The suspension marker must be returned unchanged so the coroutine can resume later; only
        // a completed call is turned into Unit.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    @Override // unnamed.PassportDao
    public final Object getAll(SuspendFrame ct) {
        PassportListCall query = new PassportListCall(0);
        return RoomCoroutineHelper.perform(ct, this.database, query, true, false);
    }

    @Override // unnamed.PassportDao
    public final Object getById(long id, SuspendFrame ct) {
        PassportByIdCall query = new PassportByIdCall(id);
        return RoomCoroutineHelper.perform(ct, this.database, query, true, false);
    }

    @Override // unnamed.PassportDao
    public final Object findByText(String value, LookupFrame frame) {
        StringArgCall query = new StringArgCall(1, value);
        return RoomCoroutineHelper.perform(frame, this.database, query, true, false);
    }

    @Override // unnamed.PassportDao
    public final Object loadAll(PassportLoadFrame frame) {
        PassportLoadCall query = new PassportLoadCall();
        return RoomCoroutineHelper.perform(frame, this.database, query, true, false);
    }

    @Override // unnamed.PassportDao
    public final Object insert(PassportEntity[] entities, PassportWriteFrame frame) {
        // Unlike update and delete, insert returns perform's result as it is, without mapping it
        // to Unit.
        PassportInsertCall insertCall = new PassportInsertCall(this, entities);
        return RoomCoroutineHelper.perform(frame, this.database, insertCall, false, true);
    }

    @Override // unnamed.PassportDao
    public final DataFlow observeAll() {
        // The flow is tied to the tables named here, so only the passport table is watched.
        String[] tables = {"passport"};
        PassportObserveCall query = new PassportObserveCall();
        return DataFlows.create(this.database, false, tables, query);
    }

    @Override // unnamed.PassportDao
    public final Object update(PassportEntity[] entities, PassportWriteFrame frame) {
        PassportUpdateCall updateCall = new PassportUpdateCall(this, entities);
        Object obj = RoomCoroutineHelper.perform(frame, this.database, updateCall, false, true);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
