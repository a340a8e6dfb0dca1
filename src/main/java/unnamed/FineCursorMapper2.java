/*
 * Reads rows from the fines table and turns each into a FineEntity, running as a function of a
 * database connection. It keeps every fine not tied to an order, and order fines only once they
 * are closed or paid. Column positions are looked up once by name, then each row is read column by
 * column, with nullable columns tested first. Text fields go through the converters held in the
 * FineDao. The statement is closed in every case, and the list keeps the order in which rows are
 * stepped.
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

/**
 * Выбрать все штрафы, кроме незакрытых и неоплаченных штрафов из заказов, и сконвертировать их в список {@link FineEntity}
 */
public final class FineCursorMapper2 implements Function1 {
    /**
     * Source of the photos, discount-info and display-type converters used while mapping. Only the
     * photos converter is called through this instance; the other two are just null-checked.
     */
    public final FineDao converters;


    public FineCursorMapper2(FineDao converters) {
        this.converters = converters;
    }


    /**
     * Takes the connection as Object, as Function1 requires, and returns a List of FineEntity.
     */
    @Override
    public final Object invoke(Object _statement2) {
        // The argument must be a DatabaseConnection; any other type fails this cast with
        // ClassCastException.
        DatabaseConnection _stmt = (DatabaseConnection) _statement2;
        // Filter example: is_order_fine 0 is kept with any status, while is_order_fine 1 is kept
        // only with status exactly closed or paid, so an order fine marked new is dropped. A NULL
        // or any other is_order_fine value matches no branch and is left out.
        final String _sql = "SELECT * FROM fines WHERE (is_order_fine = 0) OR (is_order_fine = 1 AND fine_status = 'closed' ) OR (is_order_fine = 1 AND fine_status = 'paid')";
        // Compiling happens before the try, so if it fails there is no statement to close.
        final SqliteStatement _statement = _stmt.compileStatement(_sql);
        try {
            // Indexes are resolved by name once, before the loop, and reused for every row.
            // Resolving by name means the mapping does not depend on where each column sits in the
            // SELECT * result.
            final int _columnIndexOfId = ColumnIndexResolver.requireColumnIndex(_statement, "_id");


            final int _columnIndexOfSts = ColumnIndexResolver.requireColumnIndex(_statement, "sts");

            final int _columnIndexOfLicense = ColumnIndexResolver.requireColumnIndex(_statement, "license");

            final int _columnIndexOfInn = ColumnIndexResolver.requireColumnIndex(_statement, "inn");

            final int _columnIndexOfFineStatus = ColumnIndexResolver.requireColumnIndex(_statement, "fine_status");

            final int _columnIndexOfFineAmount = ColumnIndexResolver.requireColumnIndex(_statement, "fine_amount");

            final int _columnIndexOfAmountToPay = ColumnIndexResolver.requireColumnIndex(_statement, "amount_to_pay");

            final int _columnIndexOfAccrualOriginalAmount = ColumnIndexResolver.requireColumnIndex(_statement, "accrual_original_amount");

            final int _columnIndexOfOrdinanceNumber = ColumnIndexResolver.requireColumnIndex(_statement, "ordinance_number");

            // The offence time is read from the column named offence_date.
            final int _columnIndexOfOffenceTime = ColumnIndexResolver.requireColumnIndex(_statement, "offence_date");

            final int _columnIndexOfOffenceLocation = ColumnIndexResolver.requireColumnIndex(_statement, "offence_location");

            final int _columnIndexOfOffenceType = ColumnIndexResolver.requireColumnIndex(_statement, "offence_type");

            final int _columnIndexOfOffenceDescription = ColumnIndexResolver.requireColumnIndex(_statement, "offence_description");

            final int _columnIndexOfOffenceShortDescription = ColumnIndexResolver.requireColumnIndex(_statement, "offence_short_description");

            final int _columnIndexOfCoordinates = ColumnIndexResolver.requireColumnIndex(_statement, "coordinates");

            // is_overdue is one of the integer columns decoded below as booleans.
            final int _columnIndexOfIsOverdue = ColumnIndexResolver.requireColumnIndex(_statement, "is_overdue");

            final int _columnIndexOfMapUrl = ColumnIndexResolver.requireColumnIndex(_statement, "map_url");

            final int _columnIndexOfVehicleModel = ColumnIndexResolver.requireColumnIndex(_statement, "vehicle_model");

            final int _columnIndexOfVehiclePlate = ColumnIndexResolver.requireColumnIndex(_statement, "vehicle_plate");

            final int _columnIndexOfStatementDate = ColumnIndexResolver.requireColumnIndex(_statement, "statement_date");

            final int _columnIndexOfGibddInn = ColumnIndexResolver.requireColumnIndex(_statement, "gibdd_inn");

            final int _columnIndexOfGibddOktmo = ColumnIndexResolver.requireColumnIndex(_statement, "gibdd_oktmo");

            final int _columnIndexOfGibddName = ColumnIndexResolver.requireColumnIndex(_statement, "gibdd_name");

            final int _columnIndexOfGibddPhone = ColumnIndexResolver.requireColumnIndex(_statement, "gibdd_phone");

            final int _columnIndexOfGibddPlace = ColumnIndexResolver.requireColumnIndex(_statement, "gibdd_place");

            final int _columnIndexOfGibddCoordinates = ColumnIndexResolver.requireColumnIndex(_statement, "gibdd_coordinates");

            final int _columnIndexOfFileUrl = ColumnIndexResolver.requireColumnIndex(_statement, "file_url");

            final int _columnIndexOfFineStatusRule = ColumnIndexResolver.requireColumnIndex(_statement, "fine_status_rule");

            // progress is resolved here but later read with no null test.
            final int _columnIndexOfProgress = ColumnIndexResolver.requireColumnIndex(_statement, "progress");

            final int _columnIndexOfClosedByUser = ColumnIndexResolver.requireColumnIndex(_statement, "closed_by_user");

            final int _columnIndexOfPaidAnotherWhere = ColumnIndexResolver.requireColumnIndex(_statement, "paid_another_where");

            final int _columnIndexOfPhotos = ColumnIndexResolver.requireColumnIndex(_statement, "photos");

            final int _columnIndexOfPhotoRequestAllowed = ColumnIndexResolver.requireColumnIndex(_statement, "photo_request_allowed");

            // discount_info holds the text that the discount-info conversion reads below.
            final int _columnIndexOfDiscountInfo = ColumnIndexResolver.requireColumnIndex(_statement, "discount_info");

            final int _columnIndexOfOrderId = ColumnIndexResolver.requireColumnIndex(_statement, "order_id");

            final int _columnIndexOfDaysLeftToPay = ColumnIndexResolver.requireColumnIndex(_statement, "days_left_to_pay");

            final int _columnIndexOfIsNewFine = ColumnIndexResolver.requireColumnIndex(_statement, "is_new_fine");

            final int _columnIndexOfIsOrderFine = ColumnIndexResolver.requireColumnIndex(_statement, "is_order_fine");

            final int _columnIndexOfCreationDate = ColumnIndexResolver.requireColumnIndex(_statement, "creation_date");

            final int _columnIndexOfDeletedByUser = ColumnIndexResolver.requireColumnIndex(_statement, "deleted_by_user");

            final int _columnIndexOfDeletedDate = ColumnIndexResolver.requireColumnIndex(_statement, "deleted_date");

            final int _columnIndexOfDisputeUrl = ColumnIndexResolver.requireColumnIndex(_statement, "dispute_url");

            // The sts_id, license_id and inn_id columns are read later as nullable Long values.
            final int _columnIndexOfStsId = ColumnIndexResolver.requireColumnIndex(_statement, "sts_id");

            final int _columnIndexOfLicenseId = ColumnIndexResolver.requireColumnIndex(_statement, "license_id");

            final int _columnIndexOfInnId = ColumnIndexResolver.requireColumnIndex(_statement, "inn_id");

            // display_type text is mapped later through DisplayType.Lookup.
            final int _columnIndexOfDisplayType = ColumnIndexResolver.requireColumnIndex(_statement, "display_type");

            final int _columnIndexOfCreatedTime = ColumnIndexResolver.requireColumnIndex(_statement, "created_time");

            // The latitude and longitude columns supply the last two constructor arguments.
            final int _columnIndexOfLat = ColumnIndexResolver.requireColumnIndex(_statement, "latitude");

            final int _columnIndexOfLng = ColumnIndexResolver.requireColumnIndex(_statement, "longitude");

            // Stays empty, and is returned empty, when no row passes the filter.
            final List<FineEntity> _result = new ArrayList<>();
            // Each true result from step yields one FineEntity, and the loop ends on the first
            // false.
            while (_statement.step()) {
                final long _tmpId;
                // The id is read as a plain long, with no null test.
                _tmpId = _statement.getLong(_columnIndexOfId);

                final String _tmpSts;
                // Nullable text columns are tested with isNull first, so SQL NULL reaches the
                // entity as null. The same test guards every optional column below.
                if (_statement.isNull(_columnIndexOfSts)) {
                    _tmpSts = null;
                } else {
                    _tmpSts = _statement.getString(_columnIndexOfSts);
                }

                final String _tmpLicense;
                if (_statement.isNull(_columnIndexOfLicense)) {
                    _tmpLicense = null;
                } else {
                    _tmpLicense = _statement.getString(_columnIndexOfLicense);
                }

                final String _tmpInn;
                if (_statement.isNull(_columnIndexOfInn)) {
                    _tmpInn = null;
                } else {
                    _tmpInn = _statement.getString(_columnIndexOfInn);
                }

                final String _tmpFineStatus;
                // fine_status, like ordinance_number and progress, is read with no isNull test, so
                // these columns are taken as always holding a value.
                _tmpFineStatus = _statement.getString(_columnIndexOfFineStatus);

                final long _tmpFineAmount;
                // The three money columns are read as whole numbers (long), with no null test.
                _tmpFineAmount = _statement.getLong(_columnIndexOfFineAmount);

                final long _tmpAmountToPay;
                _tmpAmountToPay = _statement.getLong(_columnIndexOfAmountToPay);

                final long _tmpAccrualOriginalAmount;
                _tmpAccrualOriginalAmount = _statement.getLong(_columnIndexOfAccrualOriginalAmount);

                final String _tmpOrdinanceNumber;
                _tmpOrdinanceNumber = _statement.getString(_columnIndexOfOrdinanceNumber);

                final Long _tmpOffenceTime;
                // Date-like columns use a boxed Long so that NULL can stay null; e.g. a NULL
                // offence_date yields null, not 0.
                if (_statement.isNull(_columnIndexOfOffenceTime)) {
                    _tmpOffenceTime = null;
                } else {
                    // getLong's result is boxed into the Long declared above.
                    _tmpOffenceTime = _statement.getLong(_columnIndexOfOffenceTime);
                }

                final String _tmpOffenceLocation;
                if (_statement.isNull(_columnIndexOfOffenceLocation)) {
                    _tmpOffenceLocation = null;
                } else {
                    _tmpOffenceLocation = _statement.getString(_columnIndexOfOffenceLocation);
                }

                final String _tmpOffenceType;
                if (_statement.isNull(_columnIndexOfOffenceType)) {
                    _tmpOffenceType = null;
                } else {
                    _tmpOffenceType = _statement.getString(_columnIndexOfOffenceType);
                }

                final String _tmpOffenceDescription;
                if (_statement.isNull(_columnIndexOfOffenceDescription)) {
                    _tmpOffenceDescription = null;
                } else {
                    _tmpOffenceDescription = _statement.getString(_columnIndexOfOffenceDescription);
                }

                final String _tmpOffenceShortDescription;
                if (_statement.isNull(_columnIndexOfOffenceShortDescription)) {
                    _tmpOffenceShortDescription = null;
                } else {
                    _tmpOffenceShortDescription = _statement.getString(_columnIndexOfOffenceShortDescription);
                }

                final String _tmpCoordinates;
                if (_statement.isNull(_columnIndexOfCoordinates)) {
                    _tmpCoordinates = null;
                } else {
                    _tmpCoordinates = _statement.getString(_columnIndexOfCoordinates);
                }
                final LatLng _tmpCoordinates_1;
                // The coordinates text, possibly null, is handed to LatLngConverter.fromString,
                // which produces the LatLng stored in the entity.
                _tmpCoordinates_1 = FineEntity.LatLngConverter.fromString(_tmpCoordinates);

                final boolean _tmpIsOverdue;
                final int _tmp;
                // Flags are stored as integers: 0 maps to false and any other value, such as 1,
                // maps to true. The same rule holds for each flag column below.
                _tmp = (int) (_statement.getLong(_columnIndexOfIsOverdue));
                _tmpIsOverdue = _tmp != 0;

                final String _tmpMapUrl;
                if (_statement.isNull(_columnIndexOfMapUrl)) {
                    _tmpMapUrl = null;
                } else {
                    _tmpMapUrl = _statement.getString(_columnIndexOfMapUrl);
                }

                final String _tmpVehicleModel;
                if (_statement.isNull(_columnIndexOfVehicleModel)) {
                    _tmpVehicleModel = null;
                } else {
                    _tmpVehicleModel = _statement.getString(_columnIndexOfVehicleModel);
                }
                final String _tmpVehiclePlate;
                if (_statement.isNull(_columnIndexOfVehiclePlate)) {
                    _tmpVehiclePlate = null;
                } else {
                    _tmpVehiclePlate = _statement.getString(_columnIndexOfVehiclePlate);
                }

                final Long _tmpStatementDate;
                if (_statement.isNull(_columnIndexOfStatementDate)) {
                    _tmpStatementDate = null;
                } else {
                    _tmpStatementDate = _statement.getLong(_columnIndexOfStatementDate);
                }
                // The gibdd_* text columns all follow the same test-then-read pattern and pass
                // straight into the entity.
                final String _tmpGibddInn;
                if (_statement.isNull(_columnIndexOfGibddInn)) {
                    _tmpGibddInn = null;
                } else {
                    _tmpGibddInn = _statement.getString(_columnIndexOfGibddInn);
                }
                final String _tmpGibddOktmo;
                if (_statement.isNull(_columnIndexOfGibddOktmo)) {
                    _tmpGibddOktmo = null;
                } else {
                    _tmpGibddOktmo = _statement.getString(_columnIndexOfGibddOktmo);
                }
                final String _tmpGibddName;
                if (_statement.isNull(_columnIndexOfGibddName)) {
                    _tmpGibddName = null;
                } else {
                    _tmpGibddName = _statement.getString(_columnIndexOfGibddName);
                }
                final String _tmpGibddPhone;
                if (_statement.isNull(_columnIndexOfGibddPhone)) {
                    _tmpGibddPhone = null;
                } else {
                    _tmpGibddPhone = _statement.getString(_columnIndexOfGibddPhone);
                }
                final String _tmpGibddPlace;
                if (_statement.isNull(_columnIndexOfGibddPlace)) {
                    _tmpGibddPlace = null;
                } else {
                    _tmpGibddPlace = _statement.getString(_columnIndexOfGibddPlace);
                }
                final String _tmpGibddCoordinates;
                if (_statement.isNull(_columnIndexOfGibddCoordinates)) {
                    _tmpGibddCoordinates = null;
                } else {
                    _tmpGibddCoordinates = _statement.getString(_columnIndexOfGibddCoordinates);
                }
                final LatLng _tmpGibddCoordinates_1;
                // A second coordinate pair, from gibdd_coordinates, goes through the same
                // LatLngConverter as the first.
                _tmpGibddCoordinates_1 = FineEntity.LatLngConverter.fromString(_tmpGibddCoordinates);
                final String _tmpFileUrl;
                if (_statement.isNull(_columnIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = _statement.getString(_columnIndexOfFileUrl);
                }
                final String _tmpFineStatusRule;
                if (_statement.isNull(_columnIndexOfFineStatusRule)) {
                    _tmpFineStatusRule = null;
                } else {
                    _tmpFineStatusRule = _statement.getString(_columnIndexOfFineStatusRule);
                }
                final List _tmpProgress;
                final String _tmp_1;
                // The progress text goes to PayStatusCache.readPayStatuses, whose list becomes the
                // entity's progress value.
                _tmp_1 = _statement.getString(_columnIndexOfProgress);
                _tmpProgress = PayStatusCache.readPayStatuses(_tmp_1);

                final boolean _tmpClosedByUser;
                final int _tmp_2;
                // closed_by_user and paid_another_where decode like is_overdue: 0 is false, and
                // e.g. 1 is true.
                _tmp_2 = (int) (_statement.getLong(_columnIndexOfClosedByUser));
                _tmpClosedByUser = _tmp_2 != 0;

                final boolean _tmpPaidAnotherWhere;
                final int _tmp_3;
                _tmp_3 = (int) (_statement.getLong(_columnIndexOfPaidAnotherWhere));
                _tmpPaidAnotherWhere = _tmp_3 != 0;

                final List<String> _tmpPhotos;
                final String _tmp_4;
                // photos may be NULL; the possibly null text is passed to the photos converter,
                // which builds the list of photo strings.
                if (_statement.isNull(_columnIndexOfPhotos)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _statement.getString(_columnIndexOfPhotos);
                }

                _tmpPhotos = converters.photosConverter.fromString(_tmp_4);

                final boolean _tmpPhotoRequestAllowed;
                final int _tmp_5;
                _tmp_5 = (int) (_statement.getLong(_columnIndexOfPhotoRequestAllowed));
                _tmpPhotoRequestAllowed = _tmp_5 != 0;

                final DiscountInfo _tmpDiscountInfo;
                final String _tmp_6;
                if (_statement.isNull(_columnIndexOfDiscountInfo)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _statement.getString(_columnIndexOfDiscountInfo);
                }

                // getClass on the converter throws NullPointerException if the DAO holds no
                // discount-info converter. The conversion itself goes through the static
                // FineEntity.DiscountInfoConverter.fromString.
                converters.discountInfoConverter.getClass();
                _tmpDiscountInfo = FineEntity.DiscountInfoConverter.fromString(_tmp_6);

                final Long _tmpOrderId;
                if (_statement.isNull(_columnIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    // order_id is boxed, so a fine with no order id keeps null.
                    _tmpOrderId = _statement.getLong(_columnIndexOfOrderId);
                }

                final int _tmpDaysLeftToPay;
                // days_left_to_pay is read as a long and narrowed to int; a value within int
                // range, such as 14, passes unchanged.
                _tmpDaysLeftToPay = (int) (_statement.getLong(_columnIndexOfDaysLeftToPay));

                final boolean _tmpIsNewFine;
                final int _tmp_7;
                _tmp_7 = (int) (_statement.getLong(_columnIndexOfIsNewFine));
                _tmpIsNewFine = _tmp_7 != 0;

                final boolean _tmpIsOrderFine;
                final int _tmp_8;
                _tmp_8 = (int) (_statement.getLong(_columnIndexOfIsOrderFine));
                // Given the query filter, a true isOrderFine here always comes with status closed
                // or paid.
                _tmpIsOrderFine = _tmp_8 != 0;

                final Long _tmpCreationDate;
                if (_statement.isNull(_columnIndexOfCreationDate)) {
                    _tmpCreationDate = null;
                } else {
                    _tmpCreationDate = _statement.getLong(_columnIndexOfCreationDate);
                }

                final boolean _tmpDeletedByUser;
                final int _tmp_9;
                _tmp_9 = (int) (_statement.getLong(_columnIndexOfDeletedByUser));
                _tmpDeletedByUser = _tmp_9 != 0;
                final Long _tmpDeletedDate;
                if (_statement.isNull(_columnIndexOfDeletedDate)) {
                    _tmpDeletedDate = null;
                } else {
                    // deleted_date is read from its own column, with no cross-check against
                    // deleted_by_user.
                    _tmpDeletedDate = _statement.getLong(_columnIndexOfDeletedDate);
                }

                final String _tmpDisputeUrl;
                if (_statement.isNull(_columnIndexOfDisputeUrl)) {
                    _tmpDisputeUrl = null;
                } else {
                    _tmpDisputeUrl = _statement.getString(_columnIndexOfDisputeUrl);
                }

                final Long _tmpStsId;
                // The three *_id columns share one pattern: NULL gives a null Long, and anything
                // else gives the stored number.
                if (_statement.isNull(_columnIndexOfStsId)) {
                    _tmpStsId = null;
                } else {
                    _tmpStsId = _statement.getLong(_columnIndexOfStsId);
                }

                final Long _tmpLicenseId;
                if (_statement.isNull(_columnIndexOfLicenseId)) {
                    _tmpLicenseId = null;
                } else {
                    _tmpLicenseId = _statement.getLong(_columnIndexOfLicenseId);
                }

                final Long _tmpInnId;
                if (_statement.isNull(_columnIndexOfInnId)) {
                    _tmpInnId = null;
                } else {
                    _tmpInnId = _statement.getLong(_columnIndexOfInnId);
                }

                final DisplayType _tmpDisplayType;
                final String _tmp_10;
                if (_statement.isNull(_columnIndexOfDisplayType)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _statement.getString(_columnIndexOfDisplayType);
                }

                // Both getClass calls are null checks: one on the DAO's display-type converter and
                // one on DisplayType.Companion. The value is then looked up with
                // DisplayType.Lookup.fromValue on the possibly null text.
                converters.displayTypeConverter.getClass();
                DisplayType.Companion.getClass();

                _tmpDisplayType = DisplayType.Lookup.fromValue(_tmp_10);

                final Long _tmpCreatedTime;
                if (_statement.isNull(_columnIndexOfCreatedTime)) {
                    _tmpCreatedTime = null;
                } else {
                    // created_time, like creation_date, is a separate nullable Long column.
                    _tmpCreatedTime = _statement.getLong(_columnIndexOfCreatedTime);
                }

                final Double _tmpLat;
                if (_statement.isNull(_columnIndexOfLat)) {
                    _tmpLat = null;
                } else {
                    // Latitude and longitude are read as doubles and boxed, so a NULL coordinate
                    // stays null.
                    _tmpLat = _statement.getDouble(_columnIndexOfLat);
                }

                final Double _tmpLng;
                if (_statement.isNull(_columnIndexOfLng)) {
                    _tmpLng = null;
                } else {
                    _tmpLng = _statement.getDouble(_columnIndexOfLng);
                }

                // Arguments follow the FineEntity constructor's order exactly. Several neighbours
                // share a type (String, Long, boolean), so a swap would still compile but put
                // values in the wrong fields.
                final FineEntity _item = new FineEntity(_tmpId, _tmpSts, _tmpLicense, _tmpInn,
                        _tmpFineStatus, _tmpFineAmount, _tmpAmountToPay, _tmpAccrualOriginalAmount,
                        _tmpOrdinanceNumber, _tmpOffenceTime, _tmpOffenceLocation, _tmpOffenceType,
                        _tmpOffenceDescription, _tmpOffenceShortDescription, _tmpCoordinates_1,
                        _tmpIsOverdue, _tmpMapUrl, _tmpVehicleModel, _tmpVehiclePlate,
                        _tmpStatementDate, _tmpGibddInn, _tmpGibddOktmo, _tmpGibddName,
                        _tmpGibddPhone, _tmpGibddPlace, _tmpGibddCoordinates_1, _tmpFileUrl,
                        _tmpFineStatusRule, _tmpProgress, _tmpClosedByUser, _tmpPaidAnotherWhere,
                        _tmpPhotos, _tmpPhotoRequestAllowed, _tmpDiscountInfo, _tmpOrderId,
                        _tmpDaysLeftToPay, _tmpIsNewFine, _tmpIsOrderFine, _tmpCreationDate,
                        _tmpDeletedByUser, _tmpDeletedDate, _tmpDisputeUrl, _tmpStsId, _tmpLicenseId,
                        _tmpInnId, _tmpDisplayType, _tmpCreatedTime, _tmpLat, _tmpLng);
                _result.add(_item);
            }
            // The return happens inside the try, and the finally still closes the statement before
            // the list reaches the caller.
            return _result;
        } finally {
            // Closing in finally releases the statement whether mapping succeeds or any read or
            // conversion throws.
            _statement.close();
        }
    }
}
