/*
 * Room data access for the policies table. Each method wraps its work in a function on a
 * SQLiteConnection and passes it to DBUtil.performSuspending with a read-only flag and a
 * transaction flag, so the work runs as a coroutine. Writes use two statement adapters built in
 * the constructor: an insert that skips conflicting rows and an update keyed by _id. Both bind the
 * same ten columns in the same order, turning the image list into text through PolicyConverter.
 * The SQL decides what each method does: getItem, fetchIds and fetchPage delete rows,
 * findExistingIds inserts, and deleteItems updates.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import androidx.room.RoomDatabase;
import java.util.List;

import kotlin.Unit;

import ru.syredex.android.common.entities.Policy;

public final class PolicyDao_Impl extends SyncCleaner {
    public final RoomDatabase database;
    public final EntityInsertAdapter<Object> insertionAdapter;
    public final PolicyEntity.PolicyConverter converters = new PolicyEntity.PolicyConverter();
    public final EntityDeleteOrUpdateAdapter<Object> updateAdapter;

    public PolicyDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertAdapter<Object>() {
            @Override
            protected void bind(SQLiteStatement statement, Object objValue) {
                // Positions 1 to 10 follow the column list in createQuery below; changing one
                // requires changing the other.
                PolicyEntity policyEntity = (PolicyEntity) objValue;
                statement.bindLong(1, policyEntity.id);
                statement.bindLong(2, policyEntity.transportId);
                statement.bindLong(3, policyEntity.status);
                statement.bindText(4, policyEntity.series);
                statement.bindText(5, policyEntity.number);
                statement.bindText(6, policyEntity.beginDate);
                statement.bindText(7, policyEntity.endDate);
                statement.bindText(8, policyEntity.companyName);
                statement.bindText(9, policyEntity.companyLogoUrl);
                List<Policy.Image> images = policyEntity.images;
                // The image list is stored as one text column; fetchAll reads it back with
                // parseImages.
                statement.bindText(10, PolicyEntity.PolicyConverter.serializeImages(images));
            }

            @Override
            protected String createQuery() {
                // OR IGNORE makes a row whose key already exists be skipped rather than replaced
                // or raised as an error.
                return "INSERT OR IGNORE INTO `policies` (`_id`,`transport_id`,`status`,`series`,`number`,`begin_date`,`end_date`,`company_name`,`company_logo_url`,`images`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateAdapter = new EntityDeleteOrUpdateAdapter<Object>() {
            @Override
            protected void bind(SQLiteStatement statement, Object objValue) {
                PolicyEntity policyEntity = (PolicyEntity) objValue;
                long id = policyEntity.id;
                statement.bindLong(1, id);
                statement.bindLong(2, policyEntity.transportId);
                statement.bindLong(3, policyEntity.status);
                statement.bindText(4, policyEntity.series);
                statement.bindText(5, policyEntity.number);
                statement.bindText(6, policyEntity.beginDate);
                statement.bindText(7, policyEntity.endDate);
                statement.bindText(8, policyEntity.companyName);
                statement.bindText(9, policyEntity.companyLogoUrl);
                List<Policy.Image> images = policyEntity.images;
                statement.bindText(10, PolicyEntity.PolicyConverter.serializeImages(images));
                // Position 11 is the WHERE _id, so each row is found by its own id and _id is
                // rewritten to the same value.
                statement.bindLong(11, id);
            }

            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint failure stop the statement with an error instead of
                // being silently skipped.
                return "UPDATE OR ABORT `policies` SET `_id` = ?,`transport_id` = ?,`status` = ?,`series` = ?,`number` = ?,`begin_date` = ?,`end_date` = ?,`company_name` = ?,`company_logo_url` = ?,`images` = ? WHERE `_id` = ?";
            }
        };
    }

    @Override
    public final Object getItem(long id, Continuation continuation) {
        // Deletes the row with this _id inside a write transaction. A suspended call returns the
        // marker so the caller resumes later; otherwise the result is dropped and Unit is
        // returned.
        Object objE = DBUtil.performSuspending(this.database, false, true, deleteWhere("DELETE FROM policies WHERE _id = ?", id), continuation);
        return objE == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objE : Unit.INSTANCE;
    }

    @Override
    public final Object fetchIds(List ids, Continuation continuation) {
        // The statement text is built from the id list; InsertIdsQuery runs it with those ids in a
        // write transaction.
        String sql = TextBuilders.buildString(ids, new StringBuilder("DELETE FROM policies WHERE _id IN("), ")");
        Object objE = DBUtil.performSuspending(this.database, false, true, new InsertIdsQuery(sql, ids), continuation);
        return objE == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objE : Unit.INSTANCE;
    }

    @Override
    public final Object fetchPage(long key, Continuation continuationImpl) {
        // Deletes every policy linked to the given transport_id.
        Object objE = DBUtil.performSuspending(this.database, false, true, deleteWhere("DELETE FROM policies WHERE transport_id = ?", key), continuationImpl);
        return objE == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objE : Unit.INSTANCE;
    }

    @Override
    public final Object fetchAll(Continuation continuation) {
        Function1<SQLiteConnection, List<PolicyEntity>> query = connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM policies");
            try {
                // Column indexes are looked up once, before stepping, and throw if a column is
                // missing, so a schema change fails fast instead of reading the wrong column.
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
                int transportIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transport_id");
                int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
                int seriesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "series");
                int numberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "number");
                int beginDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "begin_date");
                int endDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "end_date");
                int companyNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "company_name");
                int companyLogoUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "company_logo_url");
                int imagesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "images");
                List<PolicyEntity> policies = new ArrayList<>();
                while (statement.step()) {
                    // status is read as a long and narrowed to int; the text columns are read as
                    // they are.
                    policies.add(new PolicyEntity(statement.getLong(idIndex), statement.getLong(transportIdIndex), (int) statement.getLong(statusIndex), statement.getText(seriesIndex), statement.getText(numberIndex), statement.getText(beginDateIndex), statement.getText(endDateIndex), statement.getText(companyNameIndex), statement.getText(companyLogoUrlIndex), PolicyEntity.PolicyConverter.parseImages(statement.getText(imagesIndex))));
                }
                return policies;
            } finally {
                // Closing in finally releases the statement even when reading a row throws.
                statement.close();
            }
        };
        // Runs read-only and outside a transaction, returning the list, which is empty when the
        // table has no rows.
        return DBUtil.performSuspending(this.database, true, false, query, continuation);
    }

    @Override
    public final Object getByOwner(long transportId, Continuation continuation) {
        // The query lives in PolicyQueryFunction, which gets the transport id and this DAO; its
        // result is returned unchanged.
        return DBUtil.performSuspending(this.database, true, false, new PolicyQueryFunction(transportId, this), continuation);
    }

    @Override
    public final Object findExistingIds(PolicyEntity[] policyEntityArr, Continuation continuation) {
        // Inserts every entity through the insert adapter and returns the resulting row ids, all
        // within one transaction.
        Function1<SQLiteConnection, List<Long>> query = connection -> insertionAdapter.insertAndReturnIdsList(connection, policyEntityArr);
        return DBUtil.performSuspending(this.database, false, true, query, continuation);
    }

    @Override
    public final Object deleteItems(PolicyEntity[] policyEntityArr, Continuation continuation) {
        Function1<SQLiteConnection, Unit> query = connection -> {
            // Updates each entity's row by _id; the affected-row count is dropped and Unit is
            // returned.
            updateAdapter.handleMultiple(connection, policyEntityArr);
            return Unit.INSTANCE;
        };
        Object objE = DBUtil.performSuspending(this.database, false, true, query, continuation);
        return objE == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objE : Unit.INSTANCE;
    }

    /** A one-argument delete; the key is bound to its single placeholder. */
    private static Function1<SQLiteConnection, Unit> deleteWhere(String sql, long key) {
        // The result of step is not read, because a DELETE returns no rows; the key fills the
        // single placeholder.
        return connection -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                statement.bindLong(1, key);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        };
    }
}
