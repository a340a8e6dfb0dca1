/*
 * Data access for the orders table, written against Room's SQLiteConnection API. Most methods wrap
 * SQL in a lambda over a connection that DBUtil runs as a suspending call or as a blocking call
 * inside an RxJava Single or Completable, or that FlowUtil re-runs as a Flow whenever a listed
 * table changes. Rows become OrderEntity through readOrders. The Full variants go through
 * readFull, which also loads each order's fine from the fines table through readFines, and every
 * caller of readFull runs in a transaction. Writes use OrderInsertAdapter, whose column list
 * readOrders reads back by name.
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

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

import ru.syredex.android.common.database.fine.FineEntity;
import ru.syredex.android.common.entities.DisplayType;
import com.google.android.gms.maps.model.LatLng;
import ru.syredex.android.common.entities.DiscountInfo;
import ru.syredex.android.common.entities.PayStatus;
import ru.syredex.android.common.entities.Person;

/**
 * Holds only the database, the insert adapter and the photos converter, so no query results are
 * kept between calls.
 */
public final class OrderDao implements StsBatchRepository {
    // Photos are stored as a JSON list of strings; the converter keeps its adapter.
    public final FineEntity.PhotosConverter stringListConverter = new FineEntity.PhotosConverter();

    public final RoomDatabase database;

    /**
     * Created here rather than passed in; saveOrders is its only user in this class.
     */
    public final OrderInsertAdapter insertAdapter;

