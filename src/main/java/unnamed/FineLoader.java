/*
 * Reads the fines that belong to one inn_id from an androidx.sqlite connection and turns each row
 * into a FineEntity. invoke prepares a parameterised SELECT and binds innId. It then looks up
 * every column index by name once and steps through the rows. Nullable columns are read behind
 * isNull checks. Coordinates, progress, photos, discount info and display type go through
 * converters before each entity is built. The statement is closed in a finally block whether
 * mapping succeeds or throws, and the list is returned, empty when no row matches.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.database.fine.FineRepositoryImpl;
import ru.syredex.android.common.database.fine.FineEntity;
import ru.syredex.android.common.entities.DiscountInfo;
import ru.syredex.android.common.entities.DisplayType;

/**
 * Loads every row of the fines table whose inn_id equals innId and maps each row to a FineEntity.
 * It is invoked with a SQLiteConnection as its single argument.
 */
public final class FineLoader implements Function1 {
    /**
     * Bound as the only query parameter, so only rows whose inn_id equals this value are returned.
     */
    public final long innId;
    /**
     * The fines DAO, used only for its photos converter.
     */
    public final FineRepositoryImpl converters;

    /**
     * Both values are stored as given and read on every invoke call, so one loader can be invoked
     * repeatedly for the same inn_id.
     */
    public FineLoader(long innId, FineRepositoryImpl converters) {
        this.innId = innId;
        this.converters = converters;
    }

