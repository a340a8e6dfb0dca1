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
 * Reads every row of the fines table into {@link FineEntity} objects.
 */
public final class FineListReader implements Function1 {
    /**
     * Supplies the photos converter used to decode each row's photos column.
     */
    public final FineDao fineDao;

    public FineListReader(FineDao fineDao) {
        this.fineDao = fineDao;
    }

    /**
     * Reads every row of the fines table into a list; with no rows the list is empty, never null.
     */
    @Override
    public final Object invoke(Object connection) {
        FineDao dao = this.fineDao;
        // The statement is closed in the finally block even when a column lookup or a row read
        // throws.
        DbStatement statement = ((DbConnection) connection).prepare("SELECT * FROM fines");
        ArrayList<FineEntity> list;
        try {
            // Every index is resolved by name once before the loop, so the rows do not depend on
            // the column order that SELECT * returns.
            int idIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "_id");
            int stsIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "sts");
            int licenseIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "license");
            int innIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "inn");
            int fineStatusIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "fine_status");
            int fineAmountIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "fine_amount");
            int amountToPayIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "amount_to_pay");
            int accrualOriginalAmountIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "accrual_original_amount");
            int ordinanceNumberIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "ordinance_number");
            int offenceDateIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "offence_date");
            int offenceLocationIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "offence_location");
            int offenceTypeIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "offence_type");
            int offenceDescriptionIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "offence_description");
            int offenceShortDescriptionIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "offence_short_description");
            int coordinatesIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "coordinates");
            int isOverdueIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "is_overdue");
            int mapUrlIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "map_url");
            int vehicleModelIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "vehicle_model");
            int vehiclePlateIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "vehicle_plate");
            int statementDateIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "statement_date");
            int gibddInnIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "gibdd_inn");
            int gibddOktmoIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "gibdd_oktmo");
            int gibddNameIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "gibdd_name");
            int gibddPhoneIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "gibdd_phone");
            int gibddPlaceIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "gibdd_place");
            int gibddCoordinatesIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "gibdd_coordinates");
            int fileUrlIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "file_url");
            int fineStatusRuleIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "fine_status_rule");
            int progressIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "progress");
            int closedByUserIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "closed_by_user");
            int paidAnotherWhereIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "paid_another_where");
            int photosIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "photos");
            int photoRequestAllowedIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "photo_request_allowed");
            int discountInfoIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "discount_info");
            int orderIdIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "order_id");
            int daysLeftToPayIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "days_left_to_pay");
            int isNewFineIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "is_new_fine");
            int isOrderFineIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "is_order_fine");
            int creationDateIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "creation_date");
            int deletedByUserIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "deleted_by_user");
            int deletedDateIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "deleted_date");
            int disputeUrlIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "dispute_url");
            int stsIdIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "sts_id");
            int licenseIdIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "license_id");
            int innIdIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "inn_id");
            int displayTypeIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "display_type");
            int createdTimeIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "created_time");
            int latitudeIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "latitude");
            int longitudeIndex = ColumnIndexResolver.getColumnIndexOrThrow(statement, "longitude");
            // The list is created only after all column indices are resolved, so a failed lookup
            // stops the read before any row is read.
            list = new ArrayList<>();
            while (statement.step()) {
                // The id, fine status, ordinance number, amounts, progress and the flag columns
                // are read without a null check, so they are treated as non-null.
                long id = statement.getLong(idIndex);
                String sts = statement.isNull(stsIndex) ? null : statement.getText(stsIndex);
                String license = statement.isNull(licenseIndex) ? null : statement.getText(licenseIndex);
                String inn = statement.isNull(innIndex) ? null : statement.getText(innIndex);
                String fineStatus = statement.getText(fineStatusIndex);
                long fineAmount = statement.getLong(fineAmountIndex);
                long amountToPay = statement.getLong(amountToPayIndex);
                long accrualOriginalAmount = statement.getLong(accrualOriginalAmountIndex);
                String ordinanceNumber = statement.getText(ordinanceNumberIndex);
                Long offenceDate = statement.isNull(offenceDateIndex) ? null : Long.valueOf(statement.getLong(offenceDateIndex));
                String offenceLocation = statement.isNull(offenceLocationIndex) ? null : statement.getText(offenceLocationIndex);
                String offenceType = statement.isNull(offenceTypeIndex) ? null : statement.getText(offenceTypeIndex);
                String offenceDescription = statement.isNull(offenceDescriptionIndex) ? null : statement.getText(offenceDescriptionIndex);
                String offenceShortDescription = statement.isNull(offenceShortDescriptionIndex) ? null : statement.getText(offenceShortDescriptionIndex);
                // A NULL coordinates column is passed to the converter as null rather than
                // skipped; the same holds for gibdd coordinates.
                LatLng coordinates = FineEntity.LatLngConverter.fromString(statement.isNull(coordinatesIndex) ? null : statement.getText(coordinatesIndex));
                // Flags are stored as integers and any non-zero value means true. The long is cast
                // to int first, so only the low 32 bits count: 4294967296 reads as false.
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
                LatLng gibddCoordinates = FineEntity.LatLngConverter.fromString(statement.isNull(gibddCoordinatesIndex) ? null : statement.getText(gibddCoordinatesIndex));
                String fileUrl = statement.isNull(fileUrlIndex) ? null : statement.getText(fileUrlIndex);
                String fineStatusRule = statement.isNull(fineStatusRuleIndex) ? null : statement.getText(fineStatusRuleIndex);
                // The progress text goes straight to PayStatusCache with no null check.
                List progress = PayStatusCache.readPayStatuses(statement.getText(progressIndex));
                boolean closedByUser = (int) statement.getLong(closedByUserIndex) != 0;
                boolean paidAnotherWhere = (int) statement.getLong(paidAnotherWhereIndex) != 0;
                String photosText = statement.isNull(photosIndex) ? null : statement.getText(photosIndex);
                // Photos are decoded by the converter on the dao, so this reader depends on that
                // dao's converter.
                List<String> photos = dao.photosConverter.fromString(photosText);
                boolean photoRequestAllowed = (int) statement.getLong(photoRequestAllowedIndex) != 0;
                String discountInfoText = statement.isNull(discountInfoIndex) ? null : statement.getText(discountInfoIndex);
                DiscountInfo discountInfo = FineEntity.DiscountInfoConverter.fromString(discountInfoText);
                Long orderId = statement.isNull(orderIdIndex) ? null : Long.valueOf(statement.getLong(orderIdIndex));
                // Narrowed from long to int, so only the low 32 bits are kept.
                int daysLeftToPay = (int) statement.getLong(daysLeftToPayIndex);
                boolean isNewFine = (int) statement.getLong(isNewFineIndex) != 0;
                boolean isOrderFine = (int) statement.getLong(isOrderFineIndex) != 0;
                Long creationDate = statement.isNull(creationDateIndex) ? null : Long.valueOf(statement.getLong(creationDateIndex));
                boolean deletedByUser = (int) statement.getLong(deletedByUserIndex) != 0;
                Long deletedDate = statement.isNull(deletedDateIndex) ? null : Long.valueOf(statement.getLong(deletedDateIndex));
                String disputeUrl = statement.isNull(disputeUrlIndex) ? null : statement.getText(disputeUrlIndex);
                Long stsId = statement.isNull(stsIdIndex) ? null : Long.valueOf(statement.getLong(stsIdIndex));
                Long licenseId = statement.isNull(licenseIdIndex) ? null : Long.valueOf(statement.getLong(licenseIdIndex));
                Long innId = statement.isNull(innIdIndex) ? null : Long.valueOf(statement.getLong(innIdIndex));
                String displayTypeText = statement.isNull(displayTypeIndex) ? null : statement.getText(displayTypeIndex);
                // The lookup receives null when the display_type column is NULL.
                DisplayType displayType = DisplayType.Lookup.fromValue(displayTypeText);
                Long createdTime = statement.isNull(createdTimeIndex) ? null : Long.valueOf(statement.getLong(createdTimeIndex));
                Double latitude = statement.isNull(latitudeIndex) ? null : Double.valueOf(statement.getDouble(latitudeIndex));
                // Like latitude, longitude stays null when the column is NULL.
                Double longitude = null;
                if (!statement.isNull(longitudeIndex)) {
                    longitude = statement.getDouble(longitudeIndex);
                }
                // Arguments must follow the FineEntity constructor order exactly; many neighbours
                // share a type (String, Long, boolean), so a swap would still compile.
                list.add(new FineEntity(id, sts, license, inn, fineStatus, fineAmount, amountToPay, accrualOriginalAmount,
                        ordinanceNumber, offenceDate, offenceLocation, offenceType, offenceDescription,
                        offenceShortDescription, coordinates, isOverdue, mapUrl, vehicleModel, vehiclePlate,
                        statementDate, gibddInn, gibddOktmo, gibddName, gibddPhone, gibddPlace, gibddCoordinates,
                        fileUrl, fineStatusRule, progress, closedByUser, paidAnotherWhere, photos,
                        photoRequestAllowed, discountInfo, orderId, daysLeftToPay, isNewFine, isOrderFine,
                        creationDate, deletedByUser, deletedDate, disputeUrl, stsId, licenseId, innId, displayType,
                        createdTime, latitude, longitude));
            }
        } finally {
            statement.close();
        }
        // Reached only when no exception was thrown, so the list is always assigned here.
        return list;
    }
}
