package ru.syredex.android.common.database.fine;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import ru.syredex.android.common.app.App;
import ru.syredex.android.common.entities.DiscountInfo;
import ru.syredex.android.common.entities.DisplayType;

import unnamed.ActiveFinesContinuation;
import unnamed.ActiveFinesQuery;
import unnamed.AppComponent;
import unnamed.AppDatabase;
import unnamed.ArchivedFinesContinuation;
import unnamed.ArchivedFinesQuery;
import unnamed.CompletableQueryBlock;
import unnamed.ContinuationImpl;
import unnamed.CoroutineSingletons;
import unnamed.CountFinesContinuation;
import unnamed.CountFinesQuery;
import unnamed.DeleteFineByIdStatement;
import unnamed.DeleteFineContinuation;
import unnamed.DeleteFinesByIdsStatement;
import unnamed.DeleteFinesContinuation;
import unnamed.EntityAdapter;
import unnamed.FindFinesByIdsQuery;
import unnamed.FineIdsQuery;
import unnamed.FineRepository;
import unnamed.GetFineByIdQuery;
import unnamed.GetFinesByIdsQuery;
import unnamed.GetFinesByIdsSingleQuery;
import unnamed.InsertFinesStatement;
import unnamed.Job;
import unnamed.JsonUtil;
import unnamed.MarkClosedByUserContinuation;
import unnamed.MarkClosedByUserStatement;
import unnamed.MarkFineAsSeenStatement;
import unnamed.MarkPaidElsewhereStatement;
import com.squareup.moshi.Moshi;
import unnamed.NewFineIdsContinuation;
import unnamed.NewFineIdsQuery;
import unnamed.ObserveAllFinesQuery;
import unnamed.ObserveFineByIdQuery;
import unnamed.ObserveFineCountQuery;
import unnamed.ObserveFinesByLicenseIdQuery;
import unnamed.ObserveFinesByStsIdQuery;
import unnamed.ObserveNewFineCountQuery;
import unnamed.ObserveTotalAmountQuery;
import unnamed.ObserveUnpaidCountQuery;
import unnamed.ProgressConverter;
import unnamed.QueryFlow;
import unnamed.ReplaceFinesContinuation;
import unnamed.ReplaceFinesTransaction;
import unnamed.RoomCoroutineHelper;
import unnamed.RoomFlowHelper;
import unnamed.RxCompletable;
import unnamed.RxCompletables;
import unnamed.RxSingle;
import unnamed.RxSingles;
import unnamed.SingleQueryBlock;
import unnamed.SqlPlaceholders;
import unnamed.SqliteStatement;
import unnamed.TextBuilders;
import unnamed.UnpaidFineIdsContinuation;
import unnamed.UnpaidFineIdsQuery;
import unnamed.UpdatePhotosContinuation;
import unnamed.UpdatePhotosStatement;

/**
 * Database access for the `fines` table. Reads come as suspending calls, Rx Singles/Completables,
 * or Flows that query again whenever `fines` changes. Writes are suspending calls or Completables.
 */
public final class FineRepositoryImpl implements FineRepository {
    /**
     * The converters are created once per repository and shared by both adapters' bind calls.
     */
    public final FineEntity.PhotosConverter photosConverter = new FineEntity.PhotosConverter();
    public final FineEntity.DiscountInfoConverter discountInfoConverter = new FineEntity.DiscountInfoConverter();
    public final FineEntity.DisplayTypeConverter displayTypeConverter = new FineEntity.DisplayTypeConverter();
    public final AppDatabase database;
    public final EntityAdapter insertAdapter;
    public final EntityAdapter photosUpdateAdapter;

