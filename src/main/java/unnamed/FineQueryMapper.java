/*
 * Runs a SQL query on a database connection and turns every returned row into a FineEntity,
 * collecting the entities in row order. The caller supplies the SQL text, a list of numeric ids
 * bound to its parameters, and a FineDao that provides the photo converter. invoke is the only
 * entry point. It compiles the statement, binds the ids, resolves every column index by name,
 * steps through the rows, and closes the statement in a finally block whether reading succeeds or
 * throws.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.database.fine.FineDao;
import ru.syredex.android.common.database.fine.FineEntity;
import ru.syredex.android.common.entities.DiscountInfo;
import ru.syredex.android.common.entities.DisplayType;

public final class FineQueryMapper implements Function1 {

    /**
     * DAO holding the per-column converters. Its photosConverter decodes the photos column. Its
     * discount and display-type converters are only dereferenced, and static decoders do that
     * decoding.
     */
    public final FineDao converter;
    /**
     * Ids bound, in list order, to the statement's positional parameters; each element must be a
     * Number.
     */
    public final List ids;
    /**
     * Query text, compiled anew on every invoke call. Its positional parameters line up one to one
     * with ids, in list order.
     */
    public final String sql;

    /**
     * Only stores the three arguments; nothing touches the database until invoke receives a
     * connection.
     */
    public FineQueryMapper(String str, List list, FineDao fineDao) {

        sql = str;
        ids = list;

        converter = fineDao;
    }

    /**
     * The argument is cast to DatabaseConnection, so any other object fails with
     * ClassCastException before a statement exists. Returns a List of FineEntity, which is empty
     * when the query yields no rows.
     */
    @Override
    public final Object invoke(Object obj) {

        DatabaseConnection _connection = (DatabaseConnection) obj;

        SqliteStatement _stmt = _connection.compileStatement(sql);
        // Everything after compilation sits in this try, so the finally can close the statement
        // even when binding, column lookup or row decoding throws.
        try {

            // Positional parameters are numbered from 1, so the counter starts there and advances
            // once per id. For example, ids [7, 9] bind 7 to parameter 1 and 9 to parameter 2.
            int _argIndex = 1;

            for (Object _item : ids) {
                // Each id goes through Number.longValue, so an Integer 5 binds as 5L. A null
                // element throws NullPointerException and a non-Number element throws
                // ClassCastException.
                _stmt.bindLong(_argIndex, ((Number) _item).longValue());
                _argIndex += 1;
            }

            // Column positions are looked up once, by name, before the row loop. The loop then
            // indexes by number, and the order of columns in the SELECT does not matter as long as
            // the names match the result columns.
            int _columnIndexOfId = ColumnIndexResolver.requireColumnIndex(_stmt, "_id");

            int _columnIndexOfSts = ColumnIndexResolver.requireColumnIndex(_stmt, "sts");

            int _columnIndexOfLicense = ColumnIndexResolver.requireColumnIndex(_stmt, "license");

            int _columnIndexOfInn = ColumnIndexResolver.requireColumnIndex(_stmt, "inn");

            int _columnIndexOfFineStatus = ColumnIndexResolver.requireColumnIndex(_stmt, "fine_status");

            int _columnIndexOfFineAmount = ColumnIndexResolver.requireColumnIndex(_stmt, "fine_amount");

            int _columnIndexOfAmountToPay = ColumnIndexResolver.requireColumnIndex(_stmt, "amount_to_pay");

            int _columnIndexOfAccrualOriginalAmount = ColumnIndexResolver.requireColumnIndex(_stmt, "accrual_original_amount");

            int _columnIndexOfOrdinance = ColumnIndexResolver.requireColumnIndex(_stmt, "ordinance_number");

            int _columnIndexOfOffenceDate = ColumnIndexResolver.requireColumnIndex(_stmt, "offence_date");

            int _columnIndexOfOffenceLocation = ColumnIndexResolver.requireColumnIndex(_stmt, "offence_location");

            int _columnIndexOfOffenceType = ColumnIndexResolver.requireColumnIndex(_stmt, "offence_type");

            int _columnIndexOfOffenceDescription = ColumnIndexResolver.requireColumnIndex(_stmt, "offence_description");

            int _columnIndexOfOffenceShortDescription = ColumnIndexResolver.requireColumnIndex(_stmt, "offence_short_description");

            // coordinates and gibdd_coordinates hold text that a converter turns into LatLng.
            // latitude and longitude, by contrast, are separate numeric columns.
            int _columnIndexOfCoordinates = ColumnIndexResolver.requireColumnIndex(_stmt, "coordinates");

            int _columnIndexOfIsOverdue = ColumnIndexResolver.requireColumnIndex(_stmt, "is_overdue");

            int _columnIndexOfMapUrl = ColumnIndexResolver.requireColumnIndex(_stmt, "map_url");

            int _columnIndexOfVehicleModel = ColumnIndexResolver.requireColumnIndex(_stmt, "vehicle_model");

            int _columnIndexOfVehiclePlate = ColumnIndexResolver.requireColumnIndex(_stmt, "vehicle_plate");

            int _columnIndexOfStatementDate = ColumnIndexResolver.requireColumnIndex(_stmt, "statement_date");

            int _columnIndexOfGibddInn = ColumnIndexResolver.requireColumnIndex(_stmt, "gibdd_inn");

            int _columnIndexOfGibddOktmo = ColumnIndexResolver.requireColumnIndex(_stmt, "gibdd_oktmo");

            int _columnIndexOfGibddName = ColumnIndexResolver.requireColumnIndex(_stmt, "gibdd_name");

            int _columnIndexOfGibddPhone = ColumnIndexResolver.requireColumnIndex(_stmt, "gibdd_phone");

            int _columnIndexOfGibddPlace = ColumnIndexResolver.requireColumnIndex(_stmt, "gibdd_place");

            int _columnIndexOfGibddCoordinates = ColumnIndexResolver.requireColumnIndex(_stmt, "gibdd_coordinates");

            int _columnIndexOfFileUrl = ColumnIndexResolver.requireColumnIndex(_stmt, "file_url");

            int _columnIndexOfFineStatusRule = ColumnIndexResolver.requireColumnIndex(_stmt, "fine_status_rule");

            int _columnIndexOfProgress = ColumnIndexResolver.requireColumnIndex(_stmt, "progress");

            // closed_by_user feeds the entity's dont-show-progress value, and paid_another_where
            // the pay-another-where value; column names and field names differ here.
            int _columnIndexOfDontShowProgress = ColumnIndexResolver.requireColumnIndex(_stmt, "closed_by_user");

            int _columnIndexOfDontShowPayAnotherWhere = ColumnIndexResolver.requireColumnIndex(_stmt, "paid_another_where");

            int _columnIndexOfPhotos = ColumnIndexResolver.requireColumnIndex(_stmt, "photos");

            int _columnIndexOfIsPhotoRequestAllowed = ColumnIndexResolver.requireColumnIndex(_stmt, "photo_request_allowed");

            int _columnIndexOfDiscount = ColumnIndexResolver.requireColumnIndex(_stmt, "discount_info");

            int _columnIndexOfOrderId = ColumnIndexResolver.requireColumnIndex(_stmt, "order_id");

            // days_left_to_pay supplies the entity's days-to-expire value.
            int _columnIndexOfDaysToExpire = ColumnIndexResolver.requireColumnIndex(_stmt, "days_left_to_pay");

            int _columnIndexOfIsNewFine = ColumnIndexResolver.requireColumnIndex(_stmt, "is_new_fine");

            int _columnIndexOfIsOrderFine = ColumnIndexResolver.requireColumnIndex(_stmt, "is_order_fine");

            int _columnIndexOfCreationDate = ColumnIndexResolver.requireColumnIndex(_stmt, "creation_date");

            int _columnIndexOfDeletedByUser = ColumnIndexResolver.requireColumnIndex(_stmt, "deleted_by_user");

            int _columnIndexOfDeletedDate = ColumnIndexResolver.requireColumnIndex(_stmt, "deleted_date");

            int _columnIndexOfDisputeUrl = ColumnIndexResolver.requireColumnIndex(_stmt, "dispute_url");

            int _columnIndexOfStsId = ColumnIndexResolver.requireColumnIndex(_stmt, "sts_id");

            int _columnIndexOfLicenseId = ColumnIndexResolver.requireColumnIndex(_stmt, "license_id");

            int _columnIndexOfInnId = ColumnIndexResolver.requireColumnIndex(_stmt, "inn_id");

            int _columnIndexOfDisplayType = ColumnIndexResolver.requireColumnIndex(_stmt, "display_type");

            int _columnIndexOfCreatedTime = ColumnIndexResolver.requireColumnIndex(_stmt, "created_time");

            int _columnIndexOfLatitude = ColumnIndexResolver.requireColumnIndex(_stmt, "latitude");

            int _columnIndexOfLongitude = ColumnIndexResolver.requireColumnIndex(_stmt, "longitude");

            List _result = new ArrayList<>();

            // The loop runs while step reports another row. Each pass appends exactly one entity,
            // so the list order follows the row order.
            while (_stmt.step()) {

                FineEntity _item_1;

                long _tmpId;
                // The id column is read with no null check, unlike the nullable text columns
                // below.
                _tmpId = _stmt.getLong(_columnIndexOfId);

                String _tmpSts;
                // Nullable text columns all follow one pattern: check isNull first and keep null,
                // otherwise read the string. The entity therefore sees null for a NULL cell,
                // whatever getString would give.
                _tmpSts = null;

                if (_stmt.isNull(_columnIndexOfSts)) {
                    _tmpSts = null;
                } else {
                    _tmpSts = _stmt.getString(_columnIndexOfSts);
                }
                String _tmpLicense;
                _tmpLicense = null;

                if (_stmt.isNull(_columnIndexOfLicense)) {
                    _tmpLicense = null;
                } else {
                    _tmpLicense = _stmt.getString(_columnIndexOfLicense);
                }
                String _tmpInn;
                _tmpInn = null;

                if (_stmt.isNull(_columnIndexOfInn)) {
                    _tmpInn = null;
                } else {
                    _tmpInn = _stmt.getString(_columnIndexOfInn);
                }
                String _tmpFineStatus;

                // fine_status, like ordinance_number below, is read without an isNull check, so
                // these columns are treated as always holding a value.
                _tmpFineStatus = _stmt.getString(_columnIndexOfFineStatus);

                long _tmpFineAmount;

                // The three amounts are read as raw longs, with no null check and no unit
                // conversion.
                _tmpFineAmount = _stmt.getLong(_columnIndexOfFineAmount);

                long _tmpAmountToPay;

                _tmpAmountToPay = _stmt.getLong(_columnIndexOfAmountToPay);

                long _tmpAccrualOriginalAmount;

                _tmpAccrualOriginalAmount = _stmt.getLong(_columnIndexOfAccrualOriginalAmount);

                String _tmpOrdinanceNumber;

                _tmpOrdinanceNumber = _stmt.getString(_columnIndexOfOrdinance);

                Long _tmpOffenceDate;
                // Nullable numeric columns use boxed Long, so a NULL cell stays null instead of
                // collapsing to 0. The date and time columns and the three linked id columns
                // follow this pattern.
                _tmpOffenceDate = null;

                if (_stmt.isNull(_columnIndexOfOffenceDate)) {
                    _tmpOffenceDate = null;
                } else {
                    _tmpOffenceDate = _stmt.getLong(_columnIndexOfOffenceDate);
                }
                String _tmpOffenceLocation;
                _tmpOffenceLocation = null;

                if (_stmt.isNull(_columnIndexOfOffenceLocation)) {
                    _tmpOffenceLocation = null;
                } else {
                    _tmpOffenceLocation = _stmt.getString(_columnIndexOfOffenceLocation);
                }
                String _tmpOffenceType;
                _tmpOffenceType = null;

                if (_stmt.isNull(_columnIndexOfOffenceType)) {
                    _tmpOffenceType = null;
                } else {
                    _tmpOffenceType = _stmt.getString(_columnIndexOfOffenceType);
                }
                String _tmpOffenceDescription;
                _tmpOffenceDescription = null;

                if (_stmt.isNull(_columnIndexOfOffenceDescription)) {
                    _tmpOffenceDescription = null;
                } else {
                    _tmpOffenceDescription = _stmt.getString(_columnIndexOfOffenceDescription);
                }
                String _tmpOffenceShortDescription;
                _tmpOffenceShortDescription = null;

                if (_stmt.isNull(_columnIndexOfOffenceShortDescription)) {
                    _tmpOffenceShortDescription = null;
                } else {
                    _tmpOffenceShortDescription = _stmt.getString(_columnIndexOfOffenceShortDescription);
                }
                String _tmp;

                // The coordinates text, or null for a NULL cell, goes to the static
                // LatLngConverter to become a LatLng.
                if (_stmt.isNull(_columnIndexOfCoordinates)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.getString(_columnIndexOfCoordinates);
                }
                LatLng _tmpCoordinates;

                _tmpCoordinates = FineEntity.LatLngConverter.fromString(_tmp);

                boolean _tmpIsOverdue;

                int tmp_1;
                // Flags are stored as integers. The long is truncated to int and any nonzero
                // result means true, so 1 or 2 give true and 0 gives false. A stored 4294967296
                // truncates to 0 and reads as false. Every flag column below uses the same rule.
                tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsOverdue));

                _tmpIsOverdue = tmp_1 != 0;
                String _tmpMapUrl;
                _tmpMapUrl = null;

                if (_stmt.isNull(_columnIndexOfMapUrl)) {
                    _tmpMapUrl = null;
                } else {
                    _tmpMapUrl = _stmt.getString(_columnIndexOfMapUrl);
                }
                String _tmpVehicleModel;
                _tmpVehicleModel = null;

                if (_stmt.isNull(_columnIndexOfVehicleModel)) {
                    _tmpVehicleModel = null;
                } else {
                    _tmpVehicleModel = _stmt.getString(_columnIndexOfVehicleModel);
                }
                String _tmpVehiclePlate;
                _tmpVehiclePlate = null;

                if (_stmt.isNull(_columnIndexOfVehiclePlate)) {
                    _tmpVehiclePlate = null;
                } else {
                    _tmpVehiclePlate = _stmt.getString(_columnIndexOfVehiclePlate);
                }
                Long _tmpStatementDate;
                _tmpStatementDate = null;

                if (_stmt.isNull(_columnIndexOfStatementDate)) {
                    _tmpStatementDate = null;
                } else {
                    _tmpStatementDate = _stmt.getLong(_columnIndexOfStatementDate);
                }
                String _tmpGibddInn;
                _tmpGibddInn = null;

                if (_stmt.isNull(_columnIndexOfGibddInn)) {
                    _tmpGibddInn = null;
                } else {
                    _tmpGibddInn = _stmt.getString(_columnIndexOfGibddInn);
                }
                String _tmpGibddOktmo;
                _tmpGibddOktmo = null;

                if (_stmt.isNull(_columnIndexOfGibddOktmo)) {
                    _tmpGibddOktmo = null;
                } else {
                    _tmpGibddOktmo = _stmt.getString(_columnIndexOfGibddOktmo);
                }
                String _tmpGibddName;
                _tmpGibddName = null;

                if (_stmt.isNull(_columnIndexOfGibddName)) {
                    _tmpGibddName = null;
                } else {
                    _tmpGibddName = _stmt.getString(_columnIndexOfGibddName);
                }
                String _tmpGibddPhone;
                _tmpGibddPhone = null;

                if (_stmt.isNull(_columnIndexOfGibddPhone)) {
                    _tmpGibddPhone = null;
                } else {
                    _tmpGibddPhone = _stmt.getString(_columnIndexOfGibddPhone);
                }
                String _tmpGibddPlace;
                _tmpGibddPlace = null;

                if (_stmt.isNull(_columnIndexOfGibddPlace)) {
                    _tmpGibddPlace = null;
                } else {
                    _tmpGibddPlace = _stmt.getString(_columnIndexOfGibddPlace);
                }
                String _tmp_1;

                if (_stmt.isNull(_columnIndexOfGibddCoordinates)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _stmt.getString(_columnIndexOfGibddCoordinates);
                }
                LatLng _tmpGibddCoordinates;

                // gibdd_coordinates goes through the same static converter as coordinates, after
                // its own null check.
                _tmpGibddCoordinates = FineEntity.LatLngConverter.fromString(_tmp_1);

                String _tmpFileUrl;
                _tmpFileUrl = null;

                if (_stmt.isNull(_columnIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = _stmt.getString(_columnIndexOfFileUrl);
                }
                String _tmpFineStatusRule;
                _tmpFineStatusRule = null;

                if (_stmt.isNull(_columnIndexOfFineStatusRule)) {
                    _tmpFineStatusRule = null;
                } else {
                    _tmpFineStatusRule = _stmt.getString(_columnIndexOfFineStatusRule);
                }
                String _tmp_2;

                // progress is read with no isNull check and decoded by
                // PayStatusCache.readPayStatuses into the list the entity receives.
                _tmp_2 = _stmt.getString(_columnIndexOfProgress);

                List _tmpProgress;

                _tmpProgress = PayStatusCache.readPayStatuses(_tmp_2);

                boolean _tmpDontShowProgress;

                int tmp_3;
                tmp_3 = (int) (_stmt.getLong(_columnIndexOfDontShowProgress));

                _tmpDontShowProgress = tmp_3 != 0;

                boolean _tmpDontShowPayAnotherWhere;

                int tmp_4;
                tmp_4 = (int) (_stmt.getLong(_columnIndexOfDontShowPayAnotherWhere));

                _tmpDontShowPayAnotherWhere = tmp_4 != 0;

                String _tmp_3;
                _tmp_3 = null;

                if (_stmt.isNull(_columnIndexOfPhotos)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _stmt.getString(_columnIndexOfPhotos);
                }

                List<String> _tmpPhotos;
                // Photos decode through the DAO's own photosConverter instance, which receives
                // null when the cell is NULL.
                _tmpPhotos = converter.photosConverter.fromString(_tmp_3);

                boolean _tmpIsPhotoRequestAllowed;

                int tmp_5;
                tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsPhotoRequestAllowed));

                _tmpIsPhotoRequestAllowed = tmp_5 != 0;

                String _tmp_4;
                _tmp_4 = null;

                if (_stmt.isNull(_columnIndexOfDiscount)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _stmt.getString(_columnIndexOfDiscount);
                }

                DiscountInfo _tmpDiscount;

                // getClass is called only for its dereference: a null discountInfoConverter throws
                // NullPointerException here. The decoding itself uses the static
                // DiscountInfoConverter.fromString.
                converter.discountInfoConverter.getClass();

                _tmpDiscount = FineEntity.DiscountInfoConverter.fromString(_tmp_4);

                Long _tmpOrderId;
                _tmpOrderId = null;

                if (_stmt.isNull(_columnIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _stmt.getLong(_columnIndexOfOrderId);
                }
                int _tmpDaysToExpire;

                // The day count is cast from long to int without a range check, so a value past
                // the int range wraps. For example, 2147483648 becomes -2147483648.
                _tmpDaysToExpire = (int) (_stmt.getLong(_columnIndexOfDaysToExpire));

                boolean _tmpIsNewFine;

                int tmp_7;
                tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsNewFine));

                _tmpIsNewFine = tmp_7 != 0;

                boolean _tmpIsOrderFine;

                int tmp_8;
                tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsOrderFine));

                _tmpIsOrderFine = tmp_8 != 0;

                Long _tmpCreationDate;
                _tmpCreationDate = null;

                if (_stmt.isNull(_columnIndexOfCreationDate)) {
                    _tmpCreationDate = null;
                } else {
                    _tmpCreationDate = _stmt.getLong(_columnIndexOfCreationDate);
                }

                boolean _tmpDeletedByUser;

                int tmp_9;
                tmp_9 = (int) (_stmt.getLong(_columnIndexOfDeletedByUser));

                _tmpDeletedByUser = tmp_9 != 0;

                Long _tmpDeletedDate;
                _tmpDeletedDate = null;

                if (_stmt.isNull(_columnIndexOfDeletedDate)) {
                    _tmpDeletedDate = null;
                } else {
                    _tmpDeletedDate = _stmt.getLong(_columnIndexOfDeletedDate);
                }
                String _tmpDisputeUrl;
                _tmpDisputeUrl = null;

                if (_stmt.isNull(_columnIndexOfDisputeUrl)) {
                    _tmpDisputeUrl = null;
                } else {
                    _tmpDisputeUrl = _stmt.getString(_columnIndexOfDisputeUrl);
                }
                Long _tmpStsId;
                _tmpStsId = null;

                if (_stmt.isNull(_columnIndexOfStsId)) {
                    _tmpStsId = null;
                } else {
                    _tmpStsId = _stmt.getLong(_columnIndexOfStsId);
                }
                Long _tmpLicenseId;
                _tmpLicenseId = null;

                if (_stmt.isNull(_columnIndexOfLicenseId)) {
                    _tmpLicenseId = null;
                } else {
                    _tmpLicenseId = _stmt.getLong(_columnIndexOfLicenseId);
                }
                Long _tmpInnId;
                _tmpInnId = null;

                if (_stmt.isNull(_columnIndexOfInnId)) {
                    _tmpInnId = null;
                } else {
                    _tmpInnId = _stmt.getLong(_columnIndexOfInnId);
                }
                String _tmpDisplayTypeName;
                _tmpDisplayTypeName = null;

                if (_stmt.isNull(_columnIndexOfDisplayType)) {
                    _tmpDisplayTypeName = null;
                } else {
                    _tmpDisplayTypeName = _stmt.getString(_columnIndexOfDisplayType);
                }

                DisplayType _tmpDisplayType;

                // As with discounts, these two getClass calls only dereference the DAO's
                // display-type converter and DisplayType.Companion. The lookup itself goes through
                // the static DisplayType.Lookup.fromValue.
                converter.displayTypeConverter.getClass();

                DisplayType.Companion.getClass();

                // fromValue receives the stored name, or null when display_type is NULL.
                _tmpDisplayType = DisplayType.Lookup.fromValue(_tmpDisplayTypeName);

                Long _tmpCreatedTime;
                _tmpCreatedTime = null;

                if (_stmt.isNull(_columnIndexOfCreatedTime)) {
                    _tmpCreatedTime = null;
                } else {
                    _tmpCreatedTime = _stmt.getLong(_columnIndexOfCreatedTime);
                }
                Double _tmpLatitude;
                _tmpLatitude = null;
                // Latitude and longitude are read as separate boxed doubles, independent of the
                // coordinates text column, and stay null when their cells are NULL.
                if (_stmt.isNull(_columnIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
                }
                Double _tmpLongitude;
                _tmpLongitude = null;
                if (_stmt.isNull(_columnIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
                }
                // Arguments are positional, so their order must match the FineEntity constructor
                // exactly. Swapping two values of the same type, such as two amounts or two string
                // columns, would still compile but would put data in the wrong fields.
                _item_1 = new FineEntity(_tmpId, _tmpSts, _tmpLicense, _tmpInn, _tmpFineStatus, _tmpFineAmount, _tmpAmountToPay, _tmpAccrualOriginalAmount, _tmpOrdinanceNumber, _tmpOffenceDate, _tmpOffenceLocation, _tmpOffenceType, _tmpOffenceDescription, _tmpOffenceShortDescription, _tmpCoordinates, _tmpIsOverdue, _tmpMapUrl, _tmpVehicleModel, _tmpVehiclePlate, _tmpStatementDate, _tmpGibddInn, _tmpGibddOktmo, _tmpGibddName, _tmpGibddPhone, _tmpGibddPlace, _tmpGibddCoordinates, _tmpFileUrl, _tmpFineStatusRule, _tmpProgress, _tmpDontShowProgress, _tmpDontShowPayAnotherWhere, _tmpPhotos, _tmpIsPhotoRequestAllowed, _tmpDiscount, _tmpOrderId, _tmpDaysToExpire, _tmpIsNewFine, _tmpIsOrderFine, _tmpCreationDate, _tmpDeletedByUser, _tmpDeletedDate, _tmpDisputeUrl, _tmpStsId, _tmpLicenseId, _tmpInnId, _tmpDisplayType, _tmpCreatedTime, _tmpLatitude, _tmpLongitude);
                _result.add(_item_1);
            }
            // The list is returned only after every row is read; if any row throws, no partial
            // list escapes.
            return _result;
        } finally {
            // Closing in finally releases the statement on both the normal return and any
            // exception. The connection itself stays open for the caller.
            _stmt.close();
        }
    }
}
