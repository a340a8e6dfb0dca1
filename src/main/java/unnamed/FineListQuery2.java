/*
 * Runs a SQL query on a database connection and turns each result row into a FineEntity. The
 * caller passes the connection to invoke. The query text is compiled, every id from the list is
 * bound in order, column positions are looked up by name once, and each row is then read into
 * local values and handed to the FineEntity constructor. Some columns are decoded through
 * converters: coordinates, discount info, display type, progress and photos. Photos go through the
 * DAO held in the converters field. The statement is closed in a finally block whether mapping
 * succeeds or throws.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.database.fine.FineDao;
import ru.syredex.android.common.database.fine.FineEntity;
import ru.syredex.android.common.entities.DiscountInfo;
import ru.syredex.android.common.entities.DisplayType;

public final class FineListQuery2 implements Function1 {
    /**
     * SQL text compiled again on every invoke. Its positional parameters are filled from ids in
     * list order, starting at position 1.
     */
    public final String query;
    /**
     * Parameter values. Each element must be a Number, since it is cast and bound as a long.
     */
    public final List ids;
    /**
     * Supplies photosConverter, which turns the stored photos text into a list of strings.
     */
    public final FineDao converters;

    /**
     * Stores the three references as given; nothing is copied or checked here.
     */
    public FineListQuery2(String query, List ids, FineDao converters) {
        this.query = query;
        this.ids = ids;
        this.converters = converters;
    }

    /**
     * Expects a DatabaseConnection as its argument and returns an ArrayList of FineEntity, which
     * is empty when the query yields no rows. Each call compiles its own statement, so one
     * instance can be invoked repeatedly.
     */
    @Override
    public final Object invoke(Object obj) {
        FineDao fineDao = this.converters;
        DatabaseConnection connection = (DatabaseConnection) obj;
        String sql = this.query;

        // Compiled before the try block, so if compiling fails there is no statement to close.
        SqliteStatement statement = connection.compileStatement(sql);

        try {
            List ids = this.ids;
            // Parameter positions are 1-based: for ids [5, 9], 5 is bound to position 1 and 9 to
            // position 2.
            int i = 1;
            Iterator iterator = ids.iterator();
            while (iterator.hasNext()) {
                Object id = iterator.next();
                // A Long, an Integer or any other Number is accepted. A non-Number element throws
                // ClassCastException.
                statement.bindLong(i++, ((Number) id).longValue());
            }

            // Every column index is resolved once by name before stepping. The per-row reads then
            // use plain integer positions and do not depend on the column order the query
            // produces.
            int idIndex = ColumnIndexResolver.requireColumnIndex(statement, "_id");
            int stsIndex = ColumnIndexResolver.requireColumnIndex(statement, "sts");
            int license = ColumnIndexResolver.requireColumnIndex(statement, "license");
            int inn = ColumnIndexResolver.requireColumnIndex(statement, "inn");
            int fineStatusIndex = ColumnIndexResolver.requireColumnIndex(statement, "fine_status");
            int fineAmountIndex = ColumnIndexResolver.requireColumnIndex(statement, "fine_amount");
            int amountToPayIndex = ColumnIndexResolver.requireColumnIndex(statement, "amount_to_pay");
            int accrualOriginalAmountIndex = ColumnIndexResolver.requireColumnIndex(statement, "accrual_original_amount");
            int ordinanceNumberIndex = ColumnIndexResolver.requireColumnIndex(statement, "ordinance_number");
            int offenceDate = ColumnIndexResolver.requireColumnIndex(statement, "offence_date");
            int offenceLocation = ColumnIndexResolver.requireColumnIndex(statement, "offence_location");
            int offenceType = ColumnIndexResolver.requireColumnIndex(statement, "offence_type");
            int offenceDescription = ColumnIndexResolver.requireColumnIndex(statement, "offence_description");
            int offenceShortDescription = ColumnIndexResolver.requireColumnIndex(statement, "offence_short_description");
            int coordinates = ColumnIndexResolver.requireColumnIndex(statement, "coordinates");
            int overdue = ColumnIndexResolver.requireColumnIndex(statement, "is_overdue");
            int mapUrl = ColumnIndexResolver.requireColumnIndex(statement, "map_url");
            int vehicleModel = ColumnIndexResolver.requireColumnIndex(statement, "vehicle_model");
            int vehiclePlate = ColumnIndexResolver.requireColumnIndex(statement, "vehicle_plate");
            int statementDate = ColumnIndexResolver.requireColumnIndex(statement, "statement_date");
            int gibddInn = ColumnIndexResolver.requireColumnIndex(statement, "gibdd_inn");
            int gibddOktmo = ColumnIndexResolver.requireColumnIndex(statement, "gibdd_oktmo");
            int gibddName = ColumnIndexResolver.requireColumnIndex(statement, "gibdd_name");
            int gibddPhone = ColumnIndexResolver.requireColumnIndex(statement, "gibdd_phone");
            int gibddPlace = ColumnIndexResolver.requireColumnIndex(statement, "gibdd_place");
            int gibddCoordinates = ColumnIndexResolver.requireColumnIndex(statement, "gibdd_coordinates");
            int fileUrl = ColumnIndexResolver.requireColumnIndex(statement, "file_url");
            int fineStatusRule = ColumnIndexResolver.requireColumnIndex(statement, "fine_status_rule");
            int progress = ColumnIndexResolver.requireColumnIndex(statement, "progress");
            int closedByUser = ColumnIndexResolver.requireColumnIndex(statement, "closed_by_user");
            int paidAnotherWhere = ColumnIndexResolver.requireColumnIndex(statement, "paid_another_where");
            int photos = ColumnIndexResolver.requireColumnIndex(statement, "photos");
            int photoRequestAllowed = ColumnIndexResolver.requireColumnIndex(statement, "photo_request_allowed");
            int discountInfo = ColumnIndexResolver.requireColumnIndex(statement, "discount_info");
            int orderId = ColumnIndexResolver.requireColumnIndex(statement, "order_id");
            int daysLeftToPay = ColumnIndexResolver.requireColumnIndex(statement, "days_left_to_pay");
            int isNewFine = ColumnIndexResolver.requireColumnIndex(statement, "is_new_fine");
            int isOrderFine = ColumnIndexResolver.requireColumnIndex(statement, "is_order_fine");
            int creationDate = ColumnIndexResolver.requireColumnIndex(statement, "creation_date");
            int deletedByUser = ColumnIndexResolver.requireColumnIndex(statement, "deleted_by_user");
            int deletedDate = ColumnIndexResolver.requireColumnIndex(statement, "deleted_date");
            int disputeUrl = ColumnIndexResolver.requireColumnIndex(statement, "dispute_url");
            int stsId = ColumnIndexResolver.requireColumnIndex(statement, "sts_id");
            int licenseId = ColumnIndexResolver.requireColumnIndex(statement, "license_id");
            int innId = ColumnIndexResolver.requireColumnIndex(statement, "inn_id");
            int displayType = ColumnIndexResolver.requireColumnIndex(statement, "display_type");
            int createdTime = ColumnIndexResolver.requireColumnIndex(statement, "created_time");
            int latitude = ColumnIndexResolver.requireColumnIndex(statement, "latitude");
            int longitude = ColumnIndexResolver.requireColumnIndex(statement, "longitude");

            // Rows are appended in the order the statement returns them.
            ArrayList<FineEntity> items = new ArrayList();
            // step advances to the next row and returns false after the last one, which ends the
            // loop.
            while (statement.step()) {
                // Some columns are read directly with no isNull check: _id, fine_status, the three
                // amounts, ordinance_number, progress, the flag columns and days_left_to_pay.
                // Every other column maps SQL NULL to Java null before reading.
                long id = statement.getLong(idIndex);
                String sts = statement.isNull(stsIndex) ? null : statement.getString(stsIndex);
                String licenseNumber = statement.isNull(license) ? null : statement.getString(license);
                String innNumber = statement.isNull(inn) ? null : statement.getString(inn);
                String fineStatus = statement.getString(fineStatusIndex);
                long fineAmount = statement.getLong(fineAmountIndex);
                long amountToPay = statement.getLong(amountToPayIndex);
                long accrualOriginalAmount = statement.getLong(accrualOriginalAmountIndex);
                String ordinanceNumber = statement.getString(ordinanceNumberIndex);
                // Nullable numeric columns are boxed with Long.valueOf, so a NULL stays distinct
                // from 0.
                Long offenceDateValue = statement.isNull(offenceDate) ? null : Long.valueOf(statement.getLong(offenceDate));
                String offenceLocationValue = statement.isNull(offenceLocation) ? null : statement.getString(offenceLocation);
                String offenceTypeValue = statement.isNull(offenceType) ? null : statement.getString(offenceType);
                String offenceDescriptionValue = statement.isNull(offenceDescription) ? null : statement.getString(offenceDescription);
                String offenceShortDescriptionValue = statement.isNull(offenceShortDescription) ? null : statement.getString(offenceShortDescription);
                // The raw coordinates text, or null, is passed to LatLngConverter. The
                // gibdd_coordinates column below is decoded the same way.
                LatLng latLng = FineEntity.LatLngConverter.fromString(statement.isNull(coordinates) ? null : statement.getString(coordinates));
                // Integer columns used as flags become true for any non-zero value, so 1 and 2
                // both read as true and only 0 reads as false.
                boolean isOverdue = ((int) statement.getLong(overdue)) != 0;
                String mapUrlValue = statement.isNull(mapUrl) ? null : statement.getString(mapUrl);
                String vehicleModelValue = statement.isNull(vehicleModel) ? null : statement.getString(vehicleModel);
                String vehiclePlateValue = statement.isNull(vehiclePlate) ? null : statement.getString(vehiclePlate);
                Long statementDateValue = statement.isNull(statementDate) ? null : Long.valueOf(statement.getLong(statementDate));
                String gibdd_inn = statement.isNull(gibddInn) ? null : statement.getString(gibddInn);
                String gibdd_oktmo = statement.isNull(gibddOktmo) ? null : statement.getString(gibddOktmo);
                String gibdd_name = statement.isNull(gibddName) ? null : statement.getString(gibddName);
                String gibdd_phone = statement.isNull(gibddPhone) ? null : statement.getString(gibddPhone);
                String gibdd_place = statement.isNull(gibddPlace) ? null : statement.getString(gibddPlace);
                LatLng gibddLatLng = FineEntity.LatLngConverter.fromString(statement.isNull(gibddCoordinates) ? null : statement.getString(gibddCoordinates));
                String file_url = statement.isNull(fileUrl) ? null : statement.getString(fileUrl);
                String fine_status_rule = statement.isNull(fineStatusRule) ? null : statement.getString(fineStatusRule);
                // progress is read with no null check and parsed into a list by StringListParser.
                List progressList = StringListParser.parse(statement.getString(progress));
                boolean closedByUserValue = ((int) statement.getLong(closedByUser)) != 0;
                boolean paidAnotherWhereValue = ((int) statement.getLong(paidAnotherWhere)) != 0;
                String photosValue = statement.isNull(photos) ? null : statement.getString(photos);
                // Photos go through the DAO's converter rather than a static one, which is why the
                // converters field is needed.
                List<String> photosList = fineDao.photosConverter.toList(photosValue);
                boolean photoRequestAllowedValue = ((int) statement.getLong(photoRequestAllowed)) != 0;
                String discountInfoJson = statement.isNull(discountInfo) ? null : statement.getString(discountInfo);
                // The discount_info text, or null, is decoded into a DiscountInfo by the entity's
                // converter.
                DiscountInfo discountInfoValue = FineEntity.DiscountInfoConverter.fromString(discountInfoJson);
                Long orderIdValue = statement.isNull(orderId) ? null : Long.valueOf(statement.getLong(orderId));
                // The stored long is narrowed to int to match the constructor parameter.
                int daysLeftToPayValue = (int) statement.getLong(daysLeftToPay);
                boolean isNewFineValue = ((int) statement.getLong(isNewFine)) != 0;
                boolean isOrderFineValue = ((int) statement.getLong(isOrderFine)) != 0;
                Long creationDateValue = statement.isNull(creationDate) ? null : Long.valueOf(statement.getLong(creationDate));
                boolean isUserDeletedValue = ((int) statement.getLong(deletedByUser)) != 0;
                Long deletedDateValue = statement.isNull(deletedDate) ? null : Long.valueOf(statement.getLong(deletedDate));
                String disputeUrlValue = statement.isNull(disputeUrl) ? null : statement.getString(disputeUrl);
                Long stsIdValue = statement.isNull(stsId) ? null : Long.valueOf(statement.getLong(stsId));
                Long licenseIdValue = statement.isNull(licenseId) ? null : Long.valueOf(statement.getLong(licenseId));
                Long innIdValue = statement.isNull(innId) ? null : Long.valueOf(statement.getLong(innId));
                String displayTypeRaw = statement.isNull(displayType) ? null : statement.getString(displayType);
                // The raw display_type text, or null, is mapped to a DisplayType by the
                // companion's fromValue.
                DisplayType displayTypeValue = DisplayType.Companion.fromValue(displayTypeRaw);
                Long createdTimeValue = statement.isNull(createdTime) ? null : Long.valueOf(statement.getLong(createdTime));
                // Latitude and longitude are separate columns read as boxed doubles, independent
                // of the coordinates text decoded above.
                Double latitudeValue = statement.isNull(latitude) ? null : Double.valueOf(statement.getDouble(latitude));
                Double longitudeValue = statement.isNull(longitude) ? null : Double.valueOf(statement.getDouble(longitude));

                // Arguments follow the constructor's parameter order. Many neighbours share a
                // type, so swapping two of them would still compile; any added column must be
                // placed to match the constructor.
                FineEntity fineEntity = new FineEntity(id, sts, licenseNumber, innNumber, fineStatus, fineAmount, amountToPay, accrualOriginalAmount,
                        ordinanceNumber, offenceDateValue, offenceLocationValue, offenceTypeValue, offenceDescriptionValue,
                        offenceShortDescriptionValue, latLng, isOverdue, mapUrlValue, vehicleModelValue, vehiclePlateValue,
                        statementDateValue, gibdd_inn, gibdd_oktmo, gibdd_name, gibdd_phone, gibdd_place, gibddLatLng, file_url,
                        fine_status_rule, progressList, closedByUserValue, paidAnotherWhereValue, photosList, photoRequestAllowedValue,
                        discountInfoValue, orderIdValue, daysLeftToPayValue, isNewFineValue, isOrderFineValue, creationDateValue, isUserDeletedValue,
                        deletedDateValue, disputeUrlValue, stsIdValue, licenseIdValue, innIdValue, displayTypeValue, createdTimeValue, latitudeValue, longitudeValue);
                items.add(fineEntity);
            }
            // The list is returned from inside the try block, so the finally block closes the
            // statement after all rows are collected.
            return items;
        } finally {
            // Runs on success and on any exception from binding, column lookup or row mapping.
            statement.close();
        }
    }
}
