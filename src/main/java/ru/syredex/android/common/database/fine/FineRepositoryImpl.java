/*
 * Reads and writes rows of the `fines` table through Room's SQLite connection API. Each public
 * method wraps a lambda that prepares SQL, binds arguments through prepare and maps rows with
 * FineListReader.read. Reads run read-only and outside a transaction, writes run inside a write
 * transaction, and observers become Flows that run again when `fines` is invalidated. Entity
 * writes go through two adapters built in the constructor, which turn nullable fields into NULL,
 * booleans into 0 or 1, and list and object fields into JSON text. Chunking and replacing come
 * from FineDao's default bodies, which call back into these methods.
 */
package ru.syredex.android.common.database.fine;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

import ru.syredex.android.common.entities.DiscountInfo;
import ru.syredex.android.common.entities.DisplayType;

import unnamed.EntityJson;
import unnamed.FineDao;
import unnamed.FineListReader;
import unnamed.PayStatusCache;
import unnamed.TextBuilders;

/**
 * Database access for the `fines` table. Reads come as suspending calls, Rx Singles, or Flows that
 * query again whenever `fines` changes. Writes are suspending calls.
 */
public final class FineRepositoryImpl implements FineDao {
    /**
     * The converter is created once per repository and shared by both adapters' bind calls and
     * the reads.
     */
    public final FineEntity.PhotosConverter photosConverter = new FineEntity.PhotosConverter();
    /**
     * Every query and write here goes through this database, and its writes are what invalidate
     * the `fines` Flows.
     */
    public final RoomDatabase database;
    /**
     * Binds a FineEntity to the 49 placeholders of an INSERT OR REPLACE; insertArray uses it.
     */
    public final EntityInsertAdapter<Object> insertAdapter;
    /**
     * Binds a FinePhotosUpdate to the photo-only UPDATE; saveFinesPhotos uses it.
     */
    public final EntityDeleteOrUpdateAdapter<Object> photosUpdateAdapter;

