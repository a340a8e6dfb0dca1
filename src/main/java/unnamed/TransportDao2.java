/*
 * Reads and writes sts rows through Room's DBUtil and FlowUtil. Each public method wraps its SQL
 * in a lambda over a SQLiteConnection and hands it to performSuspending, performBlocking or
 * createFlow, which choose read-only or write access and whether to open a transaction. Within
 * this class, findFullTransport calls loadTransports, which in turn calls loadVehicles,
 * loadPolicies, loadDcs, loadPts and loadOwners. The loaders share one contract: the caller puts
 * the wanted keys into a LongSparseArray, and the loader replaces the null values in place with
 * entities built from matching rows, splitting more than 999 keys into batches.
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

/**
 * DAO over the sts table. The load* methods take an open SQLiteConnection and fill the map they
 * are given, matching rows against the bound transport ids (the sts -> transport relation).
 */
public final class TransportDao2 extends FeedItemStore {
    public final RoomDatabase database;
    /**
     * Both adapters are built once with the DAO and reused by insertAll and upsertAll
     * respectively.
     */
    public final VehicleInsertAdapter insertAdapter;
    public final VehicleUpdateAdapter updateAdapter;

    public TransportDao2(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new VehicleInsertAdapter();
        this.updateAdapter = new VehicleUpdateAdapter();
    }

    /**
     * Runs the delete as a write inside a transaction. Deleting an id with no matching row changes
     * nothing and still completes with Unit.
     */
    @Override
    public Object deleteById(long id, Continuation continuation) {
        Function1<SQLiteConnection, Unit> query = connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM sts WHERE _id = ?");
            try {
                statement.bindLong(1, id);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        };
        Object result = DBUtil.performSuspending(database, false, true, query, continuation);
        // Under the Kotlin suspend calling convention, COROUTINE_SUSPENDED must be passed back
        // untouched so the caller suspends. Any other value means the block already finished, and
        // Unit is returned in its place.
        return (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) ? result : Unit.INSTANCE;
    }

    /**
     * Runs read-only and outside a transaction; the rows are produced by VehicleQuery.
     */
    @Override
    public Object fetchAll(Continuation continuation) {
        return DBUtil.performSuspending(database, true, false, new VehicleQuery(), continuation);
    }

