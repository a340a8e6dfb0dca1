/*
 * Maps the rows of the fines table to FineEntity objects over a SQLite connection. invoke prepares
 * a query for all rows, hands row mapping to read, and closes the statement in a finally block so
 * it is released even when reading throws. read resolves each column index by name once, then
 * steps through the rows. Along the way it turns SQL NULLs into Java nulls and integer flags into
 * booleans. It also turns text columns into coordinates, photo lists, discount info, pay statuses
 * and display types through converters.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.database.fine.FineRepositoryImpl;
import ru.syredex.android.common.database.fine.FineEntity;
import ru.syredex.android.common.entities.DiscountInfo;
import ru.syredex.android.common.entities.DisplayType;

/**
 * Reads every row of the fines table into {@link FineEntity} objects.
 */
public final class FineListReader implements Function1 {
    /**
     * Source of the photos converter that invoke passes to read; nothing else in this class uses
     * it.
     */
    public final FineRepositoryImpl fineDao;

    public FineListReader(FineRepositoryImpl fineDao) {
        this.fineDao = fineDao;
    }

    @Override
    public final Object invoke(Object connection) {
        FineRepositoryImpl dao = this.fineDao;
        // The statement is prepared outside the try block, so a failed prepare leaves nothing to
        // close.
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM fines");
        ArrayList<FineEntity> list;
        try {
            // An exception from read still runs the finally block below, so the statement is
            // closed before the exception propagates.
            list = read(statement, dao.photosConverter);
        } finally {
            statement.close();
        }
        return list;
    }

