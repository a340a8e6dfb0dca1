package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import ru.syredex.android.common.database.fine.FineEntity;
import ru.syredex.android.common.entities.DiscountInfo;
import ru.syredex.android.common.entities.DisplayType;

/**
 * Database access for the orders table, with some reads that also involve fines. Observing methods
 * return flows. The rest either suspend or return a single or a completable.
 */
@SuppressWarnings("all")
public final class OrderDao implements StsBatchRepository {
    /**
     * Converters helper
     */
    public final FineEntity.PhotosConverter stringListConverter = new FineEntity.PhotosConverter();

    public final FineEntity.DiscountInfoConverter discountConverter = new FineEntity.DiscountInfoConverter();

    public final FineEntity.DisplayTypeConverter displayTypeConverter = new FineEntity.DisplayTypeConverter();

    public final hu9 database;

    public final OrderInsertAdapter insertAdapter;

    public OrderDao(hu9 database) {
        this.database = database;
        this.insertAdapter = new OrderInsertAdapter();
    }

    @Override
    public final MappingFlow observeById(long id) {
        // The flow watches both fines and orders, so a write to either table re-runs the mapping.
        final String[] tables = new String[]{"fines", "orders"};
        OrderByIdQuery mapping = new OrderByIdQuery(id, this);

        return RoomFlowHelper.createFlow(
                database,
                true,
                tables,
                mapping
        );
    }

    @Override
    public final fpa loadByIds(List ids) {
        // Same SELECT as findByIds, but delivered through launchSingle instead of as a suspending
        // call.
        String sql = TextBuilders.buildString(ids, new StringBuilder()
                .append("SELECT * FROM orders WHERE _id IN ("), ")");
        TaxLoadAction task = new TaxLoadAction(sql, ids, this);

        return CoroutineLauncher2.launchSingle(
                database.i().v0(t26.a.a),
                new SingleQueryTask(database, false, task, null)
        );
    }