    /**
     * Returns null when no sts row has this number. When several rows do, only the first row read
     * is returned, although the transports of all of them are loaded.
     */
    @Override
    public Object findFullTransport(String number, Continuation continuation) {
        // The relation is read in a transaction, as Room does for @Relation queries.
        Function1<SQLiteConnection, FullTransportBySts> query = connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM sts WHERE number = ?");
            try {
                statement.bindText(1, number);
                // Throws if the statement has no transport_id column, whereas the loaders use
                // getColumnIndex and stop on -1.
                int transportIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transport_id");
                // First pass: collect every transport_id so the related transports are loaded in
                // one batch before any row is built.
                LongSparseArray<FullTransport> transports = new LongSparseArray<>();
                while (statement.step()) {
                    // Duplicate transport ids collapse into one key, so each transport is queried
                    // only once.
                    transports.put(statement.getLong(transportIdIndex), null);
                }
                // Rewinds the statement so the second pass reads the same rows again.
                statement.reset();
                // Fills transports in place; this must finish before the second pass pairs rows
                // with their FullTransport.
                loadTransports(connection, transports);
                List rows = VehicleQuery.read(statement);
                if (rows.isEmpty()) {
                    return null;
                }
                StsEntity sts = (StsEntity) rows.get(0);
                FullTransport fullTransport = transports.get(sts.transportId);
                // Example: an sts row with transport_id 7 and no transport row with _id 7 leaves
                // key 7 mapped to null, so this throws instead of returning a partial result.
                if (fullTransport == null) {
                    throw new IllegalStateException("Relationship item 'fullTransport' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'transport_id' and entityColumn named '_id'.");
                }
                return new FullTransportBySts(sts, fullTransport);
            } finally {
                statement.close();
            }
        };
        return DBUtil.performSuspending(database, true, true, query, continuation);
    }

    /**
     * Single.fromCallable defers the query until subscription and runs it again for each
     * subscriber. The query blocks the subscribing thread and runs read-only, outside a
     * transaction.
     */
    @Override
    public Single<List<StsEntity>> getCachedById(long id) {
        Function1<SQLiteConnection, List<StsEntity>> query = connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM sts WHERE _id = ?");
            try {
                statement.bindLong(1, id);
                return VehicleQuery.read(statement);
            } finally {
                statement.close();
            }
        };
        return Single.fromCallable(() -> DBUtil.performBlocking(database, true, false, query));
    }

    /**
     * Deletes every sts row whose _id is in ids, as one write inside a transaction.
     */
    @Override
    public Object fetchRemote(List ids, Continuation continuation) {
        // The bind loop below assumes this SQL holds exactly one placeholder per element of ids,
        // bound in iteration order starting at 1.
        String sql = TextBuilders.buildString(ids, new StringBuilder("DELETE FROM sts WHERE _id IN("), ")");
        Function1<SQLiteConnection, Unit> query = connection -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                int index = 1;
                for (Object id : ids) {
                    // Each element must be a Number, otherwise the cast throws ClassCastException.
                    // Its longValue is bound, so an Integer 5 binds as 5L.
                    statement.bindLong(index++, ((Number) id).longValue());
                }
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        };
        Object result = DBUtil.performSuspending(database, false, true, query, continuation);
        return (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) ? result : Unit.INSTANCE;
    }

    /**
     * The insert runs as a write inside one transaction, so an exception part way through keeps
     * none of the rows. With INSERT OR IGNORE, a row that hits a constraint is skipped instead of
     * failing the batch.
     */
    @Override
    public Object insertAll(StsEntity[] items, Continuation continuation) {
        Function1<SQLiteConnection, List<Long>> query = connection -> insertAdapter.insertAndReturnIdsList(connection, items);
        return DBUtil.performSuspending(database, false, true, query, continuation);
    }

    /**
     * Emits the transport_id of each sts row flagged is_127_error, once when collected and again
     * after each change to sts. An id appears once per matching row, and the order is whatever
     * SQLite returns, since there is no ORDER BY.
     */
    @Override
    public Flow<List<Long>> observeAllIds() {
        // Only changes to the sts table re-run this query.
        String[] tables = new String[] { "sts" };
        Function1<SQLiteConnection, List<Long>> query = connection -> {
            SQLiteStatement statement = connection.prepare("SELECT transport_id FROM sts WHERE is_127_error = ?");
            try {
                // Flags are stored as 1 or 0 by the adapters, so binding 1 selects the rows where
                // the flag is set.
                statement.bindLong(1, 1);
                List<Long> ids = new ArrayList<>();
                while (statement.step()) {
                    ids.add(statement.getLong(0));
                }
                return ids;
            } finally {
                statement.close();
            }
        };
        return FlowUtil.createFlow(database, false, tables, query);
    }

    /**
     * Re-runs on the same sts changes as observeAllIds; each emitted value comes from
     * Is127ErrorQuery for this id.
     */
    @Override
    public Flow<Boolean> observeTransportIds(long id) {
        String[] tables = new String[] { "sts" };
        return FlowUtil.createFlow(database, false, tables, new Is127ErrorQuery(id));
    }

    /**
     * Applies VehicleUpdateAdapter's UPDATE to each item inside one transaction. An item whose _id
     * matches no row changes nothing and is not inserted.
     */
    @Override
    public Object upsertAll(StsEntity[] items, Continuation continuation) {
        Function1<SQLiteConnection, Unit> query = connection -> {
            updateAdapter.handleMultiple(connection, items);
            return Unit.INSTANCE;
        };
        Object result = DBUtil.performSuspending(database, false, true, query, continuation);
        return (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) ? result : Unit.INSTANCE;
    }

    /**
     * Each IN placeholder is bound from array.keyAt(i) in order, so the map's entries define which
     * transport_id values are queried.
     */
    public final void loadDcs(SQLiteConnection connection, LongSparseArray<DcEntity> array) {
        try {
            // With no keys there is nothing to fill, so no statement is prepared.
            if (array.isEmpty()) return;
            // 999 matches SQLite's long-standing default cap on bound parameters. RelationUtil
            // copies up to 999 keys into a batch map, calls back into this method with it, and
            // copies the filled values back into array. For example, 2500 keys run as batches of
            // 999, 999 and 502.
            if (array.size() > 999) {
                RelationUtil.recursiveFetchLongSparseArray(array, false, batch -> {
                    loadDcs(connection, batch);
                    return Unit.INSTANCE;
                });
                return;
            }
            StringBuilder sb = new StringBuilder("SELECT `_id`,`transport_id`,`number`,`issue_date` FROM `dc` WHERE `transport_id` IN (");
            // Adds one ? per key, separated by commas, so the placeholder count equals
            // array.size().
            StringUtil.appendPlaceholders(sb, array.size());
            sb.append(")");
            SQLiteStatement stmt = connection.prepare(sb.toString());
            int position = 1;
            for (int i = 0; i < array.size(); i++) {
                stmt.bindLong(position++, array.keyAt(i));
            }
            try {
                int keyIndex = SQLiteStatementUtil.getColumnIndex(stmt, "transport_id");
                // Without a transport_id column nothing can be matched, so every value stays null;
                // the finally block still closes the statement.
                if (keyIndex == -1) return;
                while (stmt.step()) {
                    long key = stmt.getLong(keyIndex);
                    // Only keys that were asked for are filled. When several dc rows share a
                    // transport_id, each later row overwrites the earlier one, so the last row
                    // SQLite returns wins.
                    if (array.containsKey(key)) {
                        // Values are read by fixed positions 0 to 3, which must follow the column
                        // order in the SELECT above.
                        array.put(key, new DcEntity(
                            stmt.getLong(0), stmt.getLong(1),
                            stmt.getText(2), stmt.getText(3)));
                    }
                }
            } finally {
                stmt.close();
            }
        } catch (Throwable thrown) {
            // Any Throwable, including checked ones from the statement API, leaves unchanged; the
            // inner finally has already closed the statement.
            throw rethrow(thrown);
        }
    }

    /**
     * Uses the same batching, binding and matching contract as loadDcs, against the policies
     * table.
     */
    public final void loadPolicies(SQLiteConnection connection, LongSparseArray<PolicyEntity> array) {
        try {
            if (array.isEmpty()) return;
            if (array.size() > 999) {
                RelationUtil.recursiveFetchLongSparseArray(array, false, batch -> {
                    loadPolicies(connection, batch);
                    return Unit.INSTANCE;
                });
                return;
            }
            StringBuilder sb = new StringBuilder(
                "SELECT `_id`,`transport_id`,`status`,`series`,`number`,`begin_date`,`end_date`,`company_name`,`company_logo_url`,`images` FROM `policies` WHERE `transport_id` IN (");
            StringUtil.appendPlaceholders(sb, array.size());
            sb.append(")");
            SQLiteStatement stmt = connection.prepare(sb.toString());
            int position = 1;
            for (int i = 0; i < array.size(); i++) {
                stmt.bindLong(position++, array.keyAt(i));
            }
            try {
                int keyIndex = SQLiteStatementUtil.getColumnIndex(stmt, "transport_id");
                if (keyIndex == -1) return;
                while (stmt.step()) {
                    long key = stmt.getLong(keyIndex);
                    if (array.containsKey(key)) {
                        // status is narrowed from long to int by a cast, and the images text is
                        // converted by PolicyConverter.parseImages. Positions 0 to 9 follow the
                        // SELECT order.
                        array.put(key, new PolicyEntity(
                            stmt.getLong(0), stmt.getLong(1),
                            (int) stmt.getLong(2),
                            stmt.getText(3), stmt.getText(4),
                            stmt.getText(5), stmt.getText(6),
                            stmt.getText(7), stmt.getText(8),
                            PolicyEntity.PolicyConverter.parseImages(stmt.getText(9))));
                    }
                }
            } finally {
                stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Uses the same batching, binding and matching contract as loadDcs, against the pts table.
     */
    public final void loadPts(SQLiteConnection connection, LongSparseArray<PtsEntity> array) {
        try {
            if (array.isEmpty()) return;
            if (array.size() > 999) {
                RelationUtil.recursiveFetchLongSparseArray(array, false, batch -> {
                    loadPts(connection, batch);
                    return Unit.INSTANCE;
                });
                return;
            }
            StringBuilder sb = new StringBuilder(
                "SELECT `_id`,`transport_id`,`number`,`issue_date`,`engine_model`,`engine_number`,`engine_volume`,`color`,`gross_weight`,`unladen_weight` FROM `pts` WHERE `transport_id` IN (");
            StringUtil.appendPlaceholders(sb, array.size());
            sb.append(")");
            SQLiteStatement stmt = connection.prepare(sb.toString());
            int position = 1;
            for (int i = 0; i < array.size(); i++) {
                stmt.bindLong(position++, array.keyAt(i));
            }
            try {
                int keyIndex = SQLiteStatementUtil.getColumnIndex(stmt, "transport_id");
                if (keyIndex == -1) return;
                while (stmt.step()) {
                    long key = stmt.getLong(keyIndex);
                    if (array.containsKey(key)) {
                        // The three numeric columns are checked with isNull first, so a NULL stays
                        // null instead of becoming 0.0 from getDouble.
                        array.put(key, new PtsEntity(
                            stmt.getLong(0), stmt.getLong(1),
                            stmt.getText(2), stmt.getText(3),
                            stmt.getText(4), stmt.getText(5),
                            stmt.isNull(6) ? null : stmt.getDouble(6),
                            stmt.getText(7),
                            stmt.isNull(8) ? null : stmt.getDouble(8),
                            stmt.isNull(9) ? null : stmt.getDouble(9)));
                    }
                }
            } finally {
                stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Uses the same contract as loadDcs, against sts; loadTransports calls it with transport ids
     * as keys.
     */
    public final void loadVehicles(SQLiteConnection connection, LongSparseArray<StsEntity> array) {
        try {
            if (array.isEmpty()) return;
            if (array.size() > 999) {
                RelationUtil.recursiveFetchLongSparseArray(array, false, batch -> {
                    loadVehicles(connection, batch);
                    return Unit.INSTANCE;
                });
                return;
            }
            StringBuilder sb = new StringBuilder(
                "SELECT `_id`,`transport_id`,`number`,`issue_date`,`mark`,`model`,`year`,`engine_power`,`vin`,`body_number`,`is_127_error`,`is_subscribed`,`organization_id` FROM `sts` WHERE `transport_id` IN (");
            StringUtil.appendPlaceholders(sb, array.size());
            sb.append(")");
            SQLiteStatement stmt = connection.prepare(sb.toString());
            int position = 1;
            for (int i = 0; i < array.size(); i++) {
                stmt.bindLong(position++, array.keyAt(i));
            }
            try {
                int keyIndex = SQLiteStatementUtil.getColumnIndex(stmt, "transport_id");
                if (keyIndex == -1) return;
                while (stmt.step()) {
                    long key = stmt.getLong(keyIndex);
                    if (array.containsKey(key)) {
                        // is_127_error and is_subscribed read as true for any nonzero value,
                        // matching the 1 or 0 written by the adapters. year, engine_power and
                        // organization_id keep NULL as null.
                        array.put(key, new StsEntity(
                            stmt.getLong(0), stmt.getLong(1),
                            stmt.getText(2), stmt.getText(3),
                            stmt.getText(4), stmt.getText(5),
                            stmt.isNull(6) ? null : Integer.valueOf((int) stmt.getLong(6)),
                            stmt.isNull(7) ? null : stmt.getDouble(7),
                            stmt.getText(8), stmt.getText(9),
                            (int) stmt.getLong(10) != 0,
                            (int) stmt.getLong(11) != 0,
                            stmt.isNull(12) ? null : Long.valueOf(stmt.getLong(12))));
                    }
                }
            } finally {
                stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds FullTransport values in two passes over one statement: collect ids, load the related
     * tables, then assemble.
     */
    public final void loadTransports(SQLiteConnection connection, LongSparseArray<FullTransport> array) {
        // Unlike the other loaders, this one has no catch, so exceptions propagate as thrown. An
        // empty map returns at once, and more than 999 keys are split into batches as in loadDcs.
        if (array.isEmpty()) return;
        if (array.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(array, false, batch -> {
                    loadTransports(connection, batch);
                    return Unit.INSTANCE;
                });
            return;
        }
        StringBuilder sb = new StringBuilder(
            "SELECT `_id`,`profile_id`,`custom_name`,`plate_number`,`plate_region`,`fines_count`,`is_fines_loaded` FROM `transport` WHERE `_id` IN (");
        StringUtil.appendPlaceholders(sb, array.size());
        sb.append(")");
        SQLiteStatement stmt = connection.prepare(sb.toString());
        int position = 1;
        for (int i = 0; i < array.size(); i++) {
            stmt.bindLong(position++, array.keyAt(i));
        }
        try {
            // transport is the parent side here, so rows are matched on _id rather than
            // transport_id.
            int keyIndex = SQLiteStatementUtil.getColumnIndex(stmt, "_id");
            if (keyIndex == -1) return;
            // All five child maps get the same keys, the _id of every transport row returned, so
            // each child table is then queried by transport_id with those ids.
            LongSparseArray<StsEntity> stsMap = new LongSparseArray<>();
            LongSparseArray<PolicyEntity> polMap = new LongSparseArray<>();
            LongSparseArray<DcEntity> dcMap = new LongSparseArray<>();
            LongSparseArray<PtsEntity> ptsMap = new LongSparseArray<>();
            LongSparseArray<TransportOwnerEntity> ownerMap = new LongSparseArray<>();
            while (stmt.step()) {
                // Column 0 is _id, the same value that keyIndex reads.
                stsMap.put(stmt.getLong(0), null);
                polMap.put(stmt.getLong(0), null);
                dcMap.put(stmt.getLong(0), null);
                ptsMap.put(stmt.getLong(0), null);
                ownerMap.put(stmt.getLong(0), null);
            }
            // Rewinds so the assembly pass reads the same rows again; meanwhile the child loaders
            // prepare their own statements on the same connection.
            stmt.reset();
            // All five maps must be filled before the second pass, because assembly only looks
            // values up.
            loadVehicles(connection, stsMap);
            loadPolicies(connection, polMap);
            loadDcs(connection, dcMap);
            loadPts(connection, ptsMap);
            loadOwners(connection, ownerMap);
            while (stmt.step()) {
                long key = stmt.getLong(keyIndex);
                if (array.containsKey(key)) {
                    long id = stmt.getLong(0);
                    long profileId = stmt.getLong(1);
                    String customName = stmt.getText(2);
                    String plateNumber = stmt.isNull(3) ? null : stmt.getText(3);
                    String plateRegion = stmt.isNull(4) ? null : stmt.getText(4);
                    int finesCount = (int) stmt.getLong(5);
                    boolean finesLoaded = ((int) stmt.getLong(6)) != 0;
                    TransportEntity entity = new TransportEntity(
                        id, profileId, customName, plateNumber,
                        plateRegion, finesCount, finesLoaded);
                    // A transport with no row in a child table gets null for that part. For
                    // example, a transport with no pts row yields a FullTransport whose pts is
                    // null.
                    StsEntity sts = stsMap.get(stmt.getLong(0));
                    PolicyEntity pol = polMap.get(stmt.getLong(0));
                    DcEntity dc = dcMap.get(stmt.getLong(0));
                    PtsEntity pts = ptsMap.get(stmt.getLong(0));
                    TransportOwnerEntity owner = ownerMap.get(stmt.getLong(0));
                    array.put(key, new FullTransport(entity, sts, pol, dc, pts, owner));
                }
            }
        } finally {
            stmt.close();
        }
    }

    /**
     * Uses the same batching, binding and matching contract as loadDcs, against the
     * transport_owner table.
     */
    public final void loadOwners(SQLiteConnection connection, LongSparseArray<TransportOwnerEntity> array) {
        try {
            if (array.isEmpty()) return;
            if (array.size() > 999) {
                RelationUtil.recursiveFetchLongSparseArray(array, false, batch -> {
                    loadOwners(connection, batch);
                    return Unit.INSTANCE;
                });
                return;
            }
            StringBuilder sb = new StringBuilder(
                "SELECT `_id`,`transport_id`,`surname`,`name`,`patronymic`,`address` FROM `transport_owner` WHERE `transport_id` IN (");
            StringUtil.appendPlaceholders(sb, array.size());
            sb.append(")");
            SQLiteStatement stmt = connection.prepare(sb.toString());
            int position = 1;
            for (int i = 0; i < array.size(); i++) {
                stmt.bindLong(position++, array.keyAt(i));
            }
            try {
                int keyIndex = SQLiteStatementUtil.getColumnIndex(stmt, "transport_id");
                if (keyIndex == -1) return;
                while (stmt.step()) {
                    long key = stmt.getLong(keyIndex);
                    if (array.containsKey(key)) {
                        // Positions 0 to 5 follow the SELECT column order.
                        array.put(key, new TransportOwnerEntity(
                            stmt.getLong(0), stmt.getLong(1),
                            stmt.getText(2), stmt.getText(3),
                            stmt.getText(4), stmt.getText(5)));
                    }
                }
            } finally {
                stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions of the statement API without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // This line always throws; the declared RuntimeException return only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
