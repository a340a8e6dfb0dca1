package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.database.fine.FineDao;
import ru.syredex.android.common.database.fine.FineEntity;
import ru.syredex.android.common.entities.DiscountInfo;
import ru.syredex.android.common.entities.DisplayType;

/**
 * Loads every row of the fines table whose inn_id equals innId and maps each row to a FineEntity.
 * It is invoked with a DatabaseConnection as its single argument.
 */
public final class FineLoader implements Function1 {
    public final long innId;
    /**
     * Despite its type name, this object is used only for its converter fields: photos, discount
     * info and display type.
     */
    public final FineDao converters;

    public FineLoader(long innId, FineDao converters) {
        this.innId = innId;
        this.converters = converters;
    }

    @Override
    public final Object invoke(Object p) {
        // The argument must be a DatabaseConnection. Any other type fails here with a
        // ClassCastException.
        DatabaseConnection _connection = (DatabaseConnection) p;
        final String _sql = "SELECT * FROM fines WHERE inn_id = ?";
        // The finally block closes the statement even when a column lookup or a conversion throws
        // partway through the rows.
        SqliteStatement _stmt = _connection.compileStatement(_sql);
        try {
            // Statement parameters are numbered from 1, so the single placeholder takes index 1.
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, this.innId);
            // Each column is resolved by name once, before any row is read. The per-row reads then
            // use fixed indexes and do not depend on the column order that SELECT * produces.
            final int _cursorIndexOfId = ColumnIndexResolver.requireColumnIndex(_stmt, "_id");
            final int _cursorIndexOfSts = ColumnIndexResolver.requireColumnIndex(_stmt, "sts");
            final int _cursorIndexOfLicense = ColumnIndexResolver.requireColumnIndex(_stmt, "license");
            final int _cursorIndexOfInn = ColumnIndexResolver.requireColumnIndex(_stmt, "inn");
            final int _cursorIndexOfFineStatus = ColumnIndexResolver.requireColumnIndex(_stmt, "fine_status");
            final int _cursorIndexOfFineAmount = ColumnIndexResolver.requireColumnIndex(_stmt, "fine_amount");
            final int _cursorIndexOfAmountToPay = ColumnIndexResolver.requireColumnIndex(_stmt, "amount_to_pay");
            final int _cursorIndexOfAccrualOriginalAmount = ColumnIndexResolver.requireColumnIndex(_stmt, "accrual_original_amount");
            final int _cursorIndexOfOrdinanceNumber = ColumnIndexResolver.requireColumnIndex(_stmt, "ordinance_number");
            final int _cursorIndexOfOffenceDate = ColumnIndexResolver.requireColumnIndex(_stmt, "offence_date");
            final int _cursorIndexOfOffenceLocation = ColumnIndexResolver.requireColumnIndex(_stmt, "offence_location");
            final int _cursorIndexOfOffenceType = ColumnIndexResolver.requireColumnIndex(_stmt, "offence_type");
            final int _cursorIndexOfOffenceDescription = ColumnIndexResolver.requireColumnIndex(_stmt, "offence_description");
            final int _cursorIndexOfOffenceShortDescription = ColumnIndexResolver.requireColumnIndex(_stmt, "offence_short_description");
            final int _cursorIndexOfCoordinates = ColumnIndexResolver.requireColumnIndex(_stmt, "coordinates");
            final int _cursorIndexOfIsOverdue = ColumnIndexResolver.requireColumnIndex(_stmt, "is_overdue");
            final int _cursorIndexOfMapUrl = ColumnIndexResolver.requireColumnIndex(_stmt, "map_url");
            final int _cursorIndexOfVehicleModel = ColumnIndexResolver.requireColumnIndex(_stmt, "vehicle_model");
            final int _cursorIndexOfVehiclePlate = ColumnIndexResolver.requireColumnIndex(_stmt, "vehicle_plate");
            final int _cursorIndexOfStatementDate = ColumnIndexResolver.requireColumnIndex(_stmt, "statement_date");
            final int _cursorIndexOfGibddInn = ColumnIndexResolver.requireColumnIndex(_stmt, "gibdd_inn");
            final int _cursorIndexOfGibddOktmo = ColumnIndexResolver.requireColumnIndex(_stmt, "gibdd_oktmo");
            final int _cursorIndexOfGibddName = ColumnIndexResolver.requireColumnIndex(_stmt, "gibdd_name");
            final int _cursorIndexOfGibddPhone = ColumnIndexResolver.requireColumnIndex(_stmt, "gibdd_phone");
            final int _cursorIndexOfGibddPlace = ColumnIndexResolver.requireColumnIndex(_stmt, "gibdd_place");
            final int _cursorIndexOfGibddCoordinates = ColumnIndexResolver.requireColumnIndex(_stmt, "gibdd_coordinates");
            final int _cursorIndexOfFileUrl = ColumnIndexResolver.requireColumnIndex(_stmt, "file_url");
            final int _cursorIndexOfFineStatusRule = ColumnIndexResolver.requireColumnIndex(_stmt, "fine_status_rule");
            final int _cursorIndexOfProgress = ColumnIndexResolver.requireColumnIndex(_stmt, "progress");
            final int _cursorIndexOfClosedByUser = ColumnIndexResolver.requireColumnIndex(_stmt, "closed_by_user");
            final int _cursorIndexOfPaidAnotherWhere = ColumnIndexResolver.requireColumnIndex(_stmt, "paid_another_where");
            final int _cursorIndexOfPhotos = ColumnIndexResolver.requireColumnIndex(_stmt, "photos");
            final int _cursorIndexOfPhotoRequestAllowed = ColumnIndexResolver.requireColumnIndex(_stmt, "photo_request_allowed");
            final int _cursorIndexOfDiscountInfo = ColumnIndexResolver.requireColumnIndex(_stmt, "discount_info");
            final int _cursorIndexOfOrderId = ColumnIndexResolver.requireColumnIndex(_stmt, "order_id");
            final int _cursorIndexOfDaysLeftToPay = ColumnIndexResolver.requireColumnIndex(_stmt, "days_left_to_pay");
            final int _cursorIndexOfIsNewFine = ColumnIndexResolver.requireColumnIndex(_stmt, "is_new_fine");
            final int _cursorIndexOfIsOrderFine = ColumnIndexResolver.requireColumnIndex(_stmt, "is_order_fine");
            final int _cursorIndexOfCreationDate = ColumnIndexResolver.requireColumnIndex(_stmt, "creation_date");
            final int _cursorIndexOfDeletedByUser = ColumnIndexResolver.requireColumnIndex(_stmt, "deleted_by_user");
            final int _cursorIndexOfDeletedDate = ColumnIndexResolver.requireColumnIndex(_stmt, "deleted_date");
            final int _cursorIndexOfDisputeUrl = ColumnIndexResolver.requireColumnIndex(_stmt, "dispute_url");
            final int _cursorIndexOfStsId = ColumnIndexResolver.requireColumnIndex(_stmt, "sts_id");
            final int _cursorIndexOfLicenseId = ColumnIndexResolver.requireColumnIndex(_stmt, "license_id");
            final int _cursorIndexOfInnId = ColumnIndexResolver.requireColumnIndex(_stmt, "inn_id");
            final int _cursorIndexOfDisplayType = ColumnIndexResolver.requireColumnIndex(_stmt, "display_type");
            final int _cursorIndexOfCreatedTime = ColumnIndexResolver.requireColumnIndex(_stmt, "created_time");
            final int _cursorIndexOfLatitude = ColumnIndexResolver.requireColumnIndex(_stmt, "latitude");
            final int _cursorIndexOfLongitude = ColumnIndexResolver.requireColumnIndex(_stmt, "longitude");
            // When no row matches, the result is an empty list, not null. A new list is built on
            // every call.
            final List<FineEntity> _result = new ArrayList<FineEntity>();
            while (_stmt.step()) {
                final FineEntity _item;
                final long _tmpId;
                // The id is read without a null check, as the primary key of every row.
                _tmpId = _stmt.getLong(_cursorIndexOfId);
                final String _tmpSts;
                if (_stmt.isNull(_cursorIndexOfSts)) {
                    _tmpSts = null;
                } else {
                    _tmpSts = _stmt.getString(_cursorIndexOfSts);
                }
                final String _tmpLicense;
                if (_stmt.isNull(_cursorIndexOfLicense)) {
                    _tmpLicense = null;
                } else {
                    _tmpLicense = _stmt.getString(_cursorIndexOfLicense);
                }
                final String _tmpInn;
                if (_stmt.isNull(_cursorIndexOfInn)) {
                    _tmpInn = null;
                } else {
                    _tmpInn = _stmt.getString(_cursorIndexOfInn);
                }
                // fine_status, the three amounts and ordinance_number are read without a null
                // check. The entity is built on the assumption that these columns always hold a
                // value.
                final String _tmpFineStatus;
                _tmpFineStatus = _stmt.getString(_cursorIndexOfFineStatus);
                final long _tmpFineAmount;
                _tmpFineAmount = _stmt.getLong(_cursorIndexOfFineAmount);
                final long _tmpAmountToPay;
                _tmpAmountToPay = _stmt.getLong(_cursorIndexOfAmountToPay);
                final long _tmpAccrualOriginalAmount;
                _tmpAccrualOriginalAmount = _stmt.getLong(_cursorIndexOfAccrualOriginalAmount);
                final String _tmpOrdinanceNumber;
                _tmpOrdinanceNumber = _stmt.getString(_cursorIndexOfOrdinanceNumber);
                final Long _tmpOffenceDate;
                if (_stmt.isNull(_cursorIndexOfOffenceDate)) {
                    _tmpOffenceDate = null;
                } else {
                    _tmpOffenceDate = _stmt.getLong(_cursorIndexOfOffenceDate);
                }
                final String _tmpOffenceLocation;
                if (_stmt.isNull(_cursorIndexOfOffenceLocation)) {
                    _tmpOffenceLocation = null;
                } else {
                    _tmpOffenceLocation = _stmt.getString(_cursorIndexOfOffenceLocation);
                }
                final String _tmpOffenceType;
                if (_stmt.isNull(_cursorIndexOfOffenceType)) {
                    _tmpOffenceType = null;
                } else {
                    _tmpOffenceType = _stmt.getString(_cursorIndexOfOffenceType);
                }
                final String _tmpOffenceDescription;
                if (_stmt.isNull(_cursorIndexOfOffenceDescription)) {
                    _tmpOffenceDescription = null;
                } else {
                    _tmpOffenceDescription = _stmt.getString(_cursorIndexOfOffenceDescription);
                }
                final String _tmpOffenceShortDescription;
                if (_stmt.isNull(_cursorIndexOfOffenceShortDescription)) {
                    _tmpOffenceShortDescription = null;
                } else {
                    _tmpOffenceShortDescription = _stmt.getString(_cursorIndexOfOffenceShortDescription);
                }
                final LatLng _tmpCoordinates;
                final String _tmp;
                // A null coordinates column is passed to the converter as null. The converter
                // decides what a missing location becomes.
                if (_stmt.isNull(_cursorIndexOfCoordinates)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.getString(_cursorIndexOfCoordinates);
                }
                _tmpCoordinates = FineEntity.LatLngConverter.fromString(_tmp);
                final boolean _tmpIsOverdue;
                final int _tmp_1;
                // Booleans are stored as integers, and any nonzero value counts as true, so 1 and
                // 2 both give true. The value is narrowed to int before the test, so only its low
                // 32 bits count.
                _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsOverdue));
                _tmpIsOverdue = _tmp_1 != 0;
                final String _tmpMapUrl;
                if (_stmt.isNull(_cursorIndexOfMapUrl)) {
                    _tmpMapUrl = null;
                } else {
                    _tmpMapUrl = _stmt.getString(_cursorIndexOfMapUrl);
                }
                final String _tmpVehicleModel;
                if (_stmt.isNull(_cursorIndexOfVehicleModel)) {
                    _tmpVehicleModel = null;
                } else {
                    _tmpVehicleModel = _stmt.getString(_cursorIndexOfVehicleModel);
                }
                final String _tmpVehiclePlate;
                if (_stmt.isNull(_cursorIndexOfVehiclePlate)) {
                    _tmpVehiclePlate = null;
                } else {
                    _tmpVehiclePlate = _stmt.getString(_cursorIndexOfVehiclePlate);
                }
                final Long _tmpStatementDate;
                if (_stmt.isNull(_cursorIndexOfStatementDate)) {
                    _tmpStatementDate = null;
                } else {
                    _tmpStatementDate = _stmt.getLong(_cursorIndexOfStatementDate);
                }
                final String _tmpGibddInn;
                if (_stmt.isNull(_cursorIndexOfGibddInn)) {
                    _tmpGibddInn = null;
                } else {
                    _tmpGibddInn = _stmt.getString(_cursorIndexOfGibddInn);
                }
                final String _tmpGibddOktmo;
                if (_stmt.isNull(_cursorIndexOfGibddOktmo)) {
                    _tmpGibddOktmo = null;
                } else {
                    _tmpGibddOktmo = _stmt.getString(_cursorIndexOfGibddOktmo);
                }
                final String _tmpGibddName;
                if (_stmt.isNull(_cursorIndexOfGibddName)) {
                    _tmpGibddName = null;
                } else {
                    _tmpGibddName = _stmt.getString(_cursorIndexOfGibddName);
                }
                final String _tmpGibddPhone;
                if (_stmt.isNull(_cursorIndexOfGibddPhone)) {
                    _tmpGibddPhone = null;
                } else {
                    _tmpGibddPhone = _stmt.getString(_cursorIndexOfGibddPhone);
                }
                final String _tmpGibddPlace;
                if (_stmt.isNull(_cursorIndexOfGibddPlace)) {
                    _tmpGibddPlace = null;
                } else {
                    _tmpGibddPlace = _stmt.getString(_cursorIndexOfGibddPlace);
                }
                final LatLng _tmpGibddCoordinates;
                final String _tmp_2;
                if (_stmt.isNull(_cursorIndexOfGibddCoordinates)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _stmt.getString(_cursorIndexOfGibddCoordinates);
                }
                _tmpGibddCoordinates = FineEntity.LatLngConverter.fromString(_tmp_2);
                final String _tmpFileUrl;
                if (_stmt.isNull(_cursorIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = _stmt.getString(_cursorIndexOfFileUrl);
                }
                final String _tmpFineStatusRule;
                if (_stmt.isNull(_cursorIndexOfFineStatusRule)) {
                    _tmpFineStatusRule = null;
                } else {
                    _tmpFineStatusRule = _stmt.getString(_cursorIndexOfFineStatusRule);
                }
                final List _tmpProgress;
                final String _tmp_3;
                // progress is read with no null check and parsed into a list of pay statuses.
                _tmp_3 = _stmt.getString(_cursorIndexOfProgress);
                _tmpProgress = PayStatusCache.readPayStatuses(_tmp_3);
                final boolean _tmpClosedByUser;
                final int _tmp_4;
                _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfClosedByUser));
                _tmpClosedByUser = _tmp_4 != 0;
                final boolean _tmpPaidAnotherWhere;
                final int _tmp_5;
                _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfPaidAnotherWhere));
                _tmpPaidAnotherWhere = _tmp_5 != 0;
                final List<String> _tmpPhotos;
                final String _tmp_6;
                if (_stmt.isNull(_cursorIndexOfPhotos)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _stmt.getString(_cursorIndexOfPhotos);
                }
                // Photos are converted through the converter instance held on the converters
                // object, not through a static method.
                _tmpPhotos = converters.photosConverter.fromString(_tmp_6);
                final boolean _tmpPhotoRequestAllowed;
                final int _tmp_7;
                _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfPhotoRequestAllowed));
                _tmpPhotoRequestAllowed = _tmp_7 != 0;
                final DiscountInfo _tmpDiscountInfo;
                final String _tmp_8;
                if (_stmt.isNull(_cursorIndexOfDiscountInfo)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _stmt.getString(_cursorIndexOfDiscountInfo);
                }
                // This call throws NullPointerException if the converter field is null, even
                // though the conversion below goes through a static method.
                converters.discountInfoConverter.getClass();
                _tmpDiscountInfo = FineEntity.DiscountInfoConverter.fromString(_tmp_8);
                final Long _tmpOrderId;
                if (_stmt.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _stmt.getLong(_cursorIndexOfOrderId);
                }
                final int _tmpDaysLeftToPay;
                // days_left_to_pay is narrowed from long to int, so only its low 32 bits are kept.
                _tmpDaysLeftToPay = (int) (_stmt.getLong(_cursorIndexOfDaysLeftToPay));
                final boolean _tmpIsNewFine;
                final int _tmp_9;
                _tmp_9 = (int) (_stmt.getLong(_cursorIndexOfIsNewFine));
                _tmpIsNewFine = _tmp_9 != 0;
                final boolean _tmpIsOrderFine;
                final int _tmp_10;
                _tmp_10 = (int) (_stmt.getLong(_cursorIndexOfIsOrderFine));
                _tmpIsOrderFine = _tmp_10 != 0;
                final Long _tmpCreationDate;
                if (_stmt.isNull(_cursorIndexOfCreationDate)) {
                    _tmpCreationDate = null;
                } else {
                    _tmpCreationDate = _stmt.getLong(_cursorIndexOfCreationDate);
                }
                final boolean _tmpDeletedByUser;
                final int _tmp_11;
                _tmp_11 = (int) (_stmt.getLong(_cursorIndexOfDeletedByUser));
                _tmpDeletedByUser = _tmp_11 != 0;
                final Long _tmpDeletedDate;
                if (_stmt.isNull(_cursorIndexOfDeletedDate)) {
                    _tmpDeletedDate = null;
                } else {
                    _tmpDeletedDate = _stmt.getLong(_cursorIndexOfDeletedDate);
                }
                final String _tmpDisputeUrl;
                if (_stmt.isNull(_cursorIndexOfDisputeUrl)) {
                    _tmpDisputeUrl = null;
                } else {
                    _tmpDisputeUrl = _stmt.getString(_cursorIndexOfDisputeUrl);
                }
                final Long _tmpStsId;
                if (_stmt.isNull(_cursorIndexOfStsId)) {
                    _tmpStsId = null;
                } else {
                    _tmpStsId = _stmt.getLong(_cursorIndexOfStsId);
                }
                final Long _tmpLicenseId;
                if (_stmt.isNull(_cursorIndexOfLicenseId)) {
                    _tmpLicenseId = null;
                } else {
                    _tmpLicenseId = _stmt.getLong(_cursorIndexOfLicenseId);
                }
                final Long _tmpInnId;
                if (_stmt.isNull(_cursorIndexOfInnId)) {
                    _tmpInnId = null;
                } else {
                    _tmpInnId = _stmt.getLong(_cursorIndexOfInnId);
                }
                final DisplayType _tmpDisplayType;
                final String _tmp_12;
                if (_stmt.isNull(_cursorIndexOfDisplayType)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _stmt.getString(_cursorIndexOfDisplayType);
                }
                // As with the discount converter, this call fails fast when the field is null. A
                // null display_type string is passed to fromValue unchanged.
                converters.displayTypeConverter.getClass();
                _tmpDisplayType = DisplayType.Lookup.fromValue(_tmp_12);
                final Long _tmpCreatedTime;
                if (_stmt.isNull(_cursorIndexOfCreatedTime)) {
                    _tmpCreatedTime = null;
                } else {
                    _tmpCreatedTime = _stmt.getLong(_cursorIndexOfCreatedTime);
                }
                final Double _tmpLatitude;
                if (_stmt.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    // latitude and longitude are nullable doubles stored separately from the
                    // coordinates string. Each one may be null independently of the other.
                    _tmpLatitude = _stmt.getDouble(_cursorIndexOfLatitude);
                }
                final Double _tmpLongitude;
                if (_stmt.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _stmt.getDouble(_cursorIndexOfLongitude);
                }
                // The arguments are positional and must follow the constructor's parameter order.
                // Many neighbours share a type (String, Long, boolean), so a swap would still
                // compile and would silently put values in the wrong fields.
                _item = new FineEntity(_tmpId,_tmpSts,_tmpLicense,_tmpInn,_tmpFineStatus,_tmpFineAmount,_tmpAmountToPay,_tmpAccrualOriginalAmount,_tmpOrdinanceNumber,_tmpOffenceDate,_tmpOffenceLocation,_tmpOffenceType,_tmpOffenceDescription,_tmpOffenceShortDescription,_tmpCoordinates,_tmpIsOverdue,_tmpMapUrl,_tmpVehicleModel,_tmpVehiclePlate,_tmpStatementDate,_tmpGibddInn,_tmpGibddOktmo,_tmpGibddName,_tmpGibddPhone,_tmpGibddPlace,_tmpGibddCoordinates,_tmpFileUrl,_tmpFineStatusRule,_tmpProgress,_tmpClosedByUser,_tmpPaidAnotherWhere,_tmpPhotos,_tmpPhotoRequestAllowed,_tmpDiscountInfo,_tmpOrderId,_tmpDaysLeftToPay,_tmpIsNewFine,_tmpIsOrderFine,_tmpCreationDate,_tmpDeletedByUser,_tmpDeletedDate,_tmpDisputeUrl,_tmpStsId,_tmpLicenseId,_tmpInnId,_tmpDisplayType,_tmpCreatedTime,_tmpLatitude,_tmpLongitude);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