    /** Reads the rows of a statement over fines; the DAO's queries share it. */
    public static ArrayList<FineEntity> read(SQLiteStatement statement, FineEntity.PhotosConverter photosConverter) {
        // Every index is looked up by column name before the first step, so the mapping does not
        // depend on the column order of the query. A missing column throws here, before any row is
        // read or any entity is built.
        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
        int stsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sts");
        int licenseIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "license");
        int innIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "inn");
        int fineStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fine_status");
        int fineAmountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fine_amount");
        int amountToPayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "amount_to_pay");
        int accrualOriginalAmountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accrual_original_amount");
        int ordinanceNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ordinance_number");
        int offenceDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "offence_date");
        int offenceLocationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "offence_location");
        int offenceTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "offence_type");
        int offenceDescriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "offence_description");
        int offenceShortDescriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "offence_short_description");
        int coordinatesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "coordinates");
        int isOverdueIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_overdue");
        int mapUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "map_url");
        int vehicleModelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_model");
        int vehiclePlateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_plate");
        int statementDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "statement_date");
        int gibddInnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gibdd_inn");
        int gibddOktmoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gibdd_oktmo");
        int gibddNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gibdd_name");
        int gibddPhoneIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gibdd_phone");
        int gibddPlaceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gibdd_place");
        int gibddCoordinatesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gibdd_coordinates");
        int fileUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_url");
        int fineStatusRuleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fine_status_rule");
        int progressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "progress");
        int closedByUserIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "closed_by_user");
        int paidAnotherWhereIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "paid_another_where");
        int photosIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "photos");
        int photoRequestAllowedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "photo_request_allowed");
        int discountInfoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "discount_info");
        int orderIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "order_id");
        int daysLeftToPayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "days_left_to_pay");
        int isNewFineIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_new_fine");
        int isOrderFineIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_order_fine");
        int creationDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "creation_date");
        int deletedByUserIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_by_user");
        int deletedDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted_date");
        int disputeUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dispute_url");
        int stsIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sts_id");
        int licenseIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "license_id");
        int innIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "inn_id");
        int displayTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "display_type");
        int createdTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_time");
        int latitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "latitude");
        int longitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "longitude");
        // Stays empty when the statement yields no rows, so the method returns an empty list,
        // never null.
        ArrayList<FineEntity> list = new ArrayList<>();
        // Each call to step advances one row and returns false once the rows run out, which ends
        // the loop.
        while (statement.step()) {
            long id = statement.getLong(idIndex);
            // Nullable text columns are tested with isNull first, so a SQL NULL becomes a Java
            // null rather than being read as text.
            String sts = statement.isNull(stsIndex) ? null : statement.getText(stsIndex);
            String license = statement.isNull(licenseIndex) ? null : statement.getText(licenseIndex);
            String inn = statement.isNull(innIndex) ? null : statement.getText(innIndex);
            // fine_status and ordinance_number are read without an isNull check, unlike the
            // nullable text columns around them.
            String fineStatus = statement.getText(fineStatusIndex);
            // Amounts are read as raw longs; no scaling or unit conversion is applied here.
            long fineAmount = statement.getLong(fineAmountIndex);
            long amountToPay = statement.getLong(amountToPayIndex);
            long accrualOriginalAmount = statement.getLong(accrualOriginalAmountIndex);
            String ordinanceNumber = statement.getText(ordinanceNumberIndex);
            // Nullable integer columns are boxed as Long, so a SQL NULL stays distinct from a
            // stored 0.
            Long offenceDate = statement.isNull(offenceDateIndex) ? null : Long.valueOf(statement.getLong(offenceDateIndex));
            String offenceLocation = statement.isNull(offenceLocationIndex) ? null : statement.getText(offenceLocationIndex);
            String offenceType = statement.isNull(offenceTypeIndex) ? null : statement.getText(offenceTypeIndex);
            String offenceDescription = statement.isNull(offenceDescriptionIndex) ? null : statement.getText(offenceDescriptionIndex);
            String offenceShortDescription = statement.isNull(offenceShortDescriptionIndex) ? null : statement.getText(offenceShortDescriptionIndex);
            // Coordinates are stored as text, and the shared converter turns them into a LatLng. A
            // NULL column hands the converter null.
            LatLng coordinates = FineEntity.LatLngConverter.INSTANCE.fromString(statement.isNull(coordinatesIndex) ? null : statement.getText(coordinatesIndex));
            // Flags are stored as integers and read as true for any nonzero value. For example, 1
            // or 2 give true and 0 gives false.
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
            LatLng gibddCoordinates = FineEntity.LatLngConverter.INSTANCE.fromString(statement.isNull(gibddCoordinatesIndex) ? null : statement.getText(gibddCoordinatesIndex));
            String fileUrl = statement.isNull(fileUrlIndex) ? null : statement.getText(fileUrlIndex);
            String fineStatusRule = statement.isNull(fineStatusRuleIndex) ? null : statement.getText(fineStatusRuleIndex);
            // progress is read without an isNull check, and its text is parsed into a list of pay
            // statuses by PayStatusCache.
            List progress = PayStatusCache.readPayStatuses(statement.getText(progressIndex));
            boolean closedByUser = (int) statement.getLong(closedByUserIndex) != 0;
            boolean paidAnotherWhere = (int) statement.getLong(paidAnotherWhereIndex) != 0;
            String photosText = statement.isNull(photosIndex) ? null : statement.getText(photosIndex);
            // Unlike the other converters, the photos converter is the instance passed into read,
            // not a shared singleton.
            List<String> photos = photosConverter.fromString(photosText);
            boolean photoRequestAllowed = (int) statement.getLong(photoRequestAllowedIndex) != 0;
            String discountInfoText = statement.isNull(discountInfoIndex) ? null : statement.getText(discountInfoIndex);
            // Discount info is stored as text and converted by a shared singleton converter. A
            // NULL column is passed to it as null.
            DiscountInfo discountInfo = FineEntity.DiscountInfoConverter.INSTANCE.fromString(discountInfoText);
            Long orderId = statement.isNull(orderIdIndex) ? null : Long.valueOf(statement.getLong(orderIdIndex));
            // days_left_to_pay has no isNull check and is narrowed from long to int.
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
            // For example, "paidRoad" gives PAID_ROAD, "fine" or any other text gives FINE, and a
            // NULL column gives null.
            DisplayType displayType = displayTypeOf(displayTypeText);
            Long createdTime = statement.isNull(createdTimeIndex) ? null : Long.valueOf(statement.getLong(createdTimeIndex));
            // Latitude and longitude are separate nullable REAL columns, apart from the
            // text-encoded coordinates column read above.
            Double latitude = statement.isNull(latitudeIndex) ? null : Double.valueOf(statement.getDouble(latitudeIndex));
            Double longitude = null;
            if (!statement.isNull(longitudeIndex)) {
                longitude = statement.getDouble(longitudeIndex);
            }
            // The arguments follow the same order as the column lookups at the top. A new column
            // needs its index, its read and its constructor slot added together, in matching
            // positions.
            list.add(new FineEntity(id, sts, license, inn, fineStatus, fineAmount, amountToPay, accrualOriginalAmount,
                    ordinanceNumber, offenceDate, offenceLocation, offenceType, offenceDescription,
                    offenceShortDescription, coordinates, isOverdue, mapUrl, vehicleModel, vehiclePlate,
                    statementDate, gibddInn, gibddOktmo, gibddName, gibddPhone, gibddPlace, gibddCoordinates,
                    fileUrl, fineStatusRule, progress, closedByUser, paidAnotherWhere, photos,
                    photoRequestAllowed, discountInfo, orderId, daysLeftToPay, isNewFine, isOrderFine,
                    creationDate, deletedByUser, deletedDate, disputeUrl, stsId, licenseId, innId, displayType,
                    createdTime, latitude, longitude));
        }
        // A new mutable ArrayList is built on each call and handed to the caller.
        return list;
    }

    /** The stored display_type text; unknown text reads as FINE, as DisplayType.Adapter does. */
    static DisplayType displayTypeOf(String value) {
        // A NULL display_type keeps the field null instead of falling back to FINE.
        if (value == null) {
            return null;
        }
        // The comparison is exact and case-sensitive, so "PaidRoad" maps to FINE. Calling equals
        // on the literal also keeps a null argument from throwing, though null is already handled
        // above.
        return "paidRoad".equals(value) ? DisplayType.PAID_ROAD : DisplayType.FINE;
    }
}
