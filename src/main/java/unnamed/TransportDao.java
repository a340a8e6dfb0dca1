package unnamed;

import java.util.List;

import kotlin.Unit;

/**
 * Database access for transport rows; the fill methods load the related rows from sts, policies,
 * dc, pts and transport_owner.
 */
public final class TransportDao extends BatchLoader {
    public final TransportInsertAdapter insertAdapter;
    public final TransportUpdateAdapter updateAdapter;
    public final RoomDatabase database;
    /**
     * Turns the stored images column into a list when policy rows are read.
     */
    public final PolicyEntity.ImagesConverter imageListConverter = new PolicyEntity.ImagesConverter();

    public TransportDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new TransportInsertAdapter();
        this.updateAdapter = new TransportUpdateAdapter();
    }

    @Override
    public final CompletableResult completableById(long transportId) {
        CompletableByIdFunction function = new CompletableByIdFunction(transportId);
        return CompletableFactory.create(database.getCoroutineContext().get(CoroutineElement.Key.INSTANCE),
                new CompletableQueryCallable(null, database, function));
    }

    @Override
    public final Object deleteByIds(List ids, SuspendContinuation continuation) {
        // The IN list is built from ids, and the same list goes to the function so the SQL and its
        // arguments match.
        String sql = PlaceholderQueries.build(ids, StringBuilders.create("DELETE FROM transport WHERE _id IN("), ")");
        DeleteByIdsFunction function = new DeleteByIdsFunction(sql, ids);
        Object result = RoomCoroutineHelper.execute(continuation, database, function, false, true);
        // COROUTINE_SUSPENDED must be returned as-is so the result arrives later through the
        // continuation; otherwise the caller gets Unit.
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object fetchBasic(SuspendContinuation continuation) {
        SimpleQueryFunction function = new SimpleQueryFunction(3);
        return RoomCoroutineHelper.execute(continuation, database, function, true, false);
    }

    @Override
    public final Object fetchWithRelations(SuspendContinuation continuation) {
        FetchWithRelationsFunction function = new FetchWithRelationsFunction(this);
        return RoomCoroutineHelper.execute(continuation, database, function, true, true);
    }

    @Override
    public final Object fetchEntities(FetchContinuation continuation) {
        FetchEntitiesFunction function = new FetchEntitiesFunction();
        return RoomCoroutineHelper.execute(continuation, database, function, true, false);
    }

    @Override
    public final SingleResult singleById(long transportId) {
        SingleByIdFunction function = new SingleByIdFunction(transportId);
        return SingleFactory.create(database.getCoroutineContext().get(CoroutineElement.Key.INSTANCE),
                new SingleQueryCallable(database, false, function, null));
    }

    @Override
    public final SingleResult singleWithRelationsById(long transportId) {
        SingleWithRelationsFunction function = new SingleWithRelationsFunction(transportId, this);
        return SingleFactory.create(database.getCoroutineContext().get(CoroutineElement.Key.INSTANCE),
                new SingleQueryCallable(database, true, function, null));
    }

    @Override
    public final Object fetchWithRelationsById(long transportId, DetailsContinuation continuation) {
        FetchWithRelationsByIdFunction function = new FetchWithRelationsByIdFunction(transportId, this);
        return RoomCoroutineHelper.execute(continuation, database, function, true, true);
    }

    @Override
    public final Object fetchByKey(String key, LookupContinuation continuation) {
        FetchByKeyFunction function = new FetchByKeyFunction(key);
        return RoomCoroutineHelper.execute(continuation, database, function, true, false);
    }

    @Override
    public final Object fetchList(ListContinuation continuation) {
        FetchListFunction function = new FetchListFunction();
        return RoomCoroutineHelper.execute(continuation, database, function, true, false);
    }

    @Override
    public final Object insert(TransportEntity[] transports, UpsertContinuation continuation) {
        UinErrorFunction function = new UinErrorFunction(this, transports, 1);
        return RoomCoroutineHelper.execute(continuation, database, function, false, true);
    }

    @Override
    public final ObservableQuery observeById(long transportId) {
        // Lists every table the result reads from; a table missing here would not trigger a new
        // emission when it changes.
        String[] tables = {"sts", "policies", "dc", "pts", "transport_owner", "transport"};
        ObserveByIdFunction function = new ObserveByIdFunction(transportId, this);
        return FlowQueries.createFlow(database, true, tables, function);
    }

    @Override
    public final ObservableQuery observeAll() {
        String[] tables = {"sts", "policies", "dc", "pts", "transport_owner", "transport"};
        ObserveAllFunction function = new ObserveAllFunction(this);
        return FlowQueries.createFlow(database, true, tables, function);
    }

    @Override
    public final ObservableQuery observeAllEntries() {
        String[] tables = {"sts", "policies", "dc", "pts", "transport_owner", "transport"};
        ObserveAllEntriesFunction function = new ObserveAllEntriesFunction(this);
        return FlowQueries.createFlow(database, true, tables, function);
    }

    @Override
    public final Object update(TransportEntity[] transports, UpsertContinuation continuation) {
        BatchWriteFunction function = new BatchWriteFunction(1, this, transports);
        // Same suspension rule as deleteByIds: pass the suspended marker through, otherwise return
        // Unit.
        Object result = RoomCoroutineHelper.execute(continuation, database, function, false, true);
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * The caller fills policyMap with transport IDs as keys; each matching row replaces that key's
     * value. An empty map runs no query.
     */
    public final void fillPolicies(DatabaseConnection dbConn,
            LongSparseArray<PolicyEntity> policyMap) {
        try {
            if (policyMap.isEmpty()) return;
            // SQLite's default cap on bound parameters is 999, so larger maps are split into
            // batches and each batch comes back through this method.
            if (policyMap.size() > 999) {
                ChunkedBatchProcessor.processInBatches(policyMap, new PolicyBatchFunction(this, dbConn, 1));
                return;
            }

            StringBuilder builder = StringBuilders.create(
                    "SELECT `_id`,`transport_id`,`status`,`series`,`number`,`begin_date`,`end_date`,`company_name`,`company_logo_url`,`images` FROM `policies` WHERE `transport_id` IN (");
            SqlHelper.appendPlaceholders(policyMap.size(), builder);
            builder.append(")");
            SqliteStatement statement = dbConn.compileStatement(builder.toString());

            try {
                int numKeys = policyMap.size();
                // SQLite parameter indexes start at 1.
                int bindIndex = 1;
                for (int i = 0; i < numKeys; ++i) {
                    statement.bindLong(bindIndex, policyMap.keyAt(i));
                    bindIndex++;
                }

                int keyIndex = ColumnIndexResolver.resolveColumnIndex(statement, "transport_id");
                // Without a transport_id column nothing is filled; the finally block still closes
                // the statement.
                if (keyIndex == -1) return;

                while (statement.step()) {
                    long parentId = statement.getLong(keyIndex);
                    // Rows for unknown keys are skipped. If several rows share a transport_id, put
                    // overwrites, so the last row read wins.
                    if (policyMap.containsKey(parentId)) {
                        long id = statement.getLong(0);
                        long transportId = statement.getLong(1);
                        // Status is stored as an integer and narrowed to int.
                        int status = (int) statement.getLong(2);
                        String series = statement.getString(3);
                        String number = statement.getString(4);
                        String beginDate = statement.getString(5);
                        String endDate = statement.getString(6);
                        String company = statement.getString(7);
                        String logoUrl = statement.getString(8);
                        String imagesStr = statement.getString(9);
                        List<String> images = imageListConverter.parseImages(imagesStr);
                        policyMap.put(parentId, new PolicyEntity(id, transportId, status, series, number, beginDate, endDate, company, logoUrl, images));
                    }
                }
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            // Rethrows the original exception unchanged, checked ones included.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same pattern as fillPolicies, for transport_owner rows.
     */
    public final void fillTransportOwners(DatabaseConnection dbConn,
            LongSparseArray<TransportOwnerEntity> ownerMap) {
        try {
            if (ownerMap.isEmpty()) return;
            if (ownerMap.size() > 999) {
                ChunkedBatchProcessor.processInBatches(ownerMap, new OwnerBatchFunction(this, dbConn, 1));
                return;
            }

            StringBuilder builder = StringBuilders.create(
                    "SELECT `_id`,`transport_id`,`surname`,`name`,`patronymic`,`address` FROM `transport_owner` WHERE `transport_id` IN (");
            SqlHelper.appendPlaceholders(ownerMap.size(), builder);
            builder.append(")");
            SqliteStatement statement = dbConn.compileStatement(builder.toString());

            try {
                int numKeys = ownerMap.size();
                int bindIndex = 1;
                for (int i = 0; i < numKeys; ++i) {
                    statement.bindLong(bindIndex, ownerMap.keyAt(i));
                    bindIndex++;
                }

                int keyIndex = ColumnIndexResolver.resolveColumnIndex(statement, "transport_id");
                if (keyIndex == -1) return;

                while (statement.step()) {
                    long parentId = statement.getLong(keyIndex);
                    if (ownerMap.containsKey(parentId)) {
                        long id = statement.getLong(0);
                        long transportId = statement.getLong(1);
                        String surname = statement.getString(2);
                        String name = statement.getString(3);
                        String patronymic = statement.getString(4);
                        String address = statement.getString(5);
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

    /**
     * Same pattern as fillPolicies, for sts rows.
     */
    public final void fillSts(DatabaseConnection dbConn,
            LongSparseArray<WidgetEntity> stsMap) {
        try {
            if (stsMap.isEmpty()) return;
            if (stsMap.size() > 999) {
                ChunkedBatchProcessor.processInBatches(stsMap, new DispatchFunction2(this, dbConn, 1));
                return;
            }
            StringBuilder builder = StringBuilders.create(
                    "SELECT `_id`,`transport_id`,`number`,`issue_date`,`mark`,`model`,`year`,`engine_power`,`vin`,`body_number`,`is_127_error`,`is_subscribed`,`organization_id` FROM `sts` WHERE `transport_id` IN (");
            SqlHelper.appendPlaceholders(stsMap.size(), builder);
            builder.append(")");
            SqliteStatement statement = dbConn.compileStatement(builder.toString());

            try {
                int numKeys = stsMap.size();
                int bindIndex = 1;
                for (int i = 0; i < numKeys; ++i) {
                    statement.bindLong(bindIndex, stsMap.keyAt(i));
                    bindIndex++;
                }

                int keyIndex = ColumnIndexResolver.resolveColumnIndex(statement, "transport_id");
                if (keyIndex == -1) return;

                while (statement.step()) {
                    long parentId = statement.getLong(keyIndex);
                    if (stsMap.containsKey(parentId)) {
                        long id = statement.getLong(0);
                        long transportId = statement.getLong(1);
                        String number = statement.getString(2);
                        String issueDate = statement.getString(3);
                        String mark = statement.getString(4);
                        String model = statement.getString(5);
                        // Nullable numeric columns are checked with isNull first, because SQLite
                        // reads NULL as 0 and would hide the missing value.
                        Integer year = statement.isNull(6) ? null : (int) statement.getLong(6);
                        Double enginePower = statement.isNull(7) ? null : statement.getDouble(7);
                        String vin = statement.getString(8);
                        String bodyNumber = statement.getString(9);
                        // Flags are stored as integers; any nonzero value reads as true.
                        boolean is127Error = ((int) statement.getLong(10)) != 0;
                        boolean isSubscribed = ((int) statement.getLong(11)) != 0;
                        Long organizationId = statement.isNull(12) ? null : statement.getLong(12);
                        stsMap.put(parentId, new WidgetEntity(id, transportId, number, issueDate, mark, model, year, enginePower, vin, bodyNumber, is127Error, isSubscribed, organizationId));
                    }
                }
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same pattern as fillPolicies, for pts rows; the three numeric columns keep NULL as null.
     */
    public final void fillPts(DatabaseConnection dbConn,
            LongSparseArray<PtsRecord> ptsMap) {
        try {
            if (ptsMap.isEmpty()) return;
            if (ptsMap.size() > 999) {
                ChunkedBatchProcessor.processInBatches(ptsMap, new DispatchingFunction(this, dbConn, 1));
                return;
            }
            StringBuilder builder = StringBuilders.create("SELECT `_id`,`transport_id`,`number`,`issue_date`,`engine_model`,`engine_number`,`engine_volume`,`color`,`gross_weight`,`unladen_weight` FROM `pts` WHERE `transport_id` IN (");
            SqlHelper.appendPlaceholders(ptsMap.size(), builder);
            builder.append(")");
            SqliteStatement statement = dbConn.compileStatement(builder.toString());

            try {
                int numKeys = ptsMap.size();
                int bindIndex = 1;
                for (int i = 0; i < numKeys; ++i) {
                    statement.bindLong(bindIndex, ptsMap.keyAt(i));
                    bindIndex++;
                }

                int keyIndex = ColumnIndexResolver.resolveColumnIndex(statement, "transport_id");
                if (keyIndex == -1) return;

                while (statement.step()) {
                    long parentId = statement.getLong(keyIndex);
                    if (ptsMap.containsKey(parentId)) {
                        long id = statement.getLong(0);
                        long transportId = statement.getLong(1);
                        String number = statement.getString(2);
                        String issueDate = statement.getString(3);
                        String engineModel = statement.getString(4);
                        String engineNumber = statement.getString(5);
                        Double engineVolume = statement.isNull(6) ? null : statement.getDouble(6);
                        String color = statement.getString(7);
                        Double grossWeight = statement.isNull(8) ? null : statement.getDouble(8);
                        Double unladenWeight = statement.isNull(9) ? null : statement.getDouble(9);
                        ptsMap.put(parentId, new PtsRecord(id, transportId, number, issueDate, engineModel, engineNumber, engineVolume, color, grossWeight, unladenWeight));
                    }
                }
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same pattern as fillPolicies, for dc rows.
     */
    public final void fillDcs(DatabaseConnection dbConn,
            LongSparseArray<DcEntity> dcMap) {
        try {
            if (dcMap.isEmpty()) return;
            if (dcMap.size() > 999) {
                ChunkedBatchProcessor.processInBatches(dcMap, new DcBatchFunction(this, dbConn));
                return;
            }
            StringBuilder builder = StringBuilders.create(
                    "SELECT `_id`,`transport_id`,`number`,`issue_date` FROM `dc` WHERE `transport_id` IN (");
            SqlHelper.appendPlaceholders(dcMap.size(), builder);
            builder.append(")");
            SqliteStatement statement = dbConn.compileStatement(builder.toString());

            try {
                int numKeys = dcMap.size();
                int bindIndex = 1;
                for (int i = 0; i < numKeys; ++i) {
                    statement.bindLong(bindIndex, dcMap.keyAt(i));
                    bindIndex++;
                }

                int keyIndex = ColumnIndexResolver.resolveColumnIndex(statement, "transport_id");
                if (keyIndex == -1) return;

                while (statement.step()) {
                    long parentId = statement.getLong(keyIndex);
                    if (dcMap.containsKey(parentId)) {
                        long id = statement.getLong(0);
                        long transportId = statement.getLong(1);
                        String number = statement.getString(2);
                        String issueDate = statement.getString(3);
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
        throw (T) thrown;
    }
}
