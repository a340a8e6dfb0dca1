package unnamed;

import java.util.List;

import kotlin.Unit;

/**
 * DAO over the transport tables. The load* methods take an open DatabaseConnection and fill the
 * map they are given, matching rows against the bound transport ids.
 */
public final class TransportDao2 extends FeedItemStore {
    public final hu9 database;
    public final PolicyEntity.PolicyConverter converter = new PolicyEntity.PolicyConverter();
    public final VehicleInsertAdapter vehicleInsertAdapter;
    public final VehicleUpdateAdapter vehicleUpdateAdapter;

    public TransportDao2(hu9 db) {
        this.database = db;
        this.vehicleInsertAdapter = new VehicleInsertAdapter();
        this.vehicleUpdateAdapter = new VehicleUpdateAdapter();
    }

    @Override
    public Object deleteById(long id, sa2 continuation) {
        return RoomCoroutineHelper.execute(continuation, database, new DeleteByIdQuery(id, this), true, true);
    }

    @Override
    public Object fetchAll(sa2 continuation) {
        return RoomCoroutineHelper.execute(continuation, database, new VehicleQuery(), true, false);
    }

    @Override
    public Object fetchByUrl(String url, LoadAndEditTransportAction action) {
        return RoomCoroutineHelper.execute(action, database, new TransportRelationQuery(0, url, this), true, true);
    }

    @Override
    public fpa getCachedById(long id) {
        StsByIdQuery query = new StsByIdQuery(id);
        hu9 db = database;
        // getClass() throws NullPointerException here if database is null, before any query is
        // started.
        db.getClass();
        return CoroutineLauncher2.launchSingle(
            db.i().v0(t26.a.a),
            new RxCreateSingleCoroutine(db, false, query, null));
    }

    @Override
    public Object fetchRemote(List list, RemoveStaleDocumentsAction removeStaleDocumentsAction) {
        String string = "DELETE FROM sts WHERE _id IN(";
        StringBuilder sb = StringBuilders.create(string);
        String string2 = TextBuilders.buildString(list, sb, ")");
        StsRegistrationAction action = new StsRegistrationAction(string2, list);
        Object obj = RoomCoroutineHelper.execute(removeStaleDocumentsAction, database, action, false, true);
        // A suspended marker must be passed back unchanged so the caller suspends. Any completed
        // result is replaced by Unit, so callers never see it.
        return (obj == cd2.COROUTINE_SUSPENDED) ? obj : Unit.a;
    }

    @Override
    public Object insertAll(WidgetEntity[] items, RoomContinuation continuation) {
        QueryInvoker invoker = new QueryInvoker(this, items);
        return RoomCoroutineHelper.execute(continuation, database, invoker, false, true);
    }

    @Override
    public MappingFlow observeCount() {
        // Only changes to the sts table re-run this query. The same holds for the other observe
        // flows below, which also list only sts.
        String[] tables = new String[] { "sts" };
        return RoomFlowHelper.createFlow(database, false, tables, new ObserveCountQuery());
    }

    @Override
    public MappingFlow observeAll() {
        String[] tables = new String[] { "sts" };
        return RoomFlowHelper.createFlow(database, false, tables, new ObserveAllQuery(1));
    }

    @Override
    public MappingFlow observeById(long id) {
        String[] tables = new String[] { "sts" };
        return RoomFlowHelper.createFlow(database, false, tables, new Is127ErrorQuery(id));
    }

    @Override
    public SourceStream<List<WidgetEntity>> observeList() {
        String[] tables = new String[] { "sts" };
        hu9 db = database;
        MappingFlow flow = RoomFlowHelper.createFlow(db, false, tables, new ObserveListQuery(1));
        return new wf7<>(
            new ContextFlow(db.i(), new SourceFlow(flow)))
            .e(BackpressureMode.LATEST);
    }

    @Override
    public Object upsertAll(WidgetEntity[] items, RoomContinuation continuation) {
        BatchInsertAction action = new BatchInsertAction(this, items);
        Object obj = RoomCoroutineHelper.execute(continuation, database, action, false, true);
        return (obj == cd2.COROUTINE_SUSPENDED) ? obj : Unit.a;
    }

