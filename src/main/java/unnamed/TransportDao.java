/*
 * Database access for the transport table. It deletes, counts, inserts and updates transport rows,
 * and reads them either alone or together with their sts, policies, dc, pts and transport_owner
 * rows. Each public operation wraps its work in a function of a SQLiteConnection. That function
 * runs through Room's DBUtil.performSuspending for coroutine callers, through performBlocking
 * inside a Single for RxJava callers, or through FlowUtil.createFlow, which re-runs it when the
 * listed tables change. Reads with relations go through readFull. readFull gathers the transport
 * ids, lets the five fill methods load one related row per id into LongSparseArrays, and then
 * assembles FullTransport objects. Inserts and updates are delegated to the two adapter fields.
 */
package unnamed;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

import ru.syredex.android.common.entities.Policy;

public final class TransportDao extends BatchLoader {
    /**
     * Adapters are created once per DAO and reused for every insert and update call.
     */
    public final TransportInsertAdapter insertAdapter;
    public final TransportUpdateAdapter updateAdapter;
    /**
     * Every operation runs against this database; the adapters never hold it.
     */
    public final RoomDatabase database;

    public TransportDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new TransportInsertAdapter();
        this.updateAdapter = new TransportUpdateAdapter();
    }

    @Override
    public final Object deleteByIds(List ids, Continuation continuation) {
        // The IN list is built from ids, and the same list is bound so the SQL and its arguments
        // match.
        String sql = TextBuilders.buildString(ids, new StringBuilder("DELETE FROM transport WHERE _id IN("), ")");
        // Each id is cast to Number and bound at 1-based positions in list order, so ids must be
        // numeric. For example, [4, 9] binds 4 to the first placeholder and 9 to the second.
        Function1<SQLiteConnection, Unit> function = connection -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                int index = 1;
                for (Object id : ids) {
                    statement.bindLong(index++, ((Number) id).longValue());
                }
                // A single step executes the DELETE; no rows are returned.
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        };
        // The flags request a writable connection inside a transaction.
        Object result = DBUtil.performSuspending(database, false, true, function, continuation);
        // When the call suspends, the suspension marker must be passed up unchanged so the
        // coroutine can resume later. Otherwise the block's result is dropped and Unit returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object count(Continuation continuation) {
        Function1<SQLiteConnection, Integer> function = connection -> {
            SQLiteStatement statement = connection.prepare("SELECT COUNT(_id) FROM transport");
            try {
                // COUNT yields one row, so step is normally true. The 0 fallback covers a
                // statement that yields no row, and the long is narrowed to int.
                return statement.step() ? (int) statement.getLong(0) : 0;
            } finally {
                statement.close();
            }
        };
        return DBUtil.performSuspending(database, true, false, function, continuation);
    }

    @Override
    public final Object refresh(Continuation continuation) {
        // Read-only connection inside a transaction, so the main query and the relation queries
        // all see the same data.
        Function1<SQLiteConnection, List<FullTransport>> function = connection -> readFull(connection, "SELECT * FROM transport");
        return DBUtil.performSuspending(database, true, true, function, continuation);
    }

    @Override
    public final Object prepare(Continuation continuation) {
        // Plain entities without relations, so no transaction is requested. handleEvent runs the
        // identical query.
        Function1<SQLiteConnection, List<TransportEntity>> function = connection -> readEntities(connection, "SELECT * FROM transport");
        return DBUtil.performSuspending(database, true, false, function, continuation);
    }

    // A Single has no null: with no row, fromCallable fails it.
    @Override
    public final Single<TransportEntity> singleById(long transportId) {
        Function1<SQLiteConnection, TransportEntity> function = connection -> first(readEntities(connection, "SELECT * FROM transport WHERE _id = ?", transportId));
        // fromCallable runs the blocking read again on each subscription, on whichever thread
        // subscribes.
        return Single.fromCallable(() -> DBUtil.performBlocking(database, true, false, function));
    }

    @Override
    public final Single<FullTransport> getById(long transportId) {
        Function1<SQLiteConnection, FullTransport> function = connection -> first(readFull(connection, "SELECT * FROM transport WHERE _id = ?", transportId));
        // Same as singleById but with relations, so the read runs inside a transaction.
        return Single.fromCallable(() -> DBUtil.performBlocking(database, true, true, function));
    }

    @Override
    public final Object fetchWithRelationsById(long transportId, Continuation continuation) {
        Function1<SQLiteConnection, FullTransport> function = connection -> first(readFull(connection, "SELECT * FROM transport WHERE _id = ?", transportId));
        // Coroutine counterpart of getById; when no row has the id, first gives a null result.
        return DBUtil.performSuspending(database, true, true, function, continuation);
    }

    @Override
    public final Object handleEvent(Continuation continuation) {
        Function1<SQLiteConnection, List<TransportEntity>> function = connection -> readEntities(connection, "SELECT * FROM transport");
        return DBUtil.performSuspending(database, true, false, function, continuation);
    }

    @Override
    public final Object fetchBatch(TransportEntity[] transports, Continuation continuation) {
        // Rows go in through INSERT OR IGNORE, so an entity whose _id already exists leaves the
        // stored row as it was.
        Function1<SQLiteConnection, List<Long>> function = connection -> insertAdapter.insertAndReturnIdsList(connection, transports);
        return DBUtil.performSuspending(database, false, true, function, continuation);
    }

    @Override
    public final Flow<FullTransport> observeById(long transportId) {
        // A change to any of these six tables re-runs the query and emits again. While no row has
        // the id, the value emitted is null.
        String[] tables = {"sts", "policies", "dc", "pts", "transport_owner", "transport"};
        Function1<SQLiteConnection, FullTransport> function = connection -> first(readFull(connection, "SELECT * FROM transport WHERE _id = ?", transportId));
        return FlowUtil.createFlow(database, true, tables, function);
    }

    @Override
    public final Flow<List<FullTransport>> flow() {
        String[] tables = {"sts", "policies", "dc", "pts", "transport_owner", "transport"};
        Function1<SQLiteConnection, List<FullTransport>> function = connection -> readFull(connection, "SELECT * FROM transport");
        return FlowUtil.createFlow(database, true, tables, function);
    }

    @Override
    public final Object updateItems(TransportEntity[] transports, Continuation continuation) {
        Function1<SQLiteConnection, Unit> function = connection -> {
            // Each entity runs through UPDATE OR ABORT within one write transaction.
            updateAdapter.handleMultiple(connection, transports);
            return Unit.INSTANCE;
        };
        Object result = DBUtil.performSuspending(database, false, true, function, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Null for no rows, otherwise the first row; any further rows are ignored.
     */
    private static <T> T first(List<T> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Binds args to 1-based positions in order. For example, args {7} binds 7 to the first "?",
     * and no args binds nothing.
     */
    private static SQLiteStatement prepare(SQLiteConnection connection, String sql, long... args) {
        SQLiteStatement statement = connection.prepare(sql);
        for (int i = 0; i < args.length; i++) {
            statement.bindLong(i + 1, args[i]);
        }
        return statement;
    }

    private static List<TransportEntity> readEntities(SQLiteConnection connection, String sql, long... args) {
        SQLiteStatement statement = prepare(connection, sql, args);
        try {
            // The statement is closed in finally even when reading a row throws.
            return readEntities(statement);
        } finally {
            statement.close();
        }
    }

    /** Reads the transport rows of a statement. */
    static List<TransportEntity> readEntities(SQLiteStatement statement) {
        // Columns are located by name, and a missing one throws. plate_number and plate_region may
        // be null, while custom_name is read without a null check. Any nonzero is_fines_loaded
        // becomes true, e.g. 1 gives true and 0 gives false.
        int id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
        int profileId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "profile_id");
        int customName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "custom_name");
        int plateNumber = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "plate_number");
        int plateRegion = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "plate_region");
        int finesCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fines_count");
        int isFinesLoaded = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_fines_loaded");
        List<TransportEntity> list = new ArrayList<>();
        // Steps from the statement's current position until no rows remain, which is why readFull
        // resets the statement before calling here.
        while (statement.step()) {
            list.add(new TransportEntity(statement.getLong(id), statement.getLong(profileId), statement.getText(customName),
                    statement.isNull(plateNumber) ? null : statement.getText(plateNumber),
                    statement.isNull(plateRegion) ? null : statement.getText(plateRegion),
                    (int) statement.getLong(finesCount), ((int) statement.getLong(isFinesLoaded)) != 0));
        }
        return list;
    }

    /**
     * Reads the transport rows of sql with their related rows: a first pass collects the ids, the
     * fill methods load sts, policies, dc, pts and owners, and a second pass assembles.
     */
    private List<FullTransport> readFull(SQLiteConnection connection, String sql, long... args) {
        SQLiteStatement statement = prepare(connection, sql, args);
        try {
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
            // One map per related table, each keyed by transport id. A repeated id collapses to
            // one key.
            LongSparseArray<StsEntity> stsMap = new LongSparseArray<>();
            LongSparseArray<PolicyEntity> policyMap = new LongSparseArray<>();
            LongSparseArray<DcEntity> dcMap = new LongSparseArray<>();
            LongSparseArray<PtsEntity> ptsMap = new LongSparseArray<>();
            LongSparseArray<TransportOwnerEntity> ownerMap = new LongSparseArray<>();
            while (statement.step()) {
                long id = statement.getLong(idIndex);
                // Null placeholders create the keys that the fill methods query and later replace.
                // An id with no related row keeps null, so its FullTransport gets null for that
                // relation.
                stsMap.put(id, null);
                policyMap.put(id, null);
                dcMap.put(id, null);
                ptsMap.put(id, null);
                ownerMap.put(id, null);
            }
            // Rewinds the statement so the second pass reads the same rows again.
            statement.reset();
            // The fill calls touch separate maps, so their order does not matter; all of them must
            // finish before the second pass reads the maps.
            fillSts(connection, stsMap);
            fillPolicies(connection, policyMap);
            fillDcs(connection, dcMap);
            fillPts(connection, ptsMap);
            fillTransportOwners(connection, ownerMap);
            // Column indexes are looked up again on the rewound statement, and each row is rebuilt
            // as an entity.
            List<TransportEntity> transports = readEntities(statement);
            List<FullTransport> result = new ArrayList<>(transports.size());
            for (TransportEntity transport : transports) {
                long id = transport.getId();
                // get returns the filled entity, or null when the placeholder was never replaced.
                result.add(new FullTransport(transport, stsMap.get(id), policyMap.get(id), dcMap.get(id), ptsMap.get(id), ownerMap.get(id)));
            }
            return result;
        } finally {
            statement.close();
        }
    }

    public final void fillPolicies(SQLiteConnection dbConn,
            LongSparseArray<PolicyEntity> policyMap) {
        try {
            // An empty map has no ids to query, so nothing runs.
            if (policyMap.isEmpty()) return;
            // More than 999 keys would exceed SQLite's classic limit on bound parameters.
            // RelationUtil splits the keys into batches and calls back here with each, e.g. 2500
            // keys become batches of 999, 999 and 502.
            if (policyMap.size() > 999) {
                RelationUtil.recursiveFetchLongSparseArray(policyMap, false, batch -> {
                    fillPolicies(dbConn, batch);
                    return Unit.INSTANCE;
                });
                return;
            }

            StringBuilder builder = new StringBuilder(
                    "SELECT `_id`,`transport_id`,`status`,`series`,`number`,`begin_date`,`end_date`,`company_name`,`company_logo_url`,`images` FROM `policies` WHERE `transport_id` IN (");
            // One placeholder per key, e.g. 3 keys give "IN (?,?,?)".
            StringUtil.appendPlaceholders(builder, policyMap.size());
            builder.append(")");
            SQLiteStatement statement = dbConn.prepare(builder.toString());

            try {
                int numKeys = policyMap.size();
                int bindIndex = 1;
                // Keys are bound in keyAt order, which matches the placeholders one to one.
                for (int i = 0; i < numKeys; ++i) {
                    statement.bindLong(bindIndex, policyMap.keyAt(i));
                    bindIndex++;
                }

                int keyIndex = SQLiteStatementUtil.getColumnIndex(statement, "transport_id");
                // Without a transport_id column nothing can be matched. Returning here still
                // closes the statement through finally and leaves every placeholder null.
                if (keyIndex == -1) return;

                while (statement.step()) {
                    long parentId = statement.getLong(keyIndex);
                    // Only ids that were asked for are filled. When several policies share a
                    // transport_id, each later row overwrites the earlier one, so the last row
                    // returned wins.
                    if (policyMap.containsKey(parentId)) {
                        // Columns are read by position, which must match the order of the SELECT
                        // list above.
                        long id = statement.getLong(0);
                        long transportId = statement.getLong(1);
                        int status = (int) statement.getLong(2);
                        String series = statement.getText(3);
                        String number = statement.getText(4);
                        String beginDate = statement.getText(5);
                        String endDate = statement.getText(6);
                        String company = statement.getText(7);
                        String logoUrl = statement.getText(8);
                        String imagesStr = statement.getText(9);
                        // The images column is stored as text and converted back into a list of
                        // Policy.Image here.
                        List<Policy.Image> images = PolicyEntity.PolicyConverter.parseImages(imagesStr);
                        policyMap.put(parentId, new PolicyEntity(id, transportId, status, series, number, beginDate, endDate, company, logoUrl, images));
                    }
                }
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged. Writing throw only satisfies
            // the compiler, since sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    public final void fillTransportOwners(SQLiteConnection dbConn,
            LongSparseArray<TransportOwnerEntity> ownerMap) {
        try {
            // Same flow as fillPolicies: skip when empty, batch above 999 keys, query by
            // transport_id with one placeholder per key.
            if (ownerMap.isEmpty()) return;
            if (ownerMap.size() > 999) {
                RelationUtil.recursiveFetchLongSparseArray(ownerMap, false, batch -> {
                    fillTransportOwners(dbConn, batch);
                    return Unit.INSTANCE;
                });
                return;
            }

            StringBuilder builder = new StringBuilder(
                    "SELECT `_id`,`transport_id`,`surname`,`name`,`patronymic`,`address` FROM `transport_owner` WHERE `transport_id` IN (");
            StringUtil.appendPlaceholders(builder, ownerMap.size());
            builder.append(")");
            SQLiteStatement statement = dbConn.prepare(builder.toString());

            try {
                int numKeys = ownerMap.size();
                int bindIndex = 1;
                for (int i = 0; i < numKeys; ++i) {
                    statement.bindLong(bindIndex, ownerMap.keyAt(i));
                    bindIndex++;
                }

                int keyIndex = SQLiteStatementUtil.getColumnIndex(statement, "transport_id");
                if (keyIndex == -1) return;

                while (statement.step()) {
                    long parentId = statement.getLong(keyIndex);
                    // Owner rows replace placeholders only for requested ids; with several owners
                    // per transport, the last one returned is kept.
                    if (ownerMap.containsKey(parentId)) {
                        long id = statement.getLong(0);
                        long transportId = statement.getLong(1);
                        String surname = statement.getText(2);
                        String name = statement.getText(3);
                        String patronymic = statement.getText(4);
                        String address = statement.getText(5);
                        ownerMap.put(parentId, new TransportOwnerEntity(id, transportId, surname, name, patronymic, address));
                    }
                }
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void fillSts(SQLiteConnection dbConn,
            LongSparseArray<StsEntity> stsMap) {
        try {
            // Same batching and placeholder flow as the other fill methods, applied to the sts
            // table.
            if (stsMap.isEmpty()) return;
            if (stsMap.size() > 999) {
                RelationUtil.recursiveFetchLongSparseArray(stsMap, false, batch -> {
                    fillSts(dbConn, batch);
                    return Unit.INSTANCE;
                });
                return;
            }
            StringBuilder builder = new StringBuilder(
                    "SELECT `_id`,`transport_id`,`number`,`issue_date`,`mark`,`model`,`year`,`engine_power`,`vin`,`body_number`,`is_127_error`,`is_subscribed`,`organization_id` FROM `sts` WHERE `transport_id` IN (");
            StringUtil.appendPlaceholders(builder, stsMap.size());
            builder.append(")");
            SQLiteStatement statement = dbConn.prepare(builder.toString());

            try {
                int numKeys = stsMap.size();
                int bindIndex = 1;
                for (int i = 0; i < numKeys; ++i) {
                    statement.bindLong(bindIndex, stsMap.keyAt(i));
                    bindIndex++;
                }

                int keyIndex = SQLiteStatementUtil.getColumnIndex(statement, "transport_id");
                if (keyIndex == -1) return;

                while (statement.step()) {
                    long parentId = statement.getLong(keyIndex);
                    if (stsMap.containsKey(parentId)) {
                        long id = statement.getLong(0);
                        long transportId = statement.getLong(1);
                        String number = statement.getText(2);
                        String issueDate = statement.getText(3);
                        String mark = statement.getText(4);
                        String model = statement.getText(5);
                        // year, engine_power and organization_id are checked with isNull so that
                        // SQL NULL stays null instead of turning into 0. The two flags become true
                        // for any nonzero value.
                        Integer year = statement.isNull(6) ? null : (int) statement.getLong(6);
                        Double enginePower = statement.isNull(7) ? null : statement.getDouble(7);
                        String vin = statement.getText(8);
                        String bodyNumber = statement.getText(9);
                        boolean is127Error = ((int) statement.getLong(10)) != 0;
                        boolean isSubscribed = ((int) statement.getLong(11)) != 0;
                        Long organizationId = statement.isNull(12) ? null : statement.getLong(12);
                        stsMap.put(parentId, new StsEntity(id, transportId, number, issueDate, mark, model, year, enginePower, vin, bodyNumber, is127Error, isSubscribed, organizationId));
                    }
                }
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void fillPts(SQLiteConnection dbConn,
            LongSparseArray<PtsEntity> ptsMap) {
        try {
            // Same batching and placeholder flow as the other fill methods, applied to the pts
            // table.
            if (ptsMap.isEmpty()) return;
            if (ptsMap.size() > 999) {
                RelationUtil.recursiveFetchLongSparseArray(ptsMap, false, batch -> {
                    fillPts(dbConn, batch);
                    return Unit.INSTANCE;
                });
                return;
            }
            StringBuilder builder = new StringBuilder("SELECT `_id`,`transport_id`,`number`,`issue_date`,`engine_model`,`engine_number`,`engine_volume`,`color`,`gross_weight`,`unladen_weight` FROM `pts` WHERE `transport_id` IN (");
            StringUtil.appendPlaceholders(builder, ptsMap.size());
            builder.append(")");
            SQLiteStatement statement = dbConn.prepare(builder.toString());

            try {
                int numKeys = ptsMap.size();
                int bindIndex = 1;
                for (int i = 0; i < numKeys; ++i) {
                    statement.bindLong(bindIndex, ptsMap.keyAt(i));
                    bindIndex++;
                }

                int keyIndex = SQLiteStatementUtil.getColumnIndex(statement, "transport_id");
                if (keyIndex == -1) return;

                while (statement.step()) {
                    long parentId = statement.getLong(keyIndex);
                    if (ptsMap.containsKey(parentId)) {
                        long id = statement.getLong(0);
                        long transportId = statement.getLong(1);
                        String number = statement.getText(2);
                        String issueDate = statement.getText(3);
                        String engineModel = statement.getText(4);
                        String engineNumber = statement.getText(5);
                        // The three numeric columns are nullable doubles, and isNull keeps a
                        // missing value as null rather than 0.0.
                        Double engineVolume = statement.isNull(6) ? null : statement.getDouble(6);
                        String color = statement.getText(7);
                        Double grossWeight = statement.isNull(8) ? null : statement.getDouble(8);
                        Double unladenWeight = statement.isNull(9) ? null : statement.getDouble(9);
                        ptsMap.put(parentId, new PtsEntity(id, transportId, number, issueDate, engineModel, engineNumber, engineVolume, color, grossWeight, unladenWeight));
                    }
                }
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void fillDcs(SQLiteConnection dbConn,
            LongSparseArray<DcEntity> dcMap) {
        try {
            // Same batching and placeholder flow as the other fill methods; dc rows carry only a
            // number and an issue date.
            if (dcMap.isEmpty()) return;
            if (dcMap.size() > 999) {
                RelationUtil.recursiveFetchLongSparseArray(dcMap, false, batch -> {
                    fillDcs(dbConn, batch);
                    return Unit.INSTANCE;
                });
                return;
            }
            StringBuilder builder = new StringBuilder(
                    "SELECT `_id`,`transport_id`,`number`,`issue_date` FROM `dc` WHERE `transport_id` IN (");
            StringUtil.appendPlaceholders(builder, dcMap.size());
            builder.append(")");
            SQLiteStatement statement = dbConn.prepare(builder.toString());

            try {
                int numKeys = dcMap.size();
                int bindIndex = 1;
                for (int i = 0; i < numKeys; ++i) {
                    statement.bindLong(bindIndex, dcMap.keyAt(i));
                    bindIndex++;
                }

                int keyIndex = SQLiteStatementUtil.getColumnIndex(statement, "transport_id");
                if (keyIndex == -1) return;

                while (statement.step()) {
                    long parentId = statement.getLong(keyIndex);
                    if (dcMap.containsKey(parentId)) {
                        long id = statement.getLong(0);
                        long transportId = statement.getLong(1);
                        String number = statement.getText(2);
                        String issueDate = statement.getText(3);
                        dcMap.put(parentId, new DcEntity(id, transportId, number, issueDate));
                    }
                }
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchecked, so statement calls need no throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unwrapped. The
        // RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