    @Override
    public final Object deleteOrder(long stsId, bu2 unit) {
        DeleteOrderAction task = new DeleteOrderAction(stsId);

        Object result = RoomCoroutineHelper.execute(
                unit,
                database,
                task,
                false,
                true
        );
        // A suspended call hands back the marker so the caller resumes later. A call that
        // completes at once reports Unit.
        if (result == cd2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final MappingFlow observeAll() {
        // Only orders is watched, so changes to fines alone trigger no new emission.
        final String[] tables = new String[]{"orders"};
        OrdersListQuery mapping = new OrdersListQuery();

        return RoomFlowHelper.createFlow(
                database,
                false,
                tables,
                mapping
        );
    }

    @Override
    public final CompletableResult deleteByStsId(long stsId) {
        DeleteOrdersByStsId task = new DeleteOrdersByStsId(stsId);

        // Returned as a completable instead of suspending, unlike deleteOrder.
        return RxCompletableLauncher.launch(
                database.i().v0(t26.a.a),
                new CompletableQueryTask(null, database, task)
        );
    }

    @Override
    public final Object findByIds(List ids, sa2 $completion) {
        String sql = TextBuilders.buildString(ids, StringBuilders.of("SELECT * FROM orders WHERE _id IN ("), ")");
        FineQueryFunction task = new FineQueryFunction(sql, ids, this);

        return RoomCoroutineHelper.execute($completion, database, task, true, true);
    }

    @Override
    public final Object loadAll(sa2 $completion) {
        LoadAllOrdersAction task = new LoadAllOrdersAction();

        return RoomCoroutineHelper.execute(
                $completion,
                database,
                task,
                true,
                false
        );
    }

    @Override
    public final MappingFlow observeLatest() {
        final String[] tables = new String[]{"orders"};
        LatestOrderQuery mapping = new LatestOrderQuery(0);

        return RoomFlowHelper.createFlow(
                database,
                false,
                tables,
                mapping
        );
    }

    @Override
    public final MappingFlow observeCount() {
        final String[] tables = new String[]{"orders"};
        OrderCountQuery mapping = new OrderCountQuery(0);

        return RoomFlowHelper.createFlow(
                database,
                false,
                tables,
                mapping
        );
    }

    @Override
    public final Object countPaid(GetDataContinuation $completion) {
        PaidOrdersCounter task = new PaidOrdersCounter();

        return RoomCoroutineHelper.execute(
                $completion,
                database,
                task,
                true,
                false
        );
    }

    @Override
    public final Object sendBatched(List ids, WriteContinuation $completion) {
        DeleteOrdersByIdsContinuation task = new DeleteOrdersByIdsContinuation(this, ids, null);

        Object result = RoomCoroutineHelper.executeWrite(
                database,
                task,
                $completion
        );
        if (result == cd2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object readKind(ReadContinuation $completion) {
        ReadQuery task = new ReadQuery(0);

        return RoomCoroutineHelper.execute(
                $completion,
                database,
                task,
                true,
                false
        );
    }

    @Override
    public final Object deleteByInn(long innId, DeleteByInnContinuation $completion) {
        DeleteOrdersByInn task = new DeleteOrdersByInn(innId);

        Object result = RoomCoroutineHelper.execute(
                $completion,
                database,
                task,
                false,
                true
        );
        if (result == cd2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object deleteByLicense(long licenseId, sa2 $completion) {
        DeleteOrdersByLicense task = new DeleteOrdersByLicense(licenseId);

        Object result = RoomCoroutineHelper.execute(
                $completion,
                database,
                task,
                false,
                true
        );
        if (result == cd2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object queryByIds(ArrayList ids, SaveOrdersCoroutine $completion) {
        StringBuilder sb = StringBuilders.of("SELECT * FROM orders WHERE _id IN (");

        // One placeholder per id. The count must equal the number of values OrderRowMapper binds;
        // for example, three ids need exactly three placeholders between the parentheses.
        int count = ids.size();
        SqlHelper.appendPlaceholders(count, sb);
        sb.append(")");

        String sql = sb.toString();
        OrderRowMapper mapping = new OrderRowMapper(sql, ids, this);

        return RoomCoroutineHelper.execute(
                $completion,
                database,
                mapping,
                true,
                false
        );
    }

    @Override
    public final Object loadOrder(long orderId, LoadOrderContinuation $completion) {
        OrderLoader task = new OrderLoader(orderId, this);

        return RoomCoroutineHelper.execute(
                $completion,
                database,
                task,
                true,
                true
        );
    }

    @Override
    public final Object findOrderIdByFine(long fineId, ResolveFineInfoContinuation $completion) {
        OrderIdByFineQuery task = new OrderIdByFineQuery(fineId);

        return RoomCoroutineHelper.execute(
                $completion,
                database,
                task,
                true,
                false
        );
    }

    @Override
    public final Object loadOrders(LoadOrdersContinuation $completion) {
        OrdersLoader mapping = new OrdersLoader(this);

        return RoomCoroutineHelper.execute(
                $completion,
                database,
                mapping,
                true,
                false
        );
    }

    @Override
    public final Object processChunk(List ids, BatchContinuation $completion) {
        // Removes every order whose _id is in ids. The parameter list comes from
        // TextBuilders.buildString, as in loadByIds.
        String sql = TextBuilders.buildString(
                ids,
                StringBuilders.of("DELETE FROM orders WHERE _id IN("),
                ")"
        );

        DeleteOrdersQuery task = new DeleteOrdersQuery(sql, ids);

        Object result = RoomCoroutineHelper.execute(
                $completion,
                database,
                task,
                false,
                true
        );
        if (result == cd2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final MappingFlow observeByLicense(long licenseId) {
        // Watches fines as well as orders, so either table changing re-runs the query for this
        // license.
        final String[] tables = new String[]{"fines", "orders"};
        LoadOrdersByLicenseFunction task = new LoadOrdersByLicenseFunction(licenseId, this);

        return RoomFlowHelper.createFlow(
                database,
                true,
                tables,
                task
        );
    }

    @Override
    public final Object writeBatch(OrderEntity[] entities, sa2 $completion) {
        BatchWriteAction task = new BatchWriteAction(this, entities);

        Object result = RoomCoroutineHelper.execute(
                $completion,
                database,
                task,
                false,
                true
        );
        if (result == cd2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final MappingFlow observeByStsId(long stsId) {
        final String[] tables = new String[]{"fines", "orders"};
        OrdersByStsQuery mapping = new OrdersByStsQuery(stsId, this);

        return RoomFlowHelper.createFlow(
                database,
                true,
                tables,
                mapping
        );
    }

    @Override
    public final MappingFlow observeAllWithFines() {
        final String[] tables = new String[]{"fines", "orders"};
        OrderLoader2 mapping = new OrderLoader2(this);

        return RoomFlowHelper.createFlow(
                database,
                true,
                tables,
                mapping
        );
    }

    @Override
    public final Object countOrders(LoadAllContinuation $completion) {
        OrdersCounter task = new OrdersCounter();

        return RoomCoroutineHelper.execute(
                $completion,
                database,
                task,
                true,
                false
        );
    }

    /**
     * Loads the fines whose ids are the keys of the given array and stores each loaded
     * entity under its id.
     *
     * More than 999 keys are loaded in chunks.
     */
    public final void readFines(DatabaseConnection _connection, si6<FineEntity> _collection) {
        if (_collection.f()) {
            return;
        }
        // 999 is SQLite's long-standing default limit on bound parameters in one statement. Larger
        // key sets go to ChunkedBatchProcessor rather than into a single IN list.
        if (_collection.j() > 999) {
            ChunkedBatchProcessor.processInBatches(_collection, new ReadFinesChunkTask(this, _connection));
            return;
        }
        // The column order here fixes the indexes 0 to 48 read below. Adding or moving a column
        // means shifting every later index.
        final StringBuilder _stringBuilder = StringBuilders.of("SELECT `_id`,`sts`,`license`,`inn`,`fine_status`,`fine_amount`,`amount_to_pay`,`accrual_original_amount`,`ordinance_number`,`offence_date`,`offence_location`,`offence_type`,`offence_description`,`offence_short_description`,`coordinates`,`is_overdue`,`map_url`,`vehicle_model`,`vehicle_plate`,`statement_date`,`gibdd_inn`,`gibdd_oktmo`,`gibdd_name`,`gibdd_phone`,`gibdd_place`,`gibdd_coordinates`,`file_url`,`fine_status_rule`,`progress`,`closed_by_user`,`paid_another_where`,`photos`,`photo_request_allowed`,`discount_info`,`order_id`,`days_left_to_pay`,`is_new_fine`,`is_order_fine`,`creation_date`,`deleted_by_user`,`deleted_date`,`dispute_url`,`sts_id`,`license_id`,`inn_id`,`display_type`,`created_time`,`latitude`,`longitude` FROM `fines` WHERE `_id` IN (");
        final int _inputSize = _collection.j();
        // One placeholder per key, matching the loop that binds them.
        SqlHelper.appendPlaceholders(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final ey9 _stmt = _connection.compileStatement(_sql);
        // Bind positions are 1-based, so the key at i goes to placeholder i + 1.
        int _argIndex = 1;
        final int _limit = _collection.j();
        for (int i = 0; i < _limit; i++) {
            _stmt.c(_argIndex, _collection.g(i));
            _argIndex++;
        }
        try {
            // _id is found by name, while every other field is read by fixed position. If the
            // column is missing, nothing is stored.
            final int _columnIndexId = ColumnIndexResolver.resolveColumnIndex(_stmt, "_id");
            if (_columnIndexId == -1) {
                return;
            }
            while (_stmt.w1()) {
                final long _id = _stmt.getLong(_columnIndexId);
                if (!_collection.c(_id)) {
                    continue;
                }
                final FineEntity _tmpValue;
                final long _tmpId;
                _tmpId = _stmt.getLong(0);
                final String _tmpSts;
                if (_stmt.isNull(1)) {
                    _tmpSts = null;
                } else {
                    _tmpSts = _stmt.M0(1);
                }
                final String _tmpLicense;
                if (_stmt.isNull(2)) {
                    _tmpLicense = null;
                } else {
                    _tmpLicense = _stmt.M0(2);
                }
                final String _tmpInn;
                if (_stmt.isNull(3)) {
                    _tmpInn = null;
                } else {
                    _tmpInn = _stmt.M0(3);
                }
                final String _tmpFineStatus;
                // fine_status is read without an isNull check, as are ordinance_number at index 8
                // and progress at index 28. These columns are expected to hold values.
                _tmpFineStatus = _stmt.M0(4);
                final long _tmpFineAmount;
                _tmpFineAmount = _stmt.getLong(5);
                final long _tmpAmountToPay;
                _tmpAmountToPay = _stmt.getLong(6);
                final long _tmpAccrualOriginalAmount;
                _tmpAccrualOriginalAmount = _stmt.getLong(7);
                final String _tmpOrdinanceNumber;
                _tmpOrdinanceNumber = _stmt.M0(8);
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
                    _tmpOffenceLocation = _stmt.M0(10);
                }
                final String _tmpOffenceType;
                if (_stmt.isNull(11)) {
                    _tmpOffenceType = null;
                } else {
                    _tmpOffenceType = _stmt.M0(11);
                }
                final String _tmpOffenceDescription;
                if (_stmt.isNull(12)) {
                    _tmpOffenceDescription = null;
                } else {
                    _tmpOffenceDescription = _stmt.M0(12);
                }
                final String _tmpOffenceShortDescription;
                if (_stmt.isNull(13)) {
                    _tmpOffenceShortDescription = null;
                } else {
                    _tmpOffenceShortDescription = _stmt.M0(13);
                }
                final String _tmp;
                if (_stmt.isNull(14)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.M0(14);
                }
                final LatLng _tmpCoordinates;
                // Coordinates are stored as text. The converter also receives null when the column
                // is NULL.
                _tmpCoordinates = FineEntity.LatLngConverter.fromString(_tmp);
                final boolean _tmpIsOverdue;
                final int _tmp_1;
                // Flags are stored as integers, and any non-zero value reads as true.
                _tmp_1 = (int) (_stmt.getLong(15));
                _tmpIsOverdue = _tmp_1 != 0;
                final String _tmpMapUrl;
                if (_stmt.isNull(16)) {
                    _tmpMapUrl = null;
                } else {
                    _tmpMapUrl = _stmt.M0(16);
                }
                final String _tmpVehicleModel;
                if (_stmt.isNull(17)) {
                    _tmpVehicleModel = null;
                } else {
                    _tmpVehicleModel = _stmt.M0(17);
                }
                final String _tmpVehiclePlate;
                if (_stmt.isNull(18)) {
                    _tmpVehiclePlate = null;
                } else {
                    _tmpVehiclePlate = _stmt.M0(18);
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
                    _tmpGibddInn = _stmt.M0(20);
                }
                final String _tmpGibddOktmo;
                if (_stmt.isNull(21)) {
                    _tmpGibddOktmo = null;
                } else {
                    _tmpGibddOktmo = _stmt.M0(21);
                }
                final String _tmpGibddName;
                if (_stmt.isNull(22)) {
                    _tmpGibddName = null;
                } else {
                    _tmpGibddName = _stmt.M0(22);
                }
                final String _tmpGibddPhone;
                if (_stmt.isNull(23)) {
                    _tmpGibddPhone = null;
                } else {
                    _tmpGibddPhone = _stmt.M0(23);
                }
                final String _tmpGibddPlace;
                if (_stmt.isNull(24)) {
                    _tmpGibddPlace = null;
                } else {
                    _tmpGibddPlace = _stmt.M0(24);
                }
                final String _tmp_2;
                if (_stmt.isNull(25)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _stmt.M0(25);
                }
                final LatLng _tmpGibddCoordinates;
                _tmpGibddCoordinates = FineEntity.LatLngConverter.fromString(_tmp_2);
                final String _tmpFileUrl;
                if (_stmt.isNull(26)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = _stmt.M0(26);
                }
                final String _tmpFineStatusRule;
                if (_stmt.isNull(27)) {
                    _tmpFineStatusRule = null;
                } else {
                    _tmpFineStatusRule = _stmt.M0(27);
                }
                final List _tmpProgress;
                final String _tmp_3;
                _tmp_3 = _stmt.M0(28);
                // progress is stored as text and turned back into a list here; the insert adapter
                // writes it with writePayStatuses.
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
                    _tmp_6 = _stmt.M0(31);
                }
                final List<String> _tmpPhotos;
                _tmpPhotos = stringListConverter.fromString(_tmp_6);
                final boolean _tmpPhotoRequestAllowed;
                final int _tmp_7;
                _tmp_7 = (int) (_stmt.getLong(32));
                _tmpPhotoRequestAllowed = _tmp_7 != 0;
                final String _tmp_8;
                if (_stmt.isNull(33)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _stmt.M0(33);
                }
                final DiscountInfo _tmpDiscountInfo;
                _tmpDiscountInfo = discountConverter.fromString(_tmp_8);
                final Long _tmpOrderId;
                if (_stmt.isNull(34)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _stmt.getLong(34);
                }
                final int _tmpDaysLeftToPay;
                // The stored 64-bit value is narrowed to int, so values outside int range wrap.
                // For example, 4294967301 (2^32 + 5) reads as 5.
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
                    _tmpDisputeUrl = _stmt.M0(41);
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
                    _tmp_12 = _stmt.M0(45);
                }
                final DisplayType _tmpDisplayType;
                // display_type text maps through fromDbValue, which is also given null for a NULL
                // column.
                _tmpDisplayType = DisplayType.Companion.fromDbValue(_tmp_12);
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
                    // latitude and longitude stay null for a NULL column instead of becoming 0.0.
                    _tmpLatitude = _stmt.getDouble(47);
                }
                final Double _tmpLongitude;
                if (_stmt.isNull(48)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _stmt.getDouble(48);
                }
                // Argument order must follow FineEntity's constructor exactly. Many neighbouring
                // parameters share a type, so a swap would still compile.
                _tmpValue = new FineEntity(_tmpId, _tmpSts, _tmpLicense, _tmpInn, _tmpFineStatus, _tmpFineAmount, _tmpAmountToPay, _tmpAccrualOriginalAmount, _tmpOrdinanceNumber, _tmpOffenceDate, _tmpOffenceLocation, _tmpOffenceType, _tmpOffenceDescription, _tmpOffenceShortDescription, _tmpCoordinates, _tmpIsOverdue, _tmpMapUrl, _tmpVehicleModel, _tmpVehiclePlate, _tmpStatementDate, _tmpGibddInn, _tmpGibddOktmo, _tmpGibddName, _tmpGibddPhone, _tmpGibddPlace, _tmpGibddCoordinates, _tmpFileUrl, _tmpFineStatusRule, _tmpProgress, _tmpClosedByUser, _tmpIsPaidAnotherWhere, _tmpPhotos, _tmpPhotoRequestAllowed, _tmpDiscountInfo, _tmpOrderId, _tmpDaysLeftToPay, _tmpIsNewFine, _tmpIsOrderFine, _tmpCreationDate, _tmpDeletedByUser, _tmpDeletedDate, _tmpDisputeUrl, _tmpStsId, _tmpLicenseId, _tmpInnId, _tmpDisplayType, _tmpCreatedTime, _tmpLatitude, _tmpLongitude);
                // Stored under the _id read by name, which for this query is the same column as
                // index 0.
                _collection.h(_id, _tmpValue);
            }
        } finally {
            // Runs on every exit, including the early return when `_id` is missing.
            _stmt.close();
        }
    }
}