    public OrderDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new OrderInsertAdapter();
    }

    @Override
    public final Flow<FullOrderEntity> observeById(long id) {
        // Fines is listed with orders because the result carries the order's fine, so a change to
        // either table makes the flow query again. The true argument runs each query in a
        // transaction. The flow emits null when no order has this id.
        final String[] tables = new String[]{"fines", "orders"};
        Function1<SQLiteConnection, FullOrderEntity> mapping = connection -> first(readFull(connection, "SELECT * FROM orders WHERE _id = ?", id));

        return FlowUtil.createFlow(
                database,
                true,
                tables,
                mapping
        );
    }

    @Override
    public final Single<List<FullOrderEntity>> loadByIds(List ids) {
        // Same SELECT as getByIds, but delivered as a Single instead of as a suspending call.
        String sql = TextBuilders.buildString(ids, new StringBuilder()
                .append("SELECT * FROM orders WHERE _id IN ("), ")");
        // Each id must be a Number, because prepare binds every argument with bindLong.
        Function1<SQLiteConnection, List<FullOrderEntity>> task = connection -> readFull(connection, sql, ids.toArray());

        // The blocking read runs only when the Single is subscribed, on whatever thread
        // subscribes, and in a transaction because the orders and fines are read separately.
        return Single.fromCallable(() -> DBUtil.performBlocking(database, true, true, task));
    }

    @Override
    public final Object deleteOrder(long stsId, Continuation unit) {
        // Deletes by sts_id, the same statement as deleteByStsId but as a suspending call.
        Function1<SQLiteConnection, Unit> task = connection -> execute(connection, "DELETE FROM orders WHERE sts_id = ?", stsId);

        Object result = DBUtil.performSuspending(
                database,
                false,
                true,
                task,
                unit
        );
        // If performSuspending has suspended, its marker must be returned unchanged so the
        // coroutine can be resumed later. Only a call that completed at once is turned into Unit.
        // The other suspending writes below follow the same pattern.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Flow<List<OrderEntity>> observeAll() {
        final String[] tables = new String[]{"orders"};
        // Only the orders table is observed, and the query runs without a transaction, because no
        // fines are read.
        Function1<SQLiteConnection, List<OrderEntity>> mapping = connection -> readOrders(connection, "SELECT * FROM orders");

        return FlowUtil.createFlow(
                database,
                false,
                tables,
                mapping
        );
    }

    @Override
    public final Completable deleteByStsId(long stsId) {
        Function1<SQLiteConnection, Unit> task = connection -> execute(connection, "DELETE FROM orders WHERE sts_id = ?", stsId);

        // Write (not read-only) in a transaction, run blocking when the Completable is subscribed.
        return Completable.fromCallable(() -> DBUtil.performBlocking(database, false, true, task));
    }

    @Override
    public final Object getByIds(List ids, Continuation $completion) {
        // Suspending twin of loadByIds: the same SQL building and binding, with the same
        // requirement that the ids are Numbers.
        String sql = TextBuilders.buildString(ids, new StringBuilder("SELECT * FROM orders WHERE _id IN ("), ")");
        Function1<SQLiteConnection, List<FullOrderEntity>> task = connection -> readFull(connection, sql, ids.toArray());

        return DBUtil.performSuspending(database, true, true, task, $completion);
    }

    @Override
    public final Object countPaid(Continuation $completion) {
        // Read-only, without a transaction. Counts orders with status paid or closed that the user
        // has not deleted; count gives 0 if no row comes back.
        Function1<SQLiteConnection, Integer> task = connection -> count(connection, "SELECT COUNT(*) FROM orders WHERE  (status = 'paid' OR status = 'closed') AND deleted_by_user = 0");

        return DBUtil.performSuspending(
                database,
                true,
                false,
                task,
                $completion
        );
    }

    @Override
    public final Object countNotPaid(Continuation $completion) {
        // Unpaid as Order.isUnpaid reads it: notpaid or additionalAccrual.
        Function1<SQLiteConnection, Integer> task = connection -> count(connection, "SELECT COUNT(*) FROM orders WHERE (status = 'notpaid' OR status = 'additionalAccrual') AND deleted_by_user = 0");

        return DBUtil.performSuspending(
                database,
                true,
                false,
                task,
                $completion
        );
    }

    @Override
    public final Object readKind(Continuation $completion) {
        Function1<SQLiteConnection, List<Long>> task = connection -> {
            // Collects the _id of each order with status in_progress, in the order the rows come
            // back; no match gives an empty list. The statement is closed even if stepping throws.
            SQLiteStatement statement = connection.prepare("SELECT _id FROM orders WHERE status = 'in_progress'");
            try {
                List<Long> ids = new ArrayList<>();
                while (statement.step()) {
                    ids.add(statement.getLong(0));
                }
                return ids;
            } finally {
                statement.close();
            }
        };

        return DBUtil.performSuspending(
                database,
                true,
                false,
                task,
                $completion
        );
    }

    @Override
    public final Object deleteByInnId(long innId, Continuation $completion) {
        // Removes every order with this inn_id; no match deletes nothing and still completes.
        Function1<SQLiteConnection, Unit> task = connection -> execute(connection, "DELETE FROM orders WHERE inn_id = ?", innId);

        Object result = DBUtil.performSuspending(
                database,
                false,
                true,
                task,
                $completion
        );
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object deleteByLicense(long licenseId, Continuation $completion) {
        // Removes every order with this license_id, with the same suspension handling as the other
        // deletes.
        Function1<SQLiteConnection, Unit> task = connection -> execute(connection, "DELETE FROM orders WHERE license_id = ?", licenseId);

        Object result = DBUtil.performSuspending(
                database,
                false,
                true,
                task,
                $completion
        );
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object loadOrders(List ids, Continuation $completion) {
        // Unlike getByIds, this builds its placeholders with Room's StringUtil here and returns
        // plain orders without fines, outside a transaction.
        StringBuilder sb = new StringBuilder("SELECT * FROM orders WHERE _id IN (");

        // One placeholder per id. The count must equal the number of values bound below; for
        // example, three ids need exactly three placeholders between the parentheses.
        int count = ids.size();
        StringUtil.appendPlaceholders(sb, count);
        sb.append(")");

        String sql = sb.toString();
        Function1<SQLiteConnection, List<OrderEntity>> mapping = connection -> readOrders(connection, sql, ids.toArray());

        return DBUtil.performSuspending(
                database,
                true,
                false,
                mapping,
                $completion
        );
    }

    @Override
    public final Object findFullOrder(long orderId, Continuation $completion) {
        // Suspending one-shot form of observeById; it returns null when no order has this id.
        Function1<SQLiteConnection, FullOrderEntity> task = connection -> first(readFull(connection, "SELECT * FROM orders WHERE _id = ?", orderId));

        return DBUtil.performSuspending(
                database,
                true,
                true,
                task,
                $completion
        );
    }

    @Override
    public final Object findOrderId(long fineId, Continuation $completion) {
        Function1<SQLiteConnection, Long> task = connection -> {
            SQLiteStatement statement = connection.prepare("SELECT _id FROM orders WHERE fine_id = ?");
            try {
                // Only the first matching row is read, so if several orders share a fine_id, the
                // rest are ignored.
                statement.bindLong(1, fineId);
                // No row, or a NULL _id, gives null.
                return statement.step() && !statement.isNull(0) ? statement.getLong(0) : null;
            } finally {
                statement.close();
            }
        };

        return DBUtil.performSuspending(
                database,
                true,
                false,
                task,
                $completion
        );
    }

    @Override
    public final Object loadOrders(Continuation $completion) {
        // Every order, without fines; read-only and outside a transaction.
        Function1<SQLiteConnection, List<OrderEntity>> mapping = connection -> readOrders(connection, "SELECT * FROM orders");

        return DBUtil.performSuspending(
                database,
                true,
                false,
                mapping,
                $completion
        );
    }

    @Override
    public final Object sendInBatches(List ids, Continuation $completion) {
        // All chunks run in one transaction.
        Object result = DBUtil.performInTransactionSuspending(
                database,
                continuation -> StsBatchRepository.DefaultImpls.sendInBatches(this, ids, continuation),
                $completion
        );
        // The transaction's result is handled like the single writes: a suspension marker passes
        // through, and completion becomes Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object processChunk(List ids, Continuation $completion) {
        // Deletes the orders whose _id is in this chunk; the ids are bound as longs by prepare, so
        // each must be a Number.
        String sql = TextBuilders.buildString(
                ids,
                new StringBuilder("DELETE FROM orders WHERE _id IN("),
                ")"
        );

        Function1<SQLiteConnection, Unit> task = connection -> execute(connection, sql, ids.toArray());

        // Each chunk is a write in a transaction; when called from sendInBatches, it also runs
        // inside that outer transaction.
        Object result = DBUtil.performSuspending(
                database,
                false,
                true,
                task,
                $completion
        );
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Flow<List<FullOrderEntity>> observeByLicense(long licenseId) {
        final String[] tables = new String[]{"fines", "orders"};
        // Orders of one license with their fines, re-emitted whenever orders or fines change.
        Function1<SQLiteConnection, List<FullOrderEntity>> task = connection -> readFull(connection, "SELECT * FROM orders WHERE license_id = ?", licenseId);

        return FlowUtil.createFlow(
                database,
                true,
                tables,
                task
        );
    }

    @Override
    public final Object saveOrders(OrderEntity[] entities, Continuation $completion) {
        Function1<SQLiteConnection, Unit> task = connection -> {
            // The adapter's INSERT OR REPLACE overwrites any row with the same _id. Because
            // inTransaction is true, a failure partway through the array rolls back the whole
            // array.
            insertAdapter.insert(connection, entities);
            return Unit.INSTANCE;
        };

        Object result = DBUtil.performSuspending(
                database,
                false,
                true,
                task,
                $completion
        );
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Flow<List<FullOrderEntity>> observeByStsId(long stsId) {
        final String[] tables = new String[]{"fines", "orders"};
        // Orders of one sts_id with their fines; it re-queries on changes to either table.
        Function1<SQLiteConnection, List<FullOrderEntity>> mapping = connection -> readFull(connection, "SELECT * FROM orders WHERE sts_id = ?", stsId);

        return FlowUtil.createFlow(
                database,
                true,
                tables,
                mapping
        );
    }

    @Override
    public final Flow<List<FullOrderEntity>> observeAllWithFines() {
        final String[] tables = new String[]{"fines", "orders"};
        // All orders with their fines, re-read in a transaction on every change to orders or
        // fines.
        Function1<SQLiteConnection, List<FullOrderEntity>> mapping = connection -> readFull(connection, "SELECT * FROM orders");

        return FlowUtil.createFlow(
                database,
                true,
                tables,
                mapping
        );
    }

    private static <T> T first(List<T> rows) {
        // Null for no rows; otherwise the first row, with any others dropped.
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Prepares sql and binds the numbers given, from placeholder 1 on. */
    private static SQLiteStatement prepare(SQLiteConnection connection, String sql, Object... args) {
        SQLiteStatement statement = connection.prepare(sql);
        int index = 1;
        for (Object arg : args) {
            // A non-Number argument throws ClassCastException, and a null one throws
            // NullPointerException, before the query runs. For example, args (42L) binds 42 at
            // placeholder 1.
            statement.bindLong(index++, ((Number) arg).longValue());
        }
        return statement;
    }

    private static Unit execute(SQLiteConnection connection, String sql, Object... args) {
        SQLiteStatement statement = prepare(connection, sql, args);
        try {
            // One step is enough for a DELETE; any rows are not read. The statement is closed even
            // when step throws.
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    private static Integer count(SQLiteConnection connection, String sql) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // The first column of the first row, narrowed to int; a statement that yields no row
            // gives 0.
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    private static List<OrderEntity> readOrders(SQLiteConnection connection, String sql, Object... args) {
        // Prepares and binds through prepare, reads with the statement overload, and always
        // closes.
        SQLiteStatement statement = prepare(connection, sql, args);
        try {
            return readOrders(statement);
        } finally {
            statement.close();
        }
    }

    /**
     * Reads the order rows of a statement, with the fine each order's fine_id points to (the
     * orders -> fines relation). The fines are loaded in one batch between two passes.
     */
    private List<FullOrderEntity> readFull(SQLiteConnection connection, String sql, Object... args) {
        SQLiteStatement statement = prepare(connection, sql, args);
        try {
            // Throws before any row is read if the query lacks fine_id; every caller selects all
            // columns of orders.
            int fineIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fine_id");
            LongSparseArray<FineEntity> fines = new LongSparseArray<>();
            // First pass: only the keys are collected, each with a null value. LongSparseArray
            // keeps each id once, so orders with fine ids 5, 5, 7 and NULL give the keys 5 and 7,
            // and two fines to load.
            while (statement.step()) {
                if (!statement.isNull(fineIdIndex)) {
                    fines.put(statement.getLong(fineIdIndex), null);
                }
            }
            // Rewinds the statement so the second pass reads the same rows again.
            statement.reset();
            // Replaces the nulls with loaded fines. An id with no row in fines keeps null, and its
            // order gets a null fine below.
            readFines(connection, fines);
            List<OrderEntity> orders = readOrders(statement);
            List<FullOrderEntity> result = new ArrayList<>(orders.size());
            for (OrderEntity order : orders) {
                // readOrders stores fine_id in linkedId, so that value is the key into the loaded
                // fines; a null fine_id gives a null fine without a lookup.
                Long fineId = order.getLinkedId();
                result.add(new FullOrderEntity(order, fineId == null ? null : fines.get(fineId)));
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /** Reads every row of an orders statement; columns as OrderInsertAdapter writes them. */
    static List<OrderEntity> readOrders(SQLiteStatement statement) {
        // Indexes are found by name once, before the loop, so a query whose columns come in
        // another order still maps correctly; a missing column throws.
        int id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
        int amount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "amount");
        int amountToPay = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "amount_to_pay");
        int accrualOriginalAmount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accrual_original_amount");
        int number = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "number");
        int sts = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sts");
        int license = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "license");
        int inn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "inn");
        int date = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date");
        int uin = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uin");
        int description = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
        int departmentName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "department_name");
        int departmentPhone = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "department_phone");
        int status = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
        int imgUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "img_url");
        int fileUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_url");
        int entityName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "entity_name");
        int progress = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "progress");
        int closedByUser = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "closed_by_user");
        int deletedByUser = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_by_user");
        int deletedDate = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_date");
        int stsId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sts_id");
        int licenseId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "license_id");
        int innId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "inn_id");
        int isNewOrder = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_new_order");
        int creationDate = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "creation_date");
        int createdTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_time");
        int paidAnotherWhere = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "paid_another_where");
        int fineId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fine_id");
        int taxId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tax_id");
        int name = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
        int surname = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "surname");
        int patronymic = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "patronymic");
        List<OrderEntity> list = new ArrayList<>();
        while (statement.step()) {
            // Progress text becomes a PayStatus list; OrderInsertAdapter writes it with
            // PayStatusCache.writePayStatuses.
            List<PayStatus> payStatuses = PayStatusCache.readPayStatuses(statement.getText(progress));
            // Nullable columns go through text and number, so SQL NULL stays null; the others are
            // read directly. Integer flags become true for any nonzero value, so closed_by_user 1
            // gives true. Name, surname and patronymic form the Person.
            OrderEntity order = new OrderEntity(statement.getLong(id), statement.getLong(amount), statement.getLong(amountToPay), statement.getLong(accrualOriginalAmount), statement.getText(number), text(statement, sts), text(statement, license), text(statement, inn), statement.getLong(date), statement.getText(uin), statement.getText(description), statement.getText(departmentName), statement.getText(departmentPhone), statement.getText(status), text(statement, imgUrl), text(statement, fileUrl), statement.getText(entityName), payStatuses, ((int) statement.getLong(closedByUser)) != 0, new Person(statement.getText(name), statement.getText(surname), statement.getText(patronymic)), ((int) statement.getLong(deletedByUser)) != 0, number(statement, deletedDate), number(statement, stsId), number(statement, licenseId), number(statement, innId), ((int) statement.getLong(isNewOrder)) != 0, number(statement, creationDate), number(statement, createdTime), ((int) statement.getLong(paidAnotherWhere)) != 0);
            // fine_id and tax_id are not constructor arguments, so they are set after construction
            // into linkedId and linkedDate, the same fields the insert adapter binds to those
            // columns.
            order.setLinkedId(number(statement, fineId));
            order.setLinkedDate(number(statement, taxId));
            list.add(order);
        }
        return list;
    }

    private static String text(SQLiteStatement statement, int index) {
        // Needed because getText on a NULL column does not tell NULL apart from text.
        return statement.isNull(index) ? null : statement.getText(index);
    }

    private static Long number(SQLiteStatement statement, int index) {
        // Keeps NULL as null; getLong alone would read NULL as 0.
        return statement.isNull(index) ? null : statement.getLong(index);
    }

    /**
     * Loads the fines whose ids are the keys of the given array and stores each loaded
     * entity under its id.
     *
     * More than 999 keys are loaded in chunks.
     */
    public final void readFines(SQLiteConnection _connection, LongSparseArray<FineEntity> _collection) {
        // With no keys there is nothing to load, and no query with an empty IN list is run.
        if (_collection.isEmpty()) {
            return;
        }
        // 999 is SQLite's long-standing default limit on bound parameters in one statement. Larger
        // key sets go to RelationUtil in chunks rather than into a single IN list.
        if (_collection.size() > 999) {
            // Each batch passed back holds at most 999 keys, so the recursive call takes the
            // direct path below and fills that batch.
            RelationUtil.recursiveFetchLongSparseArray(_collection, false, batch -> {
                readFines(_connection, batch);
                return Unit.INSTANCE;
            });
            return;
        }
        // The indexes read below are positional in this column list, from 0 for _id to 48 for
        // longitude. Adding, removing or reordering a column means shifting every later index.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `_id`,`sts`,`license`,`inn`,`fine_status`,`fine_amount`,`amount_to_pay`,`accrual_original_amount`,`ordinance_number`,`offence_date`,`offence_location`,`offence_type`,`offence_description`,`offence_short_description`,`coordinates`,`is_overdue`,`map_url`,`vehicle_model`,`vehicle_plate`,`statement_date`,`gibdd_inn`,`gibdd_oktmo`,`gibdd_name`,`gibdd_phone`,`gibdd_place`,`gibdd_coordinates`,`file_url`,`fine_status_rule`,`progress`,`closed_by_user`,`paid_another_where`,`photos`,`photo_request_allowed`,`discount_info`,`order_id`,`days_left_to_pay`,`is_new_fine`,`is_order_fine`,`creation_date`,`deleted_by_user`,`deleted_date`,`dispute_url`,`sts_id`,`license_id`,`inn_id`,`display_type`,`created_time`,`latitude`,`longitude` FROM `fines` WHERE `_id` IN (");
        final int _inputSize = _collection.size();
        // One placeholder per key; the loop below binds exactly that many values.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        int _argIndex = 1;
        final int _limit = _collection.size();
        // Keys are bound in the array's key order, starting at placeholder 1.
        for (int i = 0; i < _limit; i++) {
            _stmt.bindLong(_argIndex, _collection.keyAt(i));
            _argIndex++;
        }
        try {
            final int _columnIndexId = SQLiteStatementUtil.getColumnIndex(_stmt, "_id");
            // Without an _id column, no row can be matched, so the method returns with every value
            // still null.
            if (_columnIndexId == -1) {
                return;
            }
            while (_stmt.step()) {
                final long _id = _stmt.getLong(_columnIndexId);
                // A row whose id was not asked for is skipped.
                if (!_collection.containsKey(_id)) {
                    continue;
                }
                final FineEntity _tmpValue;
                final long _tmpId;
                // Position 0 is the same _id column found above, since _id comes first in the
                // SELECT.
                _tmpId = _stmt.getLong(0);
                final String _tmpSts;
                if (_stmt.isNull(1)) {
                    _tmpSts = null;
                } else {
                    _tmpSts = _stmt.getText(1);
                }
                final String _tmpLicense;
                if (_stmt.isNull(2)) {
                    _tmpLicense = null;
                } else {
                    _tmpLicense = _stmt.getText(2);
                }
                final String _tmpInn;
                if (_stmt.isNull(3)) {
                    _tmpInn = null;
                } else {
                    _tmpInn = _stmt.getText(3);
                }
                final String _tmpFineStatus;
                // Fine status, the three amounts and the ordinance number are read without a NULL
                // check.
                _tmpFineStatus = _stmt.getText(4);
                final long _tmpFineAmount;
                _tmpFineAmount = _stmt.getLong(5);
                final long _tmpAmountToPay;
                _tmpAmountToPay = _stmt.getLong(6);
                final long _tmpAccrualOriginalAmount;
                _tmpAccrualOriginalAmount = _stmt.getLong(7);
                final String _tmpOrdinanceNumber;
                _tmpOrdinanceNumber = _stmt.getText(8);
                final Long _tmpOffenceDate;
                if (_stmt.isNull(9)) {
                    _tmpOffenceDate = null;
                } else {
                    _tmpOffenceDate = _stmt.getLong(9);
                }
                final String _tmpOffenceLocation;
                if (_stmt.isNull(10)) {
                    _tmpOffenceLocation = null;
                } else {
                    _tmpOffenceLocation = _stmt.getText(10);
                }
                final String _tmpOffenceType;
                if (_stmt.isNull(11)) {
                    _tmpOffenceType = null;
                } else {
                    _tmpOffenceType = _stmt.getText(11);
                }
                final String _tmpOffenceDescription;
                if (_stmt.isNull(12)) {
                    _tmpOffenceDescription = null;
                } else {
                    _tmpOffenceDescription = _stmt.getText(12);
                }
                final String _tmpOffenceShortDescription;
                if (_stmt.isNull(13)) {
                    _tmpOffenceShortDescription = null;
                } else {
                    _tmpOffenceShortDescription = _stmt.getText(13);
                }
                final String _tmp;
                if (_stmt.isNull(14)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.getText(14);
                }
                final LatLng _tmpCoordinates;
                // Coordinates are stored as text and turned into a LatLng by the converter, which
                // also receives null when the column is NULL.
                _tmpCoordinates = FineEntity.LatLngConverter.INSTANCE.fromString(_tmp);
                final boolean _tmpIsOverdue;
                final int _tmp_1;
                // Stored as an integer; any nonzero value means overdue. The other flags below use
                // the same rule.
                _tmp_1 = (int) (_stmt.getLong(15));
                _tmpIsOverdue = _tmp_1 != 0;
                final String _tmpMapUrl;
                if (_stmt.isNull(16)) {
                    _tmpMapUrl = null;
                } else {
                    _tmpMapUrl = _stmt.getText(16);
                }
                final String _tmpVehicleModel;
                if (_stmt.isNull(17)) {
                    _tmpVehicleModel = null;
                } else {
                    _tmpVehicleModel = _stmt.getText(17);
                }
                final String _tmpVehiclePlate;
                if (_stmt.isNull(18)) {
                    _tmpVehiclePlate = null;
                } else {
                    _tmpVehiclePlate = _stmt.getText(18);
                }
                final Long _tmpStatementDate;
                if (_stmt.isNull(19)) {
                    _tmpStatementDate = null;
                } else {
                    _tmpStatementDate = _stmt.getLong(19);
                }
                final String _tmpGibddInn;
                if (_stmt.isNull(20)) {
                    _tmpGibddInn = null;
                } else {
                    _tmpGibddInn = _stmt.getText(20);
                }
                final String _tmpGibddOktmo;
                if (_stmt.isNull(21)) {
                    _tmpGibddOktmo = null;
                } else {
                    _tmpGibddOktmo = _stmt.getText(21);
                }
                final String _tmpGibddName;
                if (_stmt.isNull(22)) {
                    _tmpGibddName = null;
                } else {
                    _tmpGibddName = _stmt.getText(22);
                }
                final String _tmpGibddPhone;
                if (_stmt.isNull(23)) {
                    _tmpGibddPhone = null;
                } else {
                    _tmpGibddPhone = _stmt.getText(23);
                }
                final String _tmpGibddPlace;
                if (_stmt.isNull(24)) {
                    _tmpGibddPlace = null;
                } else {
                    _tmpGibddPlace = _stmt.getText(24);
                }
                final String _tmp_2;
                if (_stmt.isNull(25)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _stmt.getText(25);
                }
                final LatLng _tmpGibddCoordinates;
                // The authority's coordinates use the same text-to-LatLng converter as the offence
                // coordinates.
                _tmpGibddCoordinates = FineEntity.LatLngConverter.INSTANCE.fromString(_tmp_2);
                final String _tmpFileUrl;
                if (_stmt.isNull(26)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = _stmt.getText(26);
                }
                final String _tmpFineStatusRule;
                if (_stmt.isNull(27)) {
                    _tmpFineStatusRule = null;
                } else {
                    _tmpFineStatusRule = _stmt.getText(27);
                }
                final List _tmpProgress;
                final String _tmp_3;
                _tmp_3 = _stmt.getText(28);
                // Progress is parsed as in readOrders, with no NULL check.
                _tmpProgress = PayStatusCache.readPayStatuses(_tmp_3);
                final boolean _tmpClosedByUser;
                final int _tmp_4;
                _tmp_4 = (int) (_stmt.getLong(29));
                _tmpClosedByUser = _tmp_4 != 0;
                final boolean _tmpIsPaidAnotherWhere;
                final int _tmp_5;
                _tmp_5 = (int) (_stmt.getLong(30));
                _tmpIsPaidAnotherWhere = _tmp_5 != 0;
                final String _tmp_6;
                if (_stmt.isNull(31)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _stmt.getText(31);
                }
                final List<String> _tmpPhotos;
                // Photos text, possibly null, goes through the shared converter into a list of
                // strings.
                _tmpPhotos = stringListConverter.fromString(_tmp_6);
                final boolean _tmpPhotoRequestAllowed;
                final int _tmp_7;
                _tmp_7 = (int) (_stmt.getLong(32));
                _tmpPhotoRequestAllowed = _tmp_7 != 0;
                final String _tmp_8;
                if (_stmt.isNull(33)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _stmt.getText(33);
                }
                final DiscountInfo _tmpDiscountInfo;
                // Discount info is decoded from its text form by its own converter.
                _tmpDiscountInfo = FineEntity.DiscountInfoConverter.INSTANCE.fromString(_tmp_8);
                final Long _tmpOrderId;
                if (_stmt.isNull(34)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _stmt.getLong(34);
                }
                final int _tmpDaysLeftToPay;
                // days_left_to_pay is narrowed from long to int.
                _tmpDaysLeftToPay = (int) (_stmt.getLong(35));
                final boolean _tmpIsNewFine;
                final int _tmp_9;
                _tmp_9 = (int) (_stmt.getLong(36));
                _tmpIsNewFine = _tmp_9 != 0;
                final boolean _tmpIsOrderFine;
                final int _tmp_10;
                _tmp_10 = (int) (_stmt.getLong(37));
                _tmpIsOrderFine = _tmp_10 != 0;
                final Long _tmpCreationDate;
                if (_stmt.isNull(38)) {
                    _tmpCreationDate = null;
                } else {
                    _tmpCreationDate = _stmt.getLong(38);
                }
                final boolean _tmpDeletedByUser;
                final int _tmp_11;
                _tmp_11 = (int) (_stmt.getLong(39));
                _tmpDeletedByUser = _tmp_11 != 0;
                final Long _tmpDeletedDate;
                if (_stmt.isNull(40)) {
                    _tmpDeletedDate = null;
                } else {
                    _tmpDeletedDate = _stmt.getLong(40);
                }
                final String _tmpDisputeUrl;
                if (_stmt.isNull(41)) {
                    _tmpDisputeUrl = null;
                } else {
                    _tmpDisputeUrl = _stmt.getText(41);
                }
                final Long _tmpStsId;
                if (_stmt.isNull(42)) {
                    _tmpStsId = null;
                } else {
                    _tmpStsId = _stmt.getLong(42);
                }
                final Long _tmpLicenseId;
                if (_stmt.isNull(43)) {
                    _tmpLicenseId = null;
                } else {
                    _tmpLicenseId = _stmt.getLong(43);
                }
                final Long _tmpInnId;
                if (_stmt.isNull(44)) {
                    _tmpInnId = null;
                } else {
                    _tmpInnId = _stmt.getLong(44);
                }
                final String _tmp_12;
                if (_stmt.isNull(45)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _stmt.getText(45);
                }
                final DisplayType _tmpDisplayType;
                // Display type is mapped from its text, or from null, by
                // FineListReader.displayTypeOf.
                _tmpDisplayType = FineListReader.displayTypeOf(_tmp_12);
                final Long _tmpCreatedTime;
                if (_stmt.isNull(46)) {
                    _tmpCreatedTime = null;
                } else {
                    _tmpCreatedTime = _stmt.getLong(46);
                }
                final Double _tmpLatitude;
                if (_stmt.isNull(47)) {
                    _tmpLatitude = null;
                } else {
                    // Latitude and longitude are doubles that stay null when the column is NULL.
                    _tmpLatitude = _stmt.getDouble(47);
                }
                final Double _tmpLongitude;
                if (_stmt.isNull(48)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _stmt.getDouble(48);
                }
                _tmpValue = new FineEntity(_tmpId, _tmpSts, _tmpLicense, _tmpInn, _tmpFineStatus, _tmpFineAmount, _tmpAmountToPay, _tmpAccrualOriginalAmount, _tmpOrdinanceNumber, _tmpOffenceDate, _tmpOffenceLocation, _tmpOffenceType, _tmpOffenceDescription, _tmpOffenceShortDescription, _tmpCoordinates, _tmpIsOverdue, _tmpMapUrl, _tmpVehicleModel, _tmpVehiclePlate, _tmpStatementDate, _tmpGibddInn, _tmpGibddOktmo, _tmpGibddName, _tmpGibddPhone, _tmpGibddPlace, _tmpGibddCoordinates, _tmpFileUrl, _tmpFineStatusRule, _tmpProgress, _tmpClosedByUser, _tmpIsPaidAnotherWhere, _tmpPhotos, _tmpPhotoRequestAllowed, _tmpDiscountInfo, _tmpOrderId, _tmpDaysLeftToPay, _tmpIsNewFine, _tmpIsOrderFine, _tmpCreationDate, _tmpDeletedByUser, _tmpDeletedDate, _tmpDisputeUrl, _tmpStsId, _tmpLicenseId, _tmpInnId, _tmpDisplayType, _tmpCreatedTime, _tmpLatitude, _tmpLongitude);
                // Replaces the null placeholder under this id, the value readFull later looks up.
                _collection.put(_id, _tmpValue);
            }
        } finally {
            _stmt.close();
        }
    }
}