    /**
     * Each IN placeholder is bound from array.g(i) in order, so the map's entries define which
     * transport_id values are queried.
     */
    public final void loadDcs(DatabaseConnection connection, si6<DcEntity> array) {
        try {
            if (array.f()) return;
            // Above 999 entries, the IN list would exceed SQLite's classic limit of 999 bound
            // parameters. The work goes to ChunkedBatchProcessor instead, and this call runs no
            // query itself.
            if (array.j() > 999) {
                ChunkedBatchProcessor.processInBatches(array, new DcBatchFunction(0, this, connection));
                return;
            }
            StringBuilder sb = StringBuilders.create("SELECT `_id`,`transport_id`,`number`,`issue_date` FROM `dc` WHERE `transport_id` IN (");
            // One "?" per entry, bound below from position 1, since SQLite parameters are 1-based.
            SqlHelper.appendPlaceholders(array.j(), sb);
            sb.append(")");
            SqliteStatement stmt = connection.compileStatement(sb.toString());
            int position = 1;
            for (int i = 0; i < array.j(); i++) {
                stmt.bindLong(position++, array.g(i));
            }
            try {
                // -1 means the result has no transport_id column. Rows could not be matched, so
                // the map is left unchanged.
                int keyIndex = ColumnIndexResolver.resolveColumnIndex(stmt, "transport_id");
                if (keyIndex == -1) return;
                while (stmt.step()) {
                    long key = stmt.getLong(keyIndex);
                    // Rows whose transport_id is not among the requested keys are skipped.
                    if (array.c(key)) {
                        // Column indexes follow the SELECT list: 0 is _id, 1 transport_id, 2
                        // number, 3 issue_date.
                        array.h(key, new DcEntity(
                            stmt.getLong(0), stmt.getLong(1),
                            stmt.getString(2), stmt.getString(3)));
                    }
                }
            } finally {
                // Closed in finally, so the statement is released even when a read or a
                // constructor throws.
                stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void loadPolicies(DatabaseConnection connection, si6<PolicyEntity> array) {
        try {
            if (array.f()) return;
            if (array.j() > 999) {
                ChunkedBatchProcessor.processInBatches(array,
                    new PolicyBatchFunction(this, connection, 0));
                return;
            }
            StringBuilder sb = StringBuilders.create(
                "SELECT `_id`,`transport_id`,`status`,`series`,`number`,`begin_date`,`end_date`,`company_name`,`company_logo_url`,`images` FROM `policies` WHERE `transport_id` IN (");
            SqlHelper.appendPlaceholders(array.j(), sb);
            sb.append(")");
            SqliteStatement stmt = connection.compileStatement(sb.toString());
            int position = 1;
            for (int i = 0; i < array.j(); i++) {
                stmt.bindLong(position++, array.g(i));
            }
            try {
                int keyIndex = ColumnIndexResolver.resolveColumnIndex(stmt, "transport_id");
                if (keyIndex == -1) return;
                while (stmt.step()) {
                    long key = stmt.getLong(keyIndex);
                    if (array.c(key)) {
                        // Column 2 (status) is narrowed to int. Column 9 holds the images text and
                        // is parsed by PolicyConverter before the entity is built.
                        array.h(key, new PolicyEntity(
                            stmt.getLong(0), stmt.getLong(1),
                            (int) stmt.getLong(2),
                            stmt.getString(3), stmt.getString(4),
                            stmt.getString(5), stmt.getString(6),
                            stmt.getString(7), stmt.getString(8),
                            PolicyEntity.PolicyConverter.parseImages(stmt.getString(9))));
                    }
                }
            } finally {
                stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void loadPts(DatabaseConnection connection, si6<PtsRecord> array) {
        try {
            if (array.f()) return;
            if (array.j() > 999) {
                ChunkedBatchProcessor.processInBatches(array, new DispatchingFunction(this, connection, 0));
                return;
            }
            StringBuilder sb = StringBuilders.create(
                "SELECT `_id`,`transport_id`,`number`,`issue_date`,`engine_model`,`engine_number`,`engine_volume`,`color`,`gross_weight`,`unladen_weight` FROM `pts` WHERE `transport_id` IN (");
            SqlHelper.appendPlaceholders(array.j(), sb);
            sb.append(")");
            SqliteStatement stmt = connection.compileStatement(sb.toString());
            int position = 1;
            for (int i = 0; i < array.j(); i++) {
                stmt.bindLong(position++, array.g(i));
            }
            try {
                int keyIndex = ColumnIndexResolver.resolveColumnIndex(stmt, "transport_id");
                if (keyIndex == -1) return;
                while (stmt.step()) {
                    long key = stmt.getLong(keyIndex);
                    if (array.c(key)) {
                        // Columns 6, 8 and 9 are nullable numbers. isNull is checked first so a
                        // SQL NULL becomes null instead of 0.0.
                        array.h(key, new PtsRecord(
                            stmt.getLong(0), stmt.getLong(1),
                            stmt.getString(2), stmt.getString(3),
                            stmt.getString(4), stmt.getString(5),
                            stmt.isNull(6) ? null : stmt.getDouble(6),
                            stmt.getString(7),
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

    public final void loadVehicles(DatabaseConnection connection, si6<WidgetEntity> array) {
        try {
            if (array.f()) return;
            if (array.j() > 999) {
                ChunkedBatchProcessor.processInBatches(array,
                    new DispatchFunction2(this, connection, 0));
                return;
            }
            StringBuilder sb = StringBuilders.create(
                "SELECT `_id`,`transport_id`,`number`,`issue_date`,`mark`,`model`,`year`,`engine_power`,`vin`,`body_number`,`is_127_error`,`is_subscribed`,`organization_id` FROM `sts` WHERE `transport_id` IN (");
            SqlHelper.appendPlaceholders(array.j(), sb);
            sb.append(")");
            SqliteStatement stmt = connection.compileStatement(sb.toString());
            int position = 1;
            for (int i = 0; i < array.j(); i++) {
                stmt.bindLong(position++, array.g(i));
            }
            try {
                int keyIndex = ColumnIndexResolver.resolveColumnIndex(stmt, "transport_id");
                if (keyIndex == -1) return;
                while (stmt.step()) {
                    long key = stmt.getLong(keyIndex);
                    if (array.c(key)) {
                        // year comes back as Integer or null, engine_power as Double or null,
                        // organization_id as Long or null. is_127_error and is_subscribed are
                        // stored as integers where any nonzero value means true.
                        array.h(key, new WidgetEntity(
                            stmt.getLong(0), stmt.getLong(1),
                            stmt.getString(2), stmt.getString(3),
                            stmt.getString(4), stmt.getString(5),
                            stmt.isNull(6) ? null : Integer.valueOf((int) stmt.getLong(6)),
                            stmt.isNull(7) ? null : stmt.getDouble(7),
                            stmt.getString(8), stmt.getString(9),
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
     * tables, then assemble. Unlike the other loaders, exceptions leave through the throws clause
     * here.
     */
    public final void loadTransports(DatabaseConnection connection, si6<FullTransport> array) throws Exception {
        if (array.f()) return;
        if (array.j() > 999) {
            ChunkedBatchProcessor.processInBatches(array,
                new TransportBatchFunction(0, this, connection));
            return;
        }
        StringBuilder sb = StringBuilders.create(
            "SELECT `_id`,`profile_id`,`custom_name`,`plate_number`,`plate_region`,`fines_count`,`is_fines_loaded` FROM `transport` WHERE `_id` IN (");
        SqlHelper.appendPlaceholders(array.j(), sb);
        sb.append(")");
        SqliteStatement stmt = connection.compileStatement(sb.toString());
        int position = 1;
        for (int i = 0; i < array.j(); i++) {
            stmt.bindLong(position++, array.g(i));
        }
        try {
            int keyIndex = ColumnIndexResolver.resolveColumnIndex(stmt, "_id");
            if (keyIndex == -1) return;
            // Each map gets one entry per transport _id, with a null value, so the related loaders
            // query exactly these ids.
            si6<WidgetEntity> stsMap = new si6<>(null);
            si6<PolicyEntity> polMap = new si6<>(null);
            si6<DcEntity> dcMap = new si6<>(null);
            si6<PtsRecord> ptsMap = new si6<>(null);
            si6<TransportOwnerEntity> ownerMap = new si6<>(null);
            while (stmt.step()) {
                stsMap.h(stmt.getLong(0), null);
                polMap.h(stmt.getLong(0), null);
                dcMap.h(stmt.getLong(0), null);
                ptsMap.h(stmt.getLong(0), null);
                ownerMap.h(stmt.getLong(0), null);
            }
            // Rewinds the statement so the second loop reads the same rows again.
            stmt.reset();
            // All five related maps must be filled before the second pass, which reads them by id.
            loadVehicles(connection, stsMap);
            loadPolicies(connection, polMap);
            loadDcs(connection, dcMap);
            loadPts(connection, ptsMap);
            loadOwners(connection, ownerMap);
            while (stmt.step()) {
                long key = stmt.getLong(keyIndex);
                if (array.c(key)) {
                    long id = stmt.getLong(0);
                    long profileId = stmt.getLong(1);
                    String customName = stmt.getString(2);
                    // plate_number and plate_region may be NULL; custom_name is read without a
                    // null check.
                    String plateNumber = stmt.isNull(3) ? null : stmt.getString(3);
                    String plateRegion = stmt.isNull(4) ? null : stmt.getString(4);
                    int finesCount = (int) stmt.getLong(5);
                    boolean finesLoaded = ((int) stmt.getLong(6)) != 0;
                    TransportEntity entity = new TransportEntity(
                        id, profileId, customName, plateNumber,
                        plateRegion, finesCount, finesLoaded);
                    WidgetEntity sts = stsMap.d(stmt.getLong(0));
                    PolicyEntity pol = polMap.d(stmt.getLong(0));
                    DcEntity dc = dcMap.d(stmt.getLong(0));
                    PtsRecord pts = ptsMap.d(stmt.getLong(0));
                    TransportOwnerEntity owner = ownerMap.d(stmt.getLong(0));
                    // Each related part is read from its map by this _id. Ids with no related row
                    // keep whatever the loader left there.
                    array.h(key, new FullTransport(entity, sts, pol, dc, pts, owner));
                }
            }
        } finally {
            stmt.close();
        }
    }

    /**
     * Same pattern as loadDcs, over the transport_owner table; column 0 is _id, 1 transport_id,
     * 2–5 the name and address fields.
     */
    public final void loadOwners(DatabaseConnection connection, si6<TransportOwnerEntity> array) {
        try {
            if (array.f()) return;
            if (array.j() > 999) {
                ChunkedBatchProcessor.processInBatches(array,
                    new OwnerBatchFunction(this, connection, 0));
                return;
            }
            StringBuilder sb = StringBuilders.create(
                "SELECT `_id`,`transport_id`,`surname`,`name`,`patronymic`,`address` FROM `transport_owner` WHERE `transport_id` IN (");
            SqlHelper.appendPlaceholders(array.j(), sb);
            sb.append(")");
            SqliteStatement stmt = connection.compileStatement(sb.toString());
            int position = 1;
            for (int i = 0; i < array.j(); i++) {
                stmt.bindLong(position++, array.g(i));
            }
            try {
                int keyIndex = ColumnIndexResolver.resolveColumnIndex(stmt, "transport_id");
                if (keyIndex == -1) return;
                while (stmt.step()) {
                    long key = stmt.getLong(keyIndex);
                    if (array.c(key)) {
                        array.h(key, new TransportOwnerEntity(
                            stmt.getLong(0), stmt.getLong(1),
                            stmt.getString(2), stmt.getString(3),
                            stmt.getString(4), stmt.getString(5)));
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
        throw (T) thrown;
    }
}