    /**
     * Runs the whole query synchronously on the given connection and returns a java.util.List of
     * FineEntity, typed as Object to satisfy Function1. The caller owns the connection; only the
     * statement created here is closed here.
     */
    @Override
    public final Object invoke(Object p) {
        // The argument must be a SQLiteConnection. Any other type fails here with a
        // ClassCastException.
        SQLiteConnection _connection = (SQLiteConnection) p;
        // SELECT * returns every column, and each one is located by name below, so the table's
        // physical column order does not matter but each named column must exist.
        final String _sql = "SELECT * FROM fines WHERE inn_id = ?";
        // Preparing the statement can fail before the try block is entered, in which case there is
        // no statement to close.
        SQLiteStatement _stmt = _connection.prepare(_sql);
        // The try/finally pairs with prepare so the statement is released even when a column
        // lookup, converter or constructor throws part-way through the rows.
        try {
            // SQLite parameter indices are 1-based, so index 1 is the single placeholder in the
            // WHERE clause.
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, this.innId);
            // All 49 column indices are resolved once, before any row is read, so the loop reads
            // by position. getColumnIndexOrThrow throws if a name is absent from the result, which
            // stops the load before any row is mapped.
            final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "_id");
            final int _cursorIndexOfSts = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sts");
            final int _cursorIndexOfLicense = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "license");
            final int _cursorIndexOfInn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "inn");
            final int _cursorIndexOfFineStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fine_status");
            final int _cursorIndexOfFineAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fine_amount");
            final int _cursorIndexOfAmountToPay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount_to_pay");
            final int _cursorIndexOfAccrualOriginalAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accrual_original_amount");
            final int _cursorIndexOfOrdinanceNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ordinance_number");
            final int _cursorIndexOfOffenceDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "offence_date");
            final int _cursorIndexOfOffenceLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "offence_location");
            final int _cursorIndexOfOffenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "offence_type");
            final int _cursorIndexOfOffenceDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "offence_description");
            final int _cursorIndexOfOffenceShortDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "offence_short_description");
            final int _cursorIndexOfCoordinates = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coordinates");
            final int _cursorIndexOfIsOverdue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_overdue");
            final int _cursorIndexOfMapUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "map_url");
            final int _cursorIndexOfVehicleModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_model");
            final int _cursorIndexOfVehiclePlate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicle_plate");
            final int _cursorIndexOfStatementDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statement_date");
            final int _cursorIndexOfGibddInn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gibdd_inn");
            final int _cursorIndexOfGibddOktmo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gibdd_oktmo");
            final int _cursorIndexOfGibddName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gibdd_name");
            final int _cursorIndexOfGibddPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gibdd_phone");
            final int _cursorIndexOfGibddPlace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gibdd_place");
            final int _cursorIndexOfGibddCoordinates = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gibdd_coordinates");
            final int _cursorIndexOfFileUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_url");
            final int _cursorIndexOfFineStatusRule = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fine_status_rule");
            final int _cursorIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
            final int _cursorIndexOfClosedByUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "closed_by_user");
            final int _cursorIndexOfPaidAnotherWhere = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paid_another_where");
            final int _cursorIndexOfPhotos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photos");
            final int _cursorIndexOfPhotoRequestAllowed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photo_request_allowed");
            final int _cursorIndexOfDiscountInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discount_info");
            final int _cursorIndexOfOrderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order_id");
            final int _cursorIndexOfDaysLeftToPay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "days_left_to_pay");
            final int _cursorIndexOfIsNewFine = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_new_fine");
            final int _cursorIndexOfIsOrderFine = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_order_fine");
            final int _cursorIndexOfCreationDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creation_date");
            final int _cursorIndexOfDeletedByUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_by_user");
            final int _cursorIndexOfDeletedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_date");
            final int _cursorIndexOfDisputeUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dispute_url");
            final int _cursorIndexOfStsId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sts_id");
            final int _cursorIndexOfLicenseId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "license_id");
            final int _cursorIndexOfInnId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "inn_id");
            final int _cursorIndexOfDisplayType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "display_type");
            final int _cursorIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
            final int _cursorIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
            final int _cursorIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
            // Starts empty, so a query that matches nothing returns an empty list rather than
            // null.
            final List<FineEntity> _result = new ArrayList<FineEntity>();
            // step advances to the next row and returns false after the last one, so each
            // iteration maps exactly one row.
            while (_stmt.step()) {
                final FineEntity _item;
                final long _tmpId;
                // The id is read as a primitive long with no null check.
                _tmpId = _stmt.getLong(_cursorIndexOfId);
                final String _tmpSts;
                // Nullable text columns follow one pattern: isNull is checked first and a SQL NULL
                // becomes a Java null instead of being read as text.
                if (_stmt.isNull(_cursorIndexOfSts)) {
                    _tmpSts = null;
                } else {
                    _tmpSts = _stmt.getText(_cursorIndexOfSts);
                }
                final String _tmpLicense;
                if (_stmt.isNull(_cursorIndexOfLicense)) {
                    _tmpLicense = null;
                } else {
                    _tmpLicense = _stmt.getText(_cursorIndexOfLicense);
                }
                final String _tmpInn;
                if (_stmt.isNull(_cursorIndexOfInn)) {
                    _tmpInn = null;
                } else {
                    _tmpInn = _stmt.getText(_cursorIndexOfInn);
                }
                final String _tmpFineStatus;
                // fine_status, ordinance_number and the amount columns are read without an isNull
                // check, so they are assumed to hold a value in every row.
                _tmpFineStatus = _stmt.getText(_cursorIndexOfFineStatus);
                final long _tmpFineAmount;
                // Monetary amounts are read as primitive longs; no scaling or conversion is
                // applied here.
                _tmpFineAmount = _stmt.getLong(_cursorIndexOfFineAmount);
                final long _tmpAmountToPay;
                _tmpAmountToPay = _stmt.getLong(_cursorIndexOfAmountToPay);
                final long _tmpAccrualOriginalAmount;
                _tmpAccrualOriginalAmount = _stmt.getLong(_cursorIndexOfAccrualOriginalAmount);
                final String _tmpOrdinanceNumber;
                _tmpOrdinanceNumber = _stmt.getText(_cursorIndexOfOrdinanceNumber);
                // Optional integer columns are read into a boxed Long so that a SQL NULL can stay
                // null; a primitive would not allow that.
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
                    _tmpOffenceLocation = _stmt.getText(_cursorIndexOfOffenceLocation);
                }
                final String _tmpOffenceType;
                if (_stmt.isNull(_cursorIndexOfOffenceType)) {
                    _tmpOffenceType = null;
                } else {
                    _tmpOffenceType = _stmt.getText(_cursorIndexOfOffenceType);
                }
                final String _tmpOffenceDescription;
                if (_stmt.isNull(_cursorIndexOfOffenceDescription)) {
                    _tmpOffenceDescription = null;
                } else {
                    _tmpOffenceDescription = _stmt.getText(_cursorIndexOfOffenceDescription);
                }
                final String _tmpOffenceShortDescription;
                if (_stmt.isNull(_cursorIndexOfOffenceShortDescription)) {
                    _tmpOffenceShortDescription = null;
                } else {
                    _tmpOffenceShortDescription = _stmt.getText(_cursorIndexOfOffenceShortDescription);
                }
                // Coordinates are stored as text and parsed by LatLngConverter; the raw string,
                // possibly null, is handed over and the converter decides the resulting LatLng.
                final LatLng _tmpCoordinates;
                final String _tmp;
                if (_stmt.isNull(_cursorIndexOfCoordinates)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.getText(_cursorIndexOfCoordinates);
                }
                _tmpCoordinates = FineEntity.LatLngConverter.INSTANCE.fromString(_tmp);
                // Flags are stored as integers and mapped to a boolean by testing against zero
                // after the long is narrowed to int, so 1 or 2 becomes true and 0 becomes false.
                final boolean _tmpIsOverdue;
                final int _tmp_1;
                _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsOverdue));
                _tmpIsOverdue = _tmp_1 != 0;
                final String _tmpMapUrl;
                if (_stmt.isNull(_cursorIndexOfMapUrl)) {
                    _tmpMapUrl = null;
                } else {
                    _tmpMapUrl = _stmt.getText(_cursorIndexOfMapUrl);
                }
                final String _tmpVehicleModel;
                if (_stmt.isNull(_cursorIndexOfVehicleModel)) {
                    _tmpVehicleModel = null;
                } else {
                    _tmpVehicleModel = _stmt.getText(_cursorIndexOfVehicleModel);
                }
                final String _tmpVehiclePlate;
                if (_stmt.isNull(_cursorIndexOfVehiclePlate)) {
                    _tmpVehiclePlate = null;
                } else {
                    _tmpVehiclePlate = _stmt.getText(_cursorIndexOfVehiclePlate);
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
                    _tmpGibddInn = _stmt.getText(_cursorIndexOfGibddInn);
                }
                final String _tmpGibddOktmo;
                if (_stmt.isNull(_cursorIndexOfGibddOktmo)) {
                    _tmpGibddOktmo = null;
                } else {
                    _tmpGibddOktmo = _stmt.getText(_cursorIndexOfGibddOktmo);
                }
                final String _tmpGibddName;
                if (_stmt.isNull(_cursorIndexOfGibddName)) {
                    _tmpGibddName = null;
                } else {
                    _tmpGibddName = _stmt.getText(_cursorIndexOfGibddName);
                }
                final String _tmpGibddPhone;
                if (_stmt.isNull(_cursorIndexOfGibddPhone)) {
                    _tmpGibddPhone = null;
                } else {
                    _tmpGibddPhone = _stmt.getText(_cursorIndexOfGibddPhone);
                }
                final String _tmpGibddPlace;
                if (_stmt.isNull(_cursorIndexOfGibddPlace)) {
                    _tmpGibddPlace = null;
                } else {
                    _tmpGibddPlace = _stmt.getText(_cursorIndexOfGibddPlace);
                }
                // The GIBDD coordinates use the same text-to-LatLng converter as the offence
                // coordinates.
                final LatLng _tmpGibddCoordinates;
                final String _tmp_2;
                if (_stmt.isNull(_cursorIndexOfGibddCoordinates)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _stmt.getText(_cursorIndexOfGibddCoordinates);
                }
                _tmpGibddCoordinates = FineEntity.LatLngConverter.INSTANCE.fromString(_tmp_2);
                final String _tmpFileUrl;
                if (_stmt.isNull(_cursorIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = _stmt.getText(_cursorIndexOfFileUrl);
                }
                final String _tmpFineStatusRule;
                if (_stmt.isNull(_cursorIndexOfFineStatusRule)) {
                    _tmpFineStatusRule = null;
                } else {
                    _tmpFineStatusRule = _stmt.getText(_cursorIndexOfFineStatusRule);
                }
                // progress is read without a null check and decoded into a List by
                // PayStatusCache.readPayStatuses.
                final List _tmpProgress;
                final String _tmp_3;
                _tmp_3 = _stmt.getText(_cursorIndexOfProgress);
                _tmpProgress = PayStatusCache.readPayStatuses(_tmp_3);
                final boolean _tmpClosedByUser;
                final int _tmp_4;
                _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfClosedByUser));
                _tmpClosedByUser = _tmp_4 != 0;
                final boolean _tmpPaidAnotherWhere;
                final int _tmp_5;
                _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfPaidAnotherWhere));
                _tmpPaidAnotherWhere = _tmp_5 != 0;
                // Photos are the only column decoded through the instance converter held in the
                // converters field; all other converters are reached statically.
                final List<String> _tmpPhotos;
                final String _tmp_6;
                if (_stmt.isNull(_cursorIndexOfPhotos)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _stmt.getText(_cursorIndexOfPhotos);
                }
                _tmpPhotos = converters.photosConverter.fromString(_tmp_6);
                final boolean _tmpPhotoRequestAllowed;
                final int _tmp_7;
                _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfPhotoRequestAllowed));
                _tmpPhotoRequestAllowed = _tmp_7 != 0;
                // The discount text, or null, is decoded into a DiscountInfo by the static
                // DiscountInfoConverter.
                final DiscountInfo _tmpDiscountInfo;
                final String _tmp_8;
                if (_stmt.isNull(_cursorIndexOfDiscountInfo)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _stmt.getText(_cursorIndexOfDiscountInfo);
                }
                _tmpDiscountInfo = FineEntity.DiscountInfoConverter.INSTANCE.fromString(_tmp_8);
                final Long _tmpOrderId;
                if (_stmt.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _stmt.getLong(_cursorIndexOfOrderId);
                }
                // days_left_to_pay is a non-null column narrowed from long to int.
                final int _tmpDaysLeftToPay;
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
                // deleted_by_user follows the same zero/non-zero flag rule, and deleted_date
                // beside it may be null.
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
                    _tmpDisputeUrl = _stmt.getText(_cursorIndexOfDisputeUrl);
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
                // inn_id is read as nullable, yet in SQL a NULL never satisfies inn_id = ?, so
                // every row returned here carries a non-null value equal to innId.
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
                    _tmp_12 = _stmt.getText(_cursorIndexOfDisplayType);
                }
                // A null display_type string is passed to fromValue unchanged.
                _tmpDisplayType = DisplayType.Companion.fromValue(_tmp_12);
                final Long _tmpCreatedTime;
                if (_stmt.isNull(_cursorIndexOfCreatedTime)) {
                    _tmpCreatedTime = null;
                } else {
                    _tmpCreatedTime = _stmt.getLong(_cursorIndexOfCreatedTime);
                }
                // Latitude and longitude are separate nullable REAL columns read into boxed
                // Doubles, apart from the text coordinates column.
                final Double _tmpLatitude;
                if (_stmt.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _stmt.getDouble(_cursorIndexOfLatitude);
                }
                final Double _tmpLongitude;
                if (_stmt.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _stmt.getDouble(_cursorIndexOfLongitude);
                }
                // Arguments are positional and must stay in the exact order of the FineEntity
                // constructor's 49 parameters; swapping two of the same type would compile but put
                // values in the wrong fields.
                _item = new FineEntity(_tmpId,_tmpSts,_tmpLicense,_tmpInn,_tmpFineStatus,_tmpFineAmount,_tmpAmountToPay,_tmpAccrualOriginalAmount,_tmpOrdinanceNumber,_tmpOffenceDate,_tmpOffenceLocation,_tmpOffenceType,_tmpOffenceDescription,_tmpOffenceShortDescription,_tmpCoordinates,_tmpIsOverdue,_tmpMapUrl,_tmpVehicleModel,_tmpVehiclePlate,_tmpStatementDate,_tmpGibddInn,_tmpGibddOktmo,_tmpGibddName,_tmpGibddPhone,_tmpGibddPlace,_tmpGibddCoordinates,_tmpFileUrl,_tmpFineStatusRule,_tmpProgress,_tmpClosedByUser,_tmpPaidAnotherWhere,_tmpPhotos,_tmpPhotoRequestAllowed,_tmpDiscountInfo,_tmpOrderId,_tmpDaysLeftToPay,_tmpIsNewFine,_tmpIsOrderFine,_tmpCreationDate,_tmpDeletedByUser,_tmpDeletedDate,_tmpDisputeUrl,_tmpStsId,_tmpLicenseId,_tmpInnId,_tmpDisplayType,_tmpCreatedTime,_tmpLatitude,_tmpLongitude);
                _result.add(_item);
            }
            // Returned from inside try, so the finally block still closes the statement before the
            // caller receives the list.
            return _result;
        } finally {
            // Closing releases the prepared statement on both the normal and the exceptional path.
            _stmt.close();
        }
    }
}