    public FineRepositoryImpl(AppDatabase database) {
        this.database = database;
        // Bind indexes 1 to 49 must follow the column order in createQuery below. Adding, removing
        // or reordering a column means changing both places together, or values land in the wrong
        // columns.
        insertAdapter = new EntityAdapter() {
            @Override
            public final void bind(SqliteStatement statement, Object item) {
                FineEntity entity = (FineEntity) item;
                // Nullable fields bind NULL explicitly instead of skipping their index, so each of
                // the 49 slots is always set.
                statement.bindLong(1, entity.id);
                String sts = entity.sts;
                if (sts == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, sts);
                }
                String license = entity.license;
                if (license == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, license);
                }
                String inn = entity.inn;
                if (inn == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, inn);
                }
                // fineStatus and ordinanceNumber are bound without a null check, so an entity must
                // carry both.
                statement.bindText(5, entity.fineStatus);
                statement.bindLong(6, entity.fineAmount);
                statement.bindLong(7, entity.amountToPay);
                statement.bindLong(8, entity.accrualOriginalAmount);
                statement.bindText(9, entity.ordinanceNumber);
                Long offenceDate = entity.offenceDate;
                if (offenceDate == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, offenceDate);
                }
                String offenceLocation = entity.offenceLocation;
                if (offenceLocation == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, offenceLocation);
                }
                String offenceType = entity.offenceType;
                if (offenceType == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, offenceType);
                }
                String offenceDescription = entity.offenceDescription;
                if (offenceDescription == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, offenceDescription);
                }
                String offenceShortDescription = entity.offenceShortDescription;
                if (offenceShortDescription == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, offenceShortDescription);
                }
                // Coordinates are stored as JSON text. A null result from the converter is stored
                // as NULL.
                String coordinates = FineEntity.LatLngConverter.toJson(entity.coordinates);
                if (coordinates == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, coordinates);
                }
                // Booleans are stored as integers: true becomes 1, false becomes 0.
                statement.bindLong(16, (long) (entity.isOverdue ? 1 : 0));
                String mapUrl = entity.mapUrl;
                if (mapUrl == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, mapUrl);
                }
                String vehicleModel = entity.vehicleModel;
                if (vehicleModel == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, vehicleModel);
                }
                String vehiclePlate = entity.vehiclePlate;
                if (vehiclePlate == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, vehiclePlate);
                }
                Long statementDate = entity.statementDate;
                if (statementDate == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, statementDate);
                }
                String gibddInn = entity.gibddInn;
                if (gibddInn == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, gibddInn);
                }
                String gibddOktmo = entity.gibddOktmo;
                if (gibddOktmo == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, gibddOktmo);
                }
                String gibddName = entity.gibddName;
                if (gibddName == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, gibddName);
                }
                String gibddPhone = entity.gibddPhone;
                if (gibddPhone == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindText(24, gibddPhone);
                }
                String gibddPlace = entity.gibddPlace;
                if (gibddPlace == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindText(25, gibddPlace);
                }
                String gibddCoordinates = FineEntity.LatLngConverter.toJson(entity.gibddCoordinates);
                if (gibddCoordinates == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindText(26, gibddCoordinates);
                }
                String fileUrl = entity.fileUrl;
                if (fileUrl == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindText(27, fileUrl);
                }
                String fineStatusRule = entity.fineStatusRule;
                if (fineStatusRule == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindText(28, fineStatusRule);
                }
                // Progress goes through ProgressConverter and is bound as text without a null
                // check.
                statement.bindText(29, ProgressConverter.toDatabaseValue(entity.progress));
                statement.bindLong(30, (long) (entity.closedByUser ? 1 : 0));
                statement.bindLong(31, (long) (entity.paidAnotherWhere ? 1 : 0));
                Collection photos = entity.photos;
                FineRepositoryImpl dao = FineRepositoryImpl.this;
                FineEntity.PhotosConverter photosConverter = dao.photosConverter;
                String displayTypeValue = null;
                String photosJson;
                // Empty photo lists and serialization failures are stored as NULL
                if (photos != null && !photos.isEmpty()) {
                    // A serialization failure is swallowed, so one bad photo list does not abort
                    // the insert. The row is saved with NULL photos instead.
                    try {
                        photosJson = photosConverter.adapter.toJson(photos);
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
                statement.bindLong(33, (long) (entity.photoRequestAllowed ? 1 : 0));
                DiscountInfo discountInfo = entity.discountInfo;
                String discountJson;
                if (discountInfo != null) {
                    // Discount info is serialized with the app-wide Moshi instance on each bind,
                    // not with a converter field. An exception here is not caught and aborts the
                    // write.
                    AppComponent component = App.appComponent;
                    Moshi moshi = ((AppComponent) App.Companion.getAppComponent()).getMoshi();
                    discountJson = moshi.adapter(DiscountInfo.class, JsonUtil.NO_ANNOTATIONS).toJson(discountInfo);
                } else {
                    discountJson = null;
                }
                if (discountJson == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindText(34, discountJson);
                }
                Long orderId = entity.orderId;
                if (orderId == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindLong(35, orderId);
                }
                // daysLeftToPay is a non-null number and is always bound.
                statement.bindLong(36, entity.daysLeftToPay);
                statement.bindLong(37, (long) (entity.isNewFine ? 1 : 0));
                statement.bindLong(38, (long) (entity.isOrderFine ? 1 : 0));
                Long creationDate = entity.creationDate;
                if (creationDate == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindLong(39, creationDate);
                }
                statement.bindLong(40, (long) (entity.deletedByUser ? 1 : 0));
                Long deletedDate = entity.deletedDate;
                if (deletedDate == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindLong(41, deletedDate);
                }
                String disputeUrl = entity.disputeUrl;
                if (disputeUrl == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindText(42, disputeUrl);
                }
                Long stsId = entity.stsId;
                if (stsId == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindLong(43, stsId);
                }
                Long licenseId = entity.licenseId;
                if (licenseId == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindLong(44, licenseId);
                }
                Long innId = entity.innId;
                if (innId == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindLong(45, innId);
                }
                DisplayType displayType = entity.displayType;
                // Display type is stored as its value string. A null type, or a null value, is
                // stored as NULL.
                if (displayType != null) {
                    displayTypeValue = displayType.getValue();
                }
                if (displayTypeValue == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindText(46, displayTypeValue);
                }
                Long createdTime = entity.createdTime;
                if (createdTime == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindLong(47, createdTime);
                }
                Double latitude = entity.latitude;
                if (latitude == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindDouble(48, latitude);
                }
                Double longitude = entity.longitude;
                if (longitude == null) {
                    // Longitude is the last slot, so this early return skips no other binding.
                    statement.bindNull(49);
                    return;
                }
                statement.bindDouble(49, longitude);
            }

            @Override
            public final String createQuery() {
                // INSERT OR REPLACE replaces an existing row with the same `_id` as a whole. Every
                // column is overwritten with the entity's values, including closed_by_user,
                // paid_another_where and deleted_by_user.
                return "INSERT OR REPLACE INTO `fines` (`_id`,`sts`,`license`,`inn`,`fine_status`,`fine_amount`,`amount_to_pay`,`accrual_original_amount`,`ordinance_number`,`offence_date`,`offence_location`,`offence_type`,`offence_description`,`offence_short_description`,`coordinates`,`is_overdue`,`map_url`,`vehicle_model`,`vehicle_plate`,`statement_date`,`gibdd_inn`,`gibdd_oktmo`,`gibdd_name`,`gibdd_phone`,`gibdd_place`,`gibdd_coordinates`,`file_url`,`fine_status_rule`,`progress`,`closed_by_user`,`paid_another_where`,`photos`,`photo_request_allowed`,`discount_info`,`order_id`,`days_left_to_pay`,`is_new_fine`,`is_order_fine`,`creation_date`,`deleted_by_user`,`deleted_date`,`dispute_url`,`sts_id`,`license_id`,`inn_id`,`display_type`,`created_time`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Changes only the photos column of one row, which is identified by the update's id.
        photosUpdateAdapter = new EntityAdapter() {
            @Override
            public final void bind(SqliteStatement statement, Object item) {
                FinePhotosUpdate update = (FinePhotosUpdate) item;
                long id = update.id;
                // The same id goes to both `_id = ?` in SET and the WHERE clause, so the row keeps
                // its key.
                statement.bindLong(1, id);
                Collection photos = update.photos;
                FineEntity.PhotosConverter photosConverter = FineRepositoryImpl.this.photosConverter;
                String photosJson;
                // Empty photo lists and serialization failures are stored as NULL
                if (photos != null && !photos.isEmpty()) {
                    try {
                        photosJson = photosConverter.adapter.toJson(photos);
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
            public final String createQuery() {
                // A constraint violation aborts this statement. An id with no matching row updates
                // nothing.
                return "UPDATE OR ABORT `fines` SET `_id` = ?,`photos` = ? WHERE `_id` = ?";
            }
        };
    }

    @Override
    public final Object getFinesByIds(List list, ContinuationImpl continuation) {
        // The IN list gets one placeholder per id. For example, ids [5, 8, 13] give "SELECT * FROM
        // fines WHERE _id IN (?,?,?)", and the query object binds the ids in list order.
        String sql = SqlPlaceholders.build(list, TextBuilders.create("SELECT * FROM fines WHERE _id IN ("), ")");
        GetFinesByIdsQuery query = new GetFinesByIdsQuery(sql, list, this);
        // Reads pass (true, false) to performSuspending and writes pass (false, true). Keep that
        // pairing when adding methods.
        return RoomCoroutineHelper.performSuspending(continuation, database, query, true, false);
    }

    @Override
    public final QueryFlow observeAllFines() {
        String[] tables = {"fines"};
        ObserveAllFinesQuery query = new ObserveAllFinesQuery(this);
        // The Flow is tied to the table name "fines", so any write to that table makes it query
        // and emit again.
        return RoomFlowHelper.createFlow(database, false, tables, query);
    }

    @Override
    public final RxSingle getFinesByIdsSingle(List list) {
        String sql = SqlPlaceholders.build(list, new StringBuilder().append("SELECT * FROM fines WHERE _id IN ("), ")");
        GetFinesByIdsSingleQuery query = new GetFinesByIdsSingleQuery(sql, list, this);
        AppDatabase database = this.database;
        // Drops the Job from the query context so this coroutine is not bound to that Job. The
        // Single's own subscription controls its lifetime.
        return RxSingles.fromCoroutine(database.getQueryContext().minusKey(Job.Key.INSTANCE), new SingleQueryBlock(database, false, query, null));
    }

    @Override
    public final Object deleteFineById(long id, DeleteFineContinuation continuation) {
        DeleteFineByIdStatement statement = new DeleteFineByIdStatement(id);
        Object result = RoomCoroutineHelper.performSuspending(continuation, database, statement, false, true);
        // The suspension marker is passed through unchanged. Once the statement completes, its
        // result is discarded and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final QueryFlow observeFineCount() {
        String[] tables = {"fines"};
        ObserveFineCountQuery query = new ObserveFineCountQuery(0);
        return RoomFlowHelper.createFlow(database, false, tables, query);
    }

    @Override
    public final RxCompletable markFineAsSeen(long id) {
        MarkFineAsSeenStatement statement = new MarkFineAsSeenStatement(id);
        AppDatabase database = this.database;
        // Same context handling as getFinesByIdsSingle. The Completable finishes when the update
        // statement completes.
        return RxCompletables.fromCoroutine(database.getQueryContext().minusKey(Job.Key.INSTANCE), new CompletableQueryBlock(null, database, statement));
    }

    @Override
    public final Object findFinesByIds(List list, ContinuationImpl continuation) {
        // Builds the same SQL as getFinesByIds but uses a different query object to read the rows.
        String sql = SqlPlaceholders.build(list, TextBuilders.create("SELECT * FROM fines WHERE _id IN ("), ")");
        FindFinesByIdsQuery query = new FindFinesByIdsQuery(sql, list, this);
        return RoomCoroutineHelper.performSuspending(continuation, database, query, true, false);
    }

    @Override
    public final Object getFineIds(ContinuationImpl continuation) {
        FineIdsQuery query = new FineIdsQuery();
        return RoomCoroutineHelper.performSuspending(continuation, database, query, true, false);
    }

    @Override
    public final QueryFlow observeUnpaidCount() {
        String[] tables = {"fines"};
        ObserveUnpaidCountQuery query = new ObserveUnpaidCountQuery(1);
        return RoomFlowHelper.createFlow(database, false, tables, query);
    }

    @Override
    public final QueryFlow observeNewFineCount() {
        String[] tables = {"fines"};
        ObserveNewFineCountQuery query = new ObserveNewFineCountQuery(0);
        return RoomFlowHelper.createFlow(database, false, tables, query);
    }

    @Override
    public final Object countFines(CountFinesContinuation continuation) {
        CountFinesQuery query = new CountFinesQuery(1);
        return RoomCoroutineHelper.performSuspending(continuation, database, query, true, false);
    }

    @Override
    public final Object replaceFines(List list, ReplaceFinesContinuation continuation) {
        ReplaceFinesTransaction transaction = new ReplaceFinesTransaction(this, list, null);
        // All replacement work runs in one transaction, so a failure partway rolls back the whole
        // batch rather than leaving a partial set.
        Object result = RoomCoroutineHelper.performInTransactionSuspending(database, transaction, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final QueryFlow observeFineById(long id) {
        String[] tables = {"fines"};
        ObserveFineByIdQuery query = new ObserveFineByIdQuery(id, this);
        return RoomFlowHelper.createFlow(database, false, tables, query);
    }

    @Override
    public final Object markFineClosedByUser(long id, MarkClosedByUserContinuation continuation) {
        MarkClosedByUserStatement statement = new MarkClosedByUserStatement(id);
        Object result = RoomCoroutineHelper.performSuspending(continuation, database, statement, false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object markFinePaidElsewhere(long id, ContinuationImpl continuation) {
        MarkPaidElsewhereStatement statement = new MarkPaidElsewhereStatement(id);
        Object result = RoomCoroutineHelper.performSuspending(continuation, database, statement, false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object getNewFineIds(NewFineIdsContinuation continuation) {
        NewFineIdsQuery query = new NewFineIdsQuery();
        return RoomCoroutineHelper.performSuspending(continuation, database, query, true, false);
    }

    @Override
    public final QueryFlow observeTotalAmount() {
        String[] tables = {"fines"};
        ObserveTotalAmountQuery query = new ObserveTotalAmountQuery(1);
        return RoomFlowHelper.createFlow(database, false, tables, query);
    }

    @Override
    public final Object updatePhotos(FinePhotosUpdate update, UpdatePhotosContinuation continuation) {
        // Runs through photosUpdateAdapter's UPDATE, so only the photos column changes. The key is
        // rebound to itself.
        UpdatePhotosStatement statement = new UpdatePhotosStatement(this, update);
        Object result = RoomCoroutineHelper.performSuspending(continuation, database, statement, false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object deleteFinesByIds(List list, DeleteFinesContinuation continuation) {
        // Placeholders are built the same way as in the reads. For example, two ids give "DELETE
        // FROM fines WHERE _id IN (?,?)".
        String sql = SqlPlaceholders.build(list, TextBuilders.create("DELETE FROM fines WHERE _id IN ("), ")");
        DeleteFinesByIdsStatement statement = new DeleteFinesByIdsStatement(sql, list);
        Object result = RoomCoroutineHelper.performSuspending(continuation, database, statement, false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object getFineById(long id, ContinuationImpl continuation) {
        GetFineByIdQuery query = new GetFineByIdQuery(id, this);
        return RoomCoroutineHelper.performSuspending(continuation, database, query, true, false);
    }

    @Override
    public final QueryFlow observeFinesByStsId(long id) {
        String[] tables = {"fines"};
        ObserveFinesByStsIdQuery query = new ObserveFinesByStsIdQuery(id, this);
        return RoomFlowHelper.createFlow(database, false, tables, query);
    }

    @Override
    public final Object insertFines(FineEntity[] entities, ContinuationImpl continuation) {
        // Each entity goes through insertAdapter's INSERT OR REPLACE, so inserting an existing id
        // overwrites that row.
        InsertFinesStatement statement = new InsertFinesStatement(0, this, entities);
        Object result = RoomCoroutineHelper.performSuspending(continuation, database, statement, false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final QueryFlow observeFinesByLicenseId(long id) {
        String[] tables = {"fines"};
        ObserveFinesByLicenseIdQuery query = new ObserveFinesByLicenseIdQuery(id, this);
        return RoomFlowHelper.createFlow(database, false, tables, query);
    }

    @Override
    public final Object getUnpaidFineIds(UnpaidFineIdsContinuation continuation) {
        UnpaidFineIdsQuery query = new UnpaidFineIdsQuery();
        // Suspending read with the same flags as the other reads. The result comes straight from
        // performSuspending.
        return RoomCoroutineHelper.performSuspending(continuation, database, query, true, false);
    }

    @Override
    public final Object getActiveFines(ActiveFinesContinuation continuation) {
        ActiveFinesQuery query = new ActiveFinesQuery(this);
        return RoomCoroutineHelper.performSuspending(continuation, database, query, true, false);
    }

    @Override
    public final Object getArchivedFines(ArchivedFinesContinuation continuation) {
        ArchivedFinesQuery query = new ArchivedFinesQuery(this);
        return RoomCoroutineHelper.performSuspending(continuation, database, query, true, false);
    }
}
