package unnamed;

import java.util.List;

import kotlin.Unit;

import ru.syredex.android.common.entities.Policy;

/**
 * DAO for the policies table. Every query runs through RoomCoroutineHelper against this database.
 */
public final class PolicyDao_Impl extends SyncCleaner {
    public final RoomDatabase database;
    public final BaseSession insertionAdapter;
    public final PolicyEntity.PolicyConverter converters = new PolicyEntity.PolicyConverter();
    public final BaseSession updateAdapter;

    public PolicyDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // INSERT OR IGNORE leaves an existing row with the same _id unchanged. Bind indexes must
        // follow the column list, and images are stored as one serialized string.
        this.insertionAdapter = new BaseSession() {
            @Override
            public final void bindArg(SqliteStatement statement, Object objValue) {
                PolicyEntity policyEntity = (PolicyEntity) objValue;
                statement.bindLong(1, policyEntity.id);
                statement.bindLong(2, policyEntity.transportId);
                statement.bindLong(3, policyEntity.status);
                statement.bindString(4, policyEntity.series);
                statement.bindString(5, policyEntity.number);
                statement.bindString(6, policyEntity.beginDate);
                statement.bindString(7, policyEntity.endDate);
                statement.bindString(8, policyEntity.companyName);
                statement.bindString(9, policyEntity.companyLogoUrl);
                List<Policy.Image> images = policyEntity.images;
                statement.bindString(10, PolicyEntity.PolicyConverter.serializeImages(images));
            }

            @Override
            public final String getSql() {
                return "INSERT OR IGNORE INTO `policies` (`_id`,`transport_id`,`status`,`series`,`number`,`begin_date`,`end_date`,`company_name`,`company_logo_url`,`images`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // The same ten bindings as the insert are used, with UPDATE OR ABORT failing the statement
        // on a constraint conflict.
        this.updateAdapter = new BaseSession() {
            @Override
            public final void bindArg(SqliteStatement statement, Object objValue) {
                PolicyEntity policyEntity = (PolicyEntity) objValue;
                long id = policyEntity.id;
                statement.bindLong(1, id);
                statement.bindLong(2, policyEntity.transportId);
                statement.bindLong(3, policyEntity.status);
                statement.bindString(4, policyEntity.series);
                statement.bindString(5, policyEntity.number);
                statement.bindString(6, policyEntity.beginDate);
                statement.bindString(7, policyEntity.endDate);
                statement.bindString(8, policyEntity.companyName);
                statement.bindString(9, policyEntity.companyLogoUrl);
                List<Policy.Image> images = policyEntity.images;
                statement.bindString(10, PolicyEntity.PolicyConverter.serializeImages(images));
                // Binds the 11th placeholder, the _id in the WHERE clause, so the row is matched
                // by its own id.
                statement.bindLong(11, id);
            }

            @Override
            public final String getSql() {
                return "UPDATE OR ABORT `policies` SET `_id` = ?,`transport_id` = ?,`status` = ?,`series` = ?,`number` = ?,`begin_date` = ?,`end_date` = ?,`company_name` = ?,`company_logo_url` = ?,`images` = ? WHERE `_id` = ?";
            }
        };
    }

    @Override
    public final Object getItem(long id, DeletePolicyUseCaseCoroutine continuation) {
        Object objE = RoomCoroutineHelper.execute(continuation, this.database, new GetItemQuery(id), false, true);
        // The suspension marker is passed back so the caller suspends. Any completed result is
        // dropped and Unit returned.
        return objE == CoroutineSingletons.COROUTINE_SUSPENDED ? objE : Unit.INSTANCE;
    }

    @Override
    public final Object fetchIds(List ids, RemoveStaleDocumentsAction continuation) {
        // The statement text depends on the ids list, so it is built on each call.
        String sql = TextBuilders.buildString(ids, StringBuilders.of("DELETE FROM policies WHERE _id IN("), ")");
        Object objE = RoomCoroutineHelper.execute(continuation, this.database, new DeleteByIdsQuery(sql, ids), false, true);
        return objE == CoroutineSingletons.COROUTINE_SUSPENDED ? objE : Unit.INSTANCE;
    }

    @Override
    public final Object fetchPage(long key, ContinuationImpl continuationImpl) {
        Object objE = RoomCoroutineHelper.execute(continuationImpl, this.database, new FetchPageQuery(key), false, true);
        return objE == CoroutineSingletons.COROUTINE_SUSPENDED ? objE : Unit.INSTANCE;
    }

    @Override
    public final Object fetchAll(PolicyIdsLoader continuation) {
        // Unlike the write calls, the query result is returned as is instead of being replaced by
        // Unit.
        return RoomCoroutineHelper.execute(continuation, this.database, new AddOnlyStsLambda(this), true, false);
    }

    @Override
    public final Object getByOwner(long transportId, GetPolicyContinuation continuation) {
        return RoomCoroutineHelper.execute(continuation, this.database, new PolicyQueryFunction(transportId, this), true, false);
    }

    @Override
    public final Object findExistingIds(PolicyEntity[] policyEntityArr, PolicyWriteContinuation continuation) {
        return RoomCoroutineHelper.execute(continuation, this.database, new ModelQueryFunction(this, policyEntityArr), false, true);
    }

    @Override
    public final Object deleteItems(PolicyEntity[] policyEntityArr, PolicyWriteContinuation continuation) {
        Object objE = RoomCoroutineHelper.execute(continuation, this.database, new ProcessEventFunction(this, policyEntityArr), false, true);
        return objE == CoroutineSingletons.COROUTINE_SUSPENDED ? objE : Unit.INSTANCE;
    }
}