    public FineRepositoryImpl(RoomDatabase database) {
        this.database = database;
        // Parameter indexes 1 to 49 must follow the column order in createQuery exactly, so adding
        // or moving a column means changing both the list and every index after it.
        insertAdapter = new EntityInsertAdapter<Object>() {
            @Override
            protected void bind(SQLiteStatement statement, Object item) {
                // The item must be a FineEntity; anything else fails with ClassCastException when
                // the insert binds it.
                FineEntity entity = (FineEntity) item;
                statement.bindLong(1, entity.getId());
                String sts = entity.getStsNumber();
                if (sts == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, sts);
                }
                String license = entity.getDriverLicenseNumber();
                if (license == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, license);
                }
                String inn = entity.getInnNumber();
                if (inn == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, inn);
                }
                // Status, ordinance number and the three amounts are bound with no null check, so
                // these getters must give values the statement can take as they are.
                statement.bindText(5, entity.getFineStatus());
                statement.bindLong(6, entity.getFineAmount());
                statement.bindLong(7, entity.getAmountToPay());
                statement.bindLong(8, entity.getAccrualOriginalAmount());
                statement.bindText(9, entity.getOrdinanceNumber());
                Long offenceDate = entity.getOffenceTime();
                if (offenceDate == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, offenceDate);
                }
                String offenceLocation = entity.getOffenceLocation();
                if (offenceLocation == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, offenceLocation);
                }
                String offenceType = entity.getOffenceType();
                if (offenceType == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, offenceType);
                }
                String offenceDescription = entity.getOffenceDesc();
                if (offenceDescription == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, offenceDescription);
                }
                String offenceShortDescription = entity.getOffenceShortDescription();
                if (offenceShortDescription == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, offenceShortDescription);
                }
                // Coordinates are stored as the JSON text LatLngConverter produces, and a null
                // from the converter becomes SQL NULL.
                String coordinates = FineEntity.LatLngConverter.INSTANCE.toJson(entity.getCoordinates());
                if (coordinates == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, coordinates);
                }
                // Boolean columns hold 1 for true and 0 for false, as here and in columns 30, 31,
                // 33, 37, 38 and 40.
                statement.bindLong(16, (long) (entity.isOverdue() ? 1 : 0));
                String mapUrl = entity.getMapUrl();
                if (mapUrl == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, mapUrl);
                }
                String vehicleModel = entity.getVehicleModel();
                if (vehicleModel == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, vehicleModel);
                }
                String vehiclePlate = entity.getVehiclePlate();
                if (vehiclePlate == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, vehiclePlate);
                }
                Long statementDate = entity.getStatementDate();
                if (statementDate == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, statementDate);
                }
                String gibddInn = entity.getGibddInn();
                if (gibddInn == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, gibddInn);
                }
                String gibddOktmo = entity.getGibddOktmo();
                if (gibddOktmo == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, gibddOktmo);
                }
                String gibddName = entity.getGibddName();
                if (gibddName == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, gibddName);
                }
                String gibddPhone = entity.getGibddPhone();
                if (gibddPhone == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindText(24, gibddPhone);
                }
                String gibddPlace = entity.getGibddPlace();
                if (gibddPlace == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindText(25, gibddPlace);
                }
                String gibddCoordinates = FineEntity.LatLngConverter.INSTANCE.toJson(entity.getGibddCoordinates());
                if (gibddCoordinates == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindText(26, gibddCoordinates);
                }
                String fileUrl = entity.getFileUrl();
                if (fileUrl == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindText(27, fileUrl);
                }
                String fineStatusRule = entity.getFineStatusRule();
                if (fineStatusRule == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindText(28, fineStatusRule);
                }
                // The progress list is always written as text produced by PayStatusCache and is
                // never bound as NULL.
                statement.bindText(29, PayStatusCache.writePayStatuses(entity.getProgress()));
                statement.bindLong(30, (long) (entity.isClosedByUser() ? 1 : 0));
                statement.bindLong(31, (long) (entity.isPaidAnotherWhere() ? 1 : 0));
                List<String> photos = entity.getPhotos();
                FineRepositoryImpl dao = FineRepositoryImpl.this;
                FineEntity.PhotosConverter photosConverter = dao.photosConverter;
                // displayTypeValue starts as null, so a missing display type ends up as NULL in
                // column 46.
                String displayTypeValue = null;
                String photosJson;
                // Empty photo lists and serialization failures are stored as NULL
                if (photos != null && !photos.isEmpty()) {
                    try {
                        // If Moshi throws while writing the list, the insert still goes on and
                        // stores the row.
                        photosJson = photosJson(photos);
                    } catch (Exception e) {
                        photosJson = null;
                    }
                } else {
                    photosJson = null;
                }
                if (photosJson == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindText(32, photosJson);
                }
                statement.bindLong(33, (long) (entity.getPhotoRequestAllowed() ? 1 : 0));
                DiscountInfo discountInfo = entity.getDiscountInfo();
                String discountJson;
                // Unlike photos, discount info is serialized with no catch, so a Moshi failure
                // here aborts the whole insert.
                if (discountInfo != null) {
                    Moshi moshi = EntityJson.moshi;
                    discountJson = moshi.adapter(DiscountInfo.class, Util.NO_ANNOTATIONS).toJson(discountInfo);
                } else {
                    discountJson = null;
                }
                if (discountJson == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindText(34, discountJson);
                }
                Long orderId = entity.getOrderId();
                if (orderId == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindLong(35, orderId);
                }
                // days_left_to_pay is a plain long and is always bound.
                statement.bindLong(36, entity.getDaysLeftToPay());
                statement.bindLong(37, (long) (entity.isNewFine() ? 1 : 0));
                statement.bindLong(38, (long) (entity.isOrderFine() ? 1 : 0));
                Long creationDate = entity.getCreationDate();
                if (creationDate == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindLong(39, creationDate);
                }
                statement.bindLong(40, (long) (entity.getDeleteByUser() ? 1 : 0));
                Long deletedDate = entity.getDeleteDate();
                if (deletedDate == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindLong(41, deletedDate);
                }
                String disputeUrl = entity.getDisputeUrl();
                if (disputeUrl == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindText(42, disputeUrl);
                }
                Long stsId = entity.getStsId();
                if (stsId == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindLong(43, stsId);
                }
                Long licenseId = entity.getLicenseId();
                if (licenseId == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindLong(44, licenseId);
                }
                Long innId = entity.getInnId();
                if (innId == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindLong(45, innId);
                }
                // The enum is stored by its string value, not its ordinal, so reordering the
                // enum's constants does not change what stored rows mean.
                DisplayType displayType = entity.getDisplayType();
                if (displayType != null) {
                    displayTypeValue = displayType.getValue();
                }
                if (displayTypeValue == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindText(46, displayTypeValue);
                }
                Long createdTime = entity.getCreatedTime();
                if (createdTime == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindLong(47, createdTime);
                }
                Double latitude = entity.getLatitude();
                if (latitude == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindDouble(48, latitude);
                }
                Double longitude = entity.getLongitude();
                if (longitude == null) {
                    statement.bindNull(49);
                    // Returning here only skips binding index 49, which NULL already covers; it is
                    // the last parameter.
                    return;
                }
                statement.bindDouble(49, longitude);
            }

            @Override
            protected String createQuery() {
                // OR REPLACE means a row with the same `_id` is removed and the new one inserted,
                // so saving a fine again overwrites every column, including flags such as
                // deleted_by_user.
                return "INSERT OR REPLACE INTO `fines` (`_id`,`sts`,`license`,`inn`,`fine_status`,`fine_amount`,`amount_to_pay`,`accrual_original_amount`,`ordinance_number`,`offence_date`,`offence_location`,`offence_type`,`offence_description`,`offence_short_description`,`coordinates`,`is_overdue`,`map_url`,`vehicle_model`,`vehicle_plate`,`statement_date`,`gibdd_inn`,`gibdd_oktmo`,`gibdd_name`,`gibdd_phone`,`gibdd_place`,`gibdd_coordinates`,`file_url`,`fine_status_rule`,`progress`,`closed_by_user`,`paid_another_where`,`photos`,`photo_request_allowed`,`discount_info`,`order_id`,`days_left_to_pay`,`is_new_fine`,`is_order_fine`,`creation_date`,`deleted_by_user`,`deleted_date`,`dispute_url`,`sts_id`,`license_id`,`inn_id`,`display_type`,`created_time`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Only `_id` and `photos` are set, and the other columns of the row keep their values.
        photosUpdateAdapter = new EntityDeleteOrUpdateAdapter<Object>() {
            @Override
            protected void bind(SQLiteStatement statement, Object item) {
                FinePhotosUpdate update = (FinePhotosUpdate) item;
                long id = update.getId();
                // The id is bound twice: index 1 sets `_id` to the value it already has, and index
                // 3 selects the row.
                statement.bindLong(1, id);
                List<String> photos = update.getPhotos();
                FineEntity.PhotosConverter photosConverter = FineRepositoryImpl.this.photosConverter;
                String photosJson;
                // Empty photo lists and serialization failures are stored as NULL
                if (photos != null && !photos.isEmpty()) {
                    try {
                        photosJson = photosJson(photos);
                    } catch (Exception e) {
                        photosJson = null;
                    }
                } else {
                    photosJson = null;
                }
                if (photosJson == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, photosJson);
                }
                statement.bindLong(3, id);
            }

            @Override
            protected String createQuery() {
                // If no row has this `_id`, the statement changes nothing; OR ABORT makes a
                // constraint failure undo this statement and throw.
                return "UPDATE OR ABORT `fines` SET `_id` = ?,`photos` = ? WHERE `_id` = ?";
            }
        };
    }

    @Override
    public final Object getFinesByIds(List list, Continuation continuation) {
        // The IN list gets one placeholder per id. For example, ids [5, 8, 13] give "SELECT * FROM
        // fines WHERE _id IN (?,?,?)", and the ids are bound in list order.
        String sql = TextBuilders.buildString(list, new StringBuilder("SELECT * FROM fines WHERE _id IN ("), ")");
        // The ids go through prepare, which binds each one as a long, so every element must be a
        // Number.
        Function1<SQLiteConnection, List<FineEntity>> query = connection -> read(connection, sql, list.toArray());
        // The arguments true and false ask Room for a read-only run outside an explicit
        // transaction.
        return DBUtil.performSuspending(database, true, false, query, continuation);
    }

    @Override
    public final Flow<List<FineEntity>> observeAllFines() {
        String[] tables = {"fines"};
        // The Flow is tied to the table name "fines", so any write to that table makes it query
        // again.
        Function1<SQLiteConnection, List<FineEntity>> query = connection -> read(connection, "SELECT * FROM fines");
        // The flag false keeps the query out of a transaction; each emission is a full read of the
        // table.
        return FlowUtil.createFlow(database, false, tables, query);
    }

    @Override
    public final Single<List<FineEntity>> getFinesByIdsSingle(List list) {
        // Builds the same SQL and bindings as getFinesByIds.
        String sql = TextBuilders.buildString(list, new StringBuilder().append("SELECT * FROM fines WHERE _id IN ("), ")");
        Function1<SQLiteConnection, List<FineEntity>> query = connection -> read(connection, sql, list.toArray());
        // fromCallable waits for subscription and runs the query again on each subscribe;
        // performBlocking blocks the subscribing thread, so the caller picks the scheduler.
        return Single.fromCallable(() -> DBUtil.performBlocking(database, true, false, query));
    }

    @Override
    public final Object deleteFineById(long id, Continuation continuation) {
        // The arguments false and true mean a write inside a transaction; an id that matches no
        // row deletes nothing and is not an error.
        Function1<SQLiteConnection, Unit> statement = connection -> execute(connection, "DELETE FROM fines WHERE _id = ?", id);
        return unit(DBUtil.performSuspending(database, false, true, statement, continuation));
    }

    @Override
    public final Object deleteByInnId(long innId, Continuation continuation) {
        // Removes every fine whose inn_id matches, in one statement.
        Function1<SQLiteConnection, Unit> statement = connection -> execute(connection, "DELETE FROM fines WHERE inn_id = ?", innId);
        return unit(DBUtil.performSuspending(database, false, true, statement, continuation));
    }

    @Override
    public final Object findFinesByIds(List list, Continuation continuation) {
        String sql = TextBuilders.buildString(list, new StringBuilder("SELECT * FROM fines WHERE _id IN ("), ")");
        Function1<SQLiteConnection, List<FineEntity>> query = connection -> read(connection, sql, list.toArray());
        // Same query and binding as getFinesByIds; rows come in the order SQLite yields them,
        // which need not match the order of the ids.
        return DBUtil.performSuspending(database, true, false, query, continuation);
    }

    @Override
    public final Flow<Integer> observeFineCount() {
        String[] tables = {"fines"};
        // Counts only 'notpaid' rows, so the additionalAccrual fines that UNPAID_COUNT includes
        // are left out here; both exclude order fines and rows deleted by the user.
        Function1<SQLiteConnection, Integer> query = connection -> count(connection, "SELECT COUNT(is_order_fine) FROM fines WHERE fine_status = 'notpaid' AND is_order_fine = 0 AND deleted_by_user = 0");
        return FlowUtil.createFlow(database, false, tables, query);
    }

    @Override
    public final Flow<Integer> observeUnpaidCount() {
        String[] tables = {"fines"};
        // Emits the same number that countNotPaid returns once, and emits it again after each
        // change to `fines`.
        Function1<SQLiteConnection, Integer> query = connection -> count(connection, UNPAID_COUNT);
        return FlowUtil.createFlow(database, false, tables, query);
    }

    @Override
    public final Object countNotPaid(Continuation continuation) {
        Function1<SQLiteConnection, Integer> query = connection -> count(connection, UNPAID_COUNT);
        return DBUtil.performSuspending(database, true, false, query, continuation);
    }

    @Override
    public final Object countPaid(Continuation continuation) {
        // Counts paid, closed and expired fines that are not order fines and were not deleted by
        // the user.
        Function1<SQLiteConnection, Integer> query = connection -> count(connection, PAID_COUNT);
        return DBUtil.performSuspending(database, true, false, query, continuation);
    }

    @Override
    public final Flow<FineEntity> observeFineById(long id) {
        String[] tables = {"fines"};
        // Emits null while no row has this id, and the row itself once one exists.
        Function1<SQLiteConnection, FineEntity> query = connection -> first(read(connection, "SELECT * FROM fines " + " WHERE _id = ?", id));
        return FlowUtil.createFlow(database, false, tables, query);
    }

    @Override
    public final Object saveFinesPhotos(FinePhotosUpdate update, Continuation continuation) {
        Function1<SQLiteConnection, Unit> statement = connection -> {
            // handle runs the UPDATE once, and the affected-row count it gives is ignored.
            photosUpdateAdapter.handle(connection, update);
            return Unit.INSTANCE;
        };
        return unit(DBUtil.performSuspending(database, false, true, statement, continuation));
    }

    @Override
    public final Object replaceChunk(List list, Continuation continuation) {
        // Deletes every row whose id is in the list, in one statement; like the reads, it needs
        // Number ids for prepare.
        String sql = TextBuilders.buildString(list, new StringBuilder("DELETE FROM fines WHERE _id IN ("), ")");
        Function1<SQLiteConnection, Unit> statement = connection -> execute(connection, sql, list.toArray());
        return unit(DBUtil.performSuspending(database, false, true, statement, continuation));
    }

    @Override
    public final Object findById(long id, Continuation continuation) {
        // Gives null through first when no row matches.
        Function1<SQLiteConnection, FineEntity> query = connection -> first(read(connection, "SELECT * FROM fines " + " WHERE _id = ?", id));
        return DBUtil.performSuspending(database, true, false, query, continuation);
    }

    @Override
    public final Flow<List<FineEntity>> observeFinesByStsId(long id) {
        String[] tables = {"fines"};
        Function1<SQLiteConnection, List<FineEntity>> query = connection -> read(connection, "SELECT * FROM fines WHERE sts_id = ?", id);
        return FlowUtil.createFlow(database, false, tables, query);
    }

    @Override
    public final Object insertArray(FineEntity[] entities, Continuation continuation) {
        Function1<SQLiteConnection, Unit> statement = connection -> {
            // All entities are written in the one transaction opened by performSuspending, so an
            // exception on any of them leaves none of them written.
            insertAdapter.insert(connection, entities);
            return Unit.INSTANCE;
        };
        return unit(DBUtil.performSuspending(database, false, true, statement, continuation));
    }

    @Override
    public final Flow<List<FineEntity>> observeFinesByLicenseId(long id) {
        String[] tables = {"fines"};
        Function1<SQLiteConnection, List<FineEntity>> query = connection -> read(connection, "SELECT * FROM fines WHERE license_id = ?", id);
        return FlowUtil.createFlow(database, false, tables, query);
    }

    // The interface's default methods, as Kotlin compiles them for Java (FineDao.DefaultImpls).
    @Override
    public final Object replaceFines(long id, List list, Continuation continuation) {
        // replaceFines, processInChunks and processAll pass this DAO to the interface bodies, so
        // those reach the queries and writes above.
        return FineDao.DefaultImpls.replaceFines(this, id, list, continuation);
    }

    @Override
    public final Object processInChunks(List list, Continuation continuation) {
        return FineDao.DefaultImpls.processInChunks(this, list, continuation);
    }

    @Override
    public final Object processAll(List list, Continuation continuation) {
        return FineDao.DefaultImpls.processAll(this, list, continuation);
    }

    /** Unpaid fines that are not order fines: notpaid or additionalAccrual, not deleted. */
    private static final String PAID_COUNT = "SELECT COUNT(is_order_fine) FROM fines WHERE (fine_status = 'paid' OR fine_status = 'closed' OR fine_status = 'expired') AND is_order_fine = 0 AND deleted_by_user = 0";
    /**
     * COUNT(is_order_fine) equals the number of matching rows, because the insert adapter always
     * binds that column as 0 or 1 and never as NULL.
     */
    private static final String UNPAID_COUNT = "SELECT COUNT(is_order_fine) FROM fines WHERE (fine_status = 'notpaid' OR fine_status = 'additionalAccrual') AND is_order_fine = 0 AND deleted_by_user = 0";

    /** Passes the suspension marker through; a finished write gives Unit. */
    private static Object unit(Object result) {
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /** The photos as the JSON list of strings PhotosConverter reads back (same Moshi, lenient). */
    private static String photosJson(List<String> photos) {
        // The adapter is looked up on each call from the shared Moshi for List<String>, and
        // lenient mode relaxes Moshi's JSON checks while writing.
        JsonAdapter<List<String>> adapter = EntityJson.moshi.<List<String>>adapter(Types.newParameterizedType(List.class, String.class)).lenient();
        return adapter.toJson(photos);
    }

    private static <T> T first(List<T> rows) {
        // An empty result gives null, and when several rows match only the first is kept.
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static SQLiteStatement prepare(SQLiteConnection connection, String sql, Object... args) {
        SQLiteStatement statement = connection.prepare(sql);
        int index = 1;
        for (Object arg : args) {
            // Arguments are bound as longs in order from index 1, so for ids [5, 8] index 1 gets 5
            // and index 2 gets 8; a non-Number throws ClassCastException and a null throws
            // NullPointerException.
            statement.bindLong(index++, ((Number) arg).longValue());
        }
        return statement;
    }

    private List<FineEntity> read(SQLiteConnection connection, String sql, Object... args) {
        SQLiteStatement statement = prepare(connection, sql, args);
        // The statement is closed even when reading throws, so no prepared statement is left open
        // on the connection.
        try {
            return FineListReader.read(statement, photosConverter);
        } finally {
            statement.close();
        }
    }

    private static Unit execute(SQLiteConnection connection, String sql, Object... args) {
        SQLiteStatement statement = prepare(connection, sql, args);
        try {
            // One step runs a DELETE to completion, and its boolean result is not needed.
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    private static Integer count(SQLiteConnection connection, String sql) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // COUNT always yields one row, so the 0 fallback applies only if step finds none; the
            // long is narrowed to int, so a count of 3 gives 3.
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }
}
