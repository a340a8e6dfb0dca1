/*
 * Loads every fine row whose license_id equals a given id and turns each row into a FineEntity. A
 * caller passes a DatabaseConnection to invoke, which prepares the query, binds the id and
 * resolves every column position by name once. It then steps through the rows, reading nullable
 * columns as null and decoding text-encoded columns through FineEntity's static converters,
 * ProgressConverter, DisplayType.Converter and the photos converter held by the FineDao. The
 * statement is closed in a finally block whether reading succeeds or throws, and the collected
 * list is returned.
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
 * Usable as a Function1 so code that supplies a connection can run it; each call re-runs the
 * query, and the instance holds only the id and the DAO.
 */
public final class FinesByLicenseQuery implements Function1<DatabaseConnection, List<? extends FineEntity>> {
    /**
     * Only its photosConverter is used, to decode the photos column; the other text conversions go
     * through static converters.
     */
    public final FineDao fineConverters;
    /**
     * Matched against the license_id column as the query's single parameter.
     */
    public final long licenseId;

    public FinesByLicenseQuery(long licenseId, FineDao fineDao) {
        this.licenseId = licenseId;
        this.fineConverters = fineDao;
    }

    /**
     * Builds a new ArrayList per call, empty when no row matches; column positions are resolved
     * once before the first step and reused for every row.
     */
    @Override
    public final List<? extends FineEntity> invoke(DatabaseConnection connection) {
        // SELECT * takes the column set from the table, which is why each position below is looked
        // up by name rather than assumed.
        DbStatement statement = connection.prepare("SELECT * FROM fines WHERE license_id = ?");
        ArrayList<FineEntity> fines;
        // Everything that can throw after prepare sits inside the try, so the statement is
        // released even if binding, a lookup or a converter fails.
        try {
            // Parameter positions start at 1, matching the single ? in the query.
            statement.bindLong(1, licenseId);
            // Resolving indices here, outside the loop, makes each row read a plain positional
            // access; adding or renaming a column means updating its lookup and the matching
            // FineEntity argument below.
            int idIndex = StatementUtil.columnIndex(statement, "_id");
            int stsIndex = StatementUtil.columnIndex(statement, "sts");
            int licenseIndex = StatementUtil.columnIndex(statement, "license");
            int innIndex = StatementUtil.columnIndex(statement, "inn");
            int fineStatusIndex = StatementUtil.columnIndex(statement, "fine_status");
            int fineAmountIndex = StatementUtil.columnIndex(statement, "fine_amount");
            int amountToPayIndex = StatementUtil.columnIndex(statement, "amount_to_pay");
            int accrualOriginalAmountIndex = StatementUtil.columnIndex(statement, "accrual_original_amount");
            int ordinanceNumberIndex = StatementUtil.columnIndex(statement, "ordinance_number");
            int offenceDateIndex = StatementUtil.columnIndex(statement, "offence_date");
            int offenceLocationIndex = StatementUtil.columnIndex(statement, "offence_location");
            int offenceTypeIndex = StatementUtil.columnIndex(statement, "offence_type");
            int offenceDescriptionIndex = StatementUtil.columnIndex(statement, "offence_description");
            int offenceShortDescriptionIndex = StatementUtil.columnIndex(statement, "offence_short_description");
            int coordinatesIndex = StatementUtil.columnIndex(statement, "coordinates");
            int isOverdueIndex = StatementUtil.columnIndex(statement, "is_overdue");
            int mapUrlIndex = StatementUtil.columnIndex(statement, "map_url");
            int vehicleModelIndex = StatementUtil.columnIndex(statement, "vehicle_model");
            int vehiclePlateIndex = StatementUtil.columnIndex(statement, "vehicle_plate");
            int statementDateIndex = StatementUtil.columnIndex(statement, "statement_date");
            int gibddInnIndex = StatementUtil.columnIndex(statement, "gibdd_inn");
            int gibddOktmoIndex = StatementUtil.columnIndex(statement, "gibdd_oktmo");
            int gibddNameIndex = StatementUtil.columnIndex(statement, "gibdd_name");
            int gibddPhoneIndex = StatementUtil.columnIndex(statement, "gibdd_phone");
            int gibddPlaceIndex = StatementUtil.columnIndex(statement, "gibdd_place");
            int gibddCoordinatesIndex = StatementUtil.columnIndex(statement, "gibdd_coordinates");
            int fileUrlIndex = StatementUtil.columnIndex(statement, "file_url");
            int fineStatusRuleIndex = StatementUtil.columnIndex(statement, "fine_status_rule");
            int progressIndex = StatementUtil.columnIndex(statement, "progress");
            int closedByUserIndex = StatementUtil.columnIndex(statement, "closed_by_user");
            int paidAnotherWhereIndex = StatementUtil.columnIndex(statement, "paid_another_where");
            int photosIndex = StatementUtil.columnIndex(statement, "photos");
            int photoRequestAllowedIndex = StatementUtil.columnIndex(statement, "photo_request_allowed");
            int discountInfoIndex = StatementUtil.columnIndex(statement, "discount_info");
            int orderIdIndex = StatementUtil.columnIndex(statement, "order_id");
            int daysLeftToPayIndex = StatementUtil.columnIndex(statement, "days_left_to_pay");
            int isNewFineIndex = StatementUtil.columnIndex(statement, "is_new_fine");
            int isOrderFineIndex = StatementUtil.columnIndex(statement, "is_order_fine");
            int creationDateIndex = StatementUtil.columnIndex(statement, "creation_date");
            int deletedByUserIndex = StatementUtil.columnIndex(statement, "deleted_by_user");
            int deletedDateIndex = StatementUtil.columnIndex(statement, "deleted_date");
            int disputeUrlIndex = StatementUtil.columnIndex(statement, "dispute_url");
            int stsIdIndex = StatementUtil.columnIndex(statement, "sts_id");
            int licenseIdIndex = StatementUtil.columnIndex(statement, "license_id");
            int innIdIndex = StatementUtil.columnIndex(statement, "inn_id");
            int displayTypeIndex = StatementUtil.columnIndex(statement, "display_type");
            int createdTimeIndex = StatementUtil.columnIndex(statement, "created_time");
            int latitudeIndex = StatementUtil.columnIndex(statement, "latitude");
            int longitudeIndex = StatementUtil.columnIndex(statement, "longitude");
            // Created only after every lookup succeeds; if no row matches, this empty list is what
            // the method returns.
            fines = new ArrayList<>();
            // Each true from step positions the statement on the next row; false ends the loop
            // after the last row.
            while (statement.step()) {
                long id = statement.getLong(idIndex);
                boolean stsIsNull = statement.isNull(stsIndex);
                // Reset to null for each row and filled only if the longitude column is non-null,
                // so a value never carries over from the previous row.
                Double longitude = null;
                String sts = stsIsNull ? null : statement.getText(stsIndex);
                String license = statement.isNull(licenseIndex) ? null : statement.getText(licenseIndex);
                String inn = statement.isNull(innIndex) ? null : statement.getText(innIndex);
                // fine_status, ordinance_number, the three amounts, progress and the flag columns
                // are read with no null check; the code treats them as always present.
                String fineStatus = statement.getText(fineStatusIndex);
                long fineAmount = statement.getLong(fineAmountIndex);
                long amountToPay = statement.getLong(amountToPayIndex);
                long accrualOriginalAmount = statement.getLong(accrualOriginalAmountIndex);
                String ordinanceNumber = statement.getText(ordinanceNumberIndex);
                // Nullable integer columns are boxed to Long so SQL NULL stays distinct from 0,
                // e.g. a missing offence date becomes null rather than 0.
                Long offenceDate = statement.isNull(offenceDateIndex) ? null : Long.valueOf(statement.getLong(offenceDateIndex));
                String offenceLocation = statement.isNull(offenceLocationIndex) ? null : statement.getText(offenceLocationIndex);
                String offenceType = statement.isNull(offenceTypeIndex) ? null : statement.getText(offenceTypeIndex);
                String offenceDescription = statement.isNull(offenceDescriptionIndex) ? null : statement.getText(offenceDescriptionIndex);
                String offenceShortDescription;
                if (statement.isNull(offenceShortDescriptionIndex)) {
                    offenceShortDescription = null;
                } else {
                    offenceShortDescription = statement.getText(offenceShortDescriptionIndex);
                }
                // Coordinates are stored as text and parsed by the static LatLng converter; a NULL
                // column passes null into it, and whatever it returns goes to the entity.
                LatLng coordinates = FineEntity.LatLngConverter.toLatLng(statement.isNull(coordinatesIndex) ? null : statement.getText(coordinatesIndex));
                // Booleans are stored as integers: the value is narrowed to int and any nonzero
                // result means true, so 1 gives true and 0 gives false.
                boolean isOverdue = (int) statement.getLong(isOverdueIndex) != 0;
                String mapUrl = statement.isNull(mapUrlIndex) ? null : statement.getText(mapUrlIndex);
                String vehicleModel = statement.isNull(vehicleModelIndex) ? null : statement.getText(vehicleModelIndex);
                String vehiclePlate = statement.isNull(vehiclePlateIndex) ? null : statement.getText(vehiclePlateIndex);
                Long statementDate = statement.isNull(statementDateIndex) ? null : Long.valueOf(statement.getLong(statementDateIndex));
                String gibddInn = statement.isNull(gibddInnIndex) ? null : statement.getText(gibddInnIndex);
                String gibddOktmo = statement.isNull(gibddOktmoIndex) ? null : statement.getText(gibddOktmoIndex);
                String gibddName = statement.isNull(gibddNameIndex) ? null : statement.getText(gibddNameIndex);
                String gibddPhone = statement.isNull(gibddPhoneIndex) ? null : statement.getText(gibddPhoneIndex);
                String gibddPlace = statement.isNull(gibddPlaceIndex) ? null : statement.getText(gibddPlaceIndex);
                LatLng gibddCoordinates = FineEntity.LatLngConverter.toLatLng(statement.isNull(gibddCoordinatesIndex) ? null : statement.getText(gibddCoordinatesIndex));
                String fileUrl = statement.isNull(fileUrlIndex) ? null : statement.getText(fileUrlIndex);
                String fineStatusRule = statement.isNull(fineStatusRuleIndex) ? null : statement.getText(fineStatusRuleIndex);
                List progress = ProgressConverter.toList(statement.getText(progressIndex));
                boolean closedByUser = (int) statement.getLong(closedByUserIndex) != 0;
                boolean paidAnotherWhere = (int) statement.getLong(paidAnotherWhereIndex) != 0;
                String photosValue = statement.isNull(photosIndex) ? null : statement.getText(photosIndex);
                // Unlike the other converters, this one is an instance member of the DAO passed to
                // the constructor.
                List<String> photos = fineConverters.photosConverter.toList(photosValue);
                boolean photoRequestAllowed = (int) statement.getLong(photoRequestAllowedIndex) != 0;
                String discountInfoValue = statement.isNull(discountInfoIndex) ? null : statement.getText(discountInfoIndex);
                // Discount info is kept as encoded text and decoded by a static converter, with
                // null passed in when the column is NULL.
                DiscountInfo discountInfo = FineEntity.DiscountInfoConverter.toDiscountInfo(discountInfoValue);
                Long orderId = statement.isNull(orderIdIndex) ? null : Long.valueOf(statement.getLong(orderIdIndex));
                int daysLeftToPay = (int) statement.getLong(daysLeftToPayIndex);
                boolean isNewFine = (int) statement.getLong(isNewFineIndex) != 0;
                boolean isOrderFine = (int) statement.getLong(isOrderFineIndex) != 0;
                Long creationDate = statement.isNull(creationDateIndex) ? null : Long.valueOf(statement.getLong(creationDateIndex));
                boolean deletedByUser = (int) statement.getLong(deletedByUserIndex) != 0;
                Long deletedDate = statement.isNull(deletedDateIndex) ? null : Long.valueOf(statement.getLong(deletedDateIndex));
                String disputeUrl = statement.isNull(disputeUrlIndex) ? null : statement.getText(disputeUrlIndex);
                Long stsId = statement.isNull(stsIdIndex) ? null : Long.valueOf(statement.getLong(stsIdIndex));
                // Named apart from the licenseId field; because of the WHERE clause it equals that
                // field on every returned row.
                Long fineLicenseId = statement.isNull(licenseIdIndex) ? null : Long.valueOf(statement.getLong(licenseIdIndex));
                Long innId = statement.isNull(innIdIndex) ? null : Long.valueOf(statement.getLong(innIdIndex));
                String displayTypeValue = statement.isNull(displayTypeIndex) ? null : statement.getText(displayTypeIndex);
                // The stored text is mapped to a DisplayType by DisplayType.Converter; a NULL
                // column passes null to it.
                DisplayType displayType = DisplayType.Converter.fromValue(displayTypeValue);
                Long createdTime = statement.isNull(createdTimeIndex) ? null : Long.valueOf(statement.getLong(createdTimeIndex));
                // Latitude and longitude are both nullable doubles; longitude uses the pre-set
                // null and an if, with the same effect as this ternary.
                Double latitude = statement.isNull(latitudeIndex) ? null : Double.valueOf(statement.getDouble(latitudeIndex));
                if (!statement.isNull(longitudeIndex)) {
                    longitude = statement.getDouble(longitudeIndex);
                }
                // FineEntity takes its values by position, so this argument order must match its
                // constructor exactly; swapping two same-typed arguments, such as two Long dates,
                // would still compile but store wrong data.
                fines.add(new FineEntity(id, sts, license, inn, fineStatus, fineAmount, amountToPay, accrualOriginalAmount,
                        ordinanceNumber, offenceDate, offenceLocation, offenceType, offenceDescription, offenceShortDescription,
                        coordinates, isOverdue, mapUrl, vehicleModel, vehiclePlate, statementDate, gibddInn, gibddOktmo,
                        gibddName, gibddPhone, gibddPlace, gibddCoordinates, fileUrl, fineStatusRule, progress, closedByUser,
                        paidAnotherWhere, photos, photoRequestAllowed, discountInfo, orderId, daysLeftToPay, isNewFine,
                        isOrderFine, creationDate, deletedByUser, deletedDate, disputeUrl, stsId, fineLicenseId, innId,
                        displayType, createdTime, latitude, longitude));
            }
        } finally {
            // Runs on success and on any exception, so the prepared statement is never left open.
            statement.close();
        }
        // Holds one FineEntity per row in the order the database returned them; the query has no
        // ORDER BY, so that order is not fixed.
        return fines;
    }
}
