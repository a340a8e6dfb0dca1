/*
 * Loads every fines row whose sts_id equals stsId through an androidx.sqlite connection and maps
 * each row to a FineEntity. The statement is prepared and the id bound to its single placeholder.
 * All 49 column indices are resolved by name once, then each stepped row is decoded column by
 * column. Nullable columns get an isNull check, and coordinates, pay statuses, photos, discount
 * info and display type go through converters. The statement is closed in finally whatever
 * happens, and any throwable leaves invoke unchanged through sneakyThrow. Of the repository, only
 * photosConverter is used.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.database.fine.FineRepositoryImpl;
import ru.syredex.android.common.database.fine.FineEntity;
import ru.syredex.android.common.entities.DiscountInfo;
import ru.syredex.android.common.entities.DisplayType;

public final class StsFinesLoader implements Function1 {
  /**
   * Bound into the WHERE clause. Rows whose sts_id is NULL never match, because SQL NULL = ? is
   * not true.
   */
  public final long stsId;

  public final FineRepositoryImpl dao;

  public StsFinesLoader(long stsId, FineRepositoryImpl fineDao) {
    this.stsId = stsId;
    this.dao = fineDao;
  }

  /**
   * p1 must be a SQLiteConnection; any other type fails the cast inside the try and is rethrown.
   * The result is an ArrayList of FineEntity in step order, which the query leaves unspecified
   * because it has no ORDER BY. The list is empty when no row matches.
   */
  @Override
  public final Object invoke(Object p1) {
    try {
      long stsId = this.stsId;
      FineRepositoryImpl dao = this.dao;
      SQLiteConnection connection = (SQLiteConnection) p1;
      // The single ? is parameter 1, and bindLong fills it before the first step.
      SQLiteStatement statement = connection.prepare("SELECT * FROM fines WHERE sts_id = ?");
      ArrayList list;
      try {
        // SQLite parameter indices start at 1, so 1 addresses the only placeholder.
        statement.bindLong(1, stsId);
        // Indices are looked up by column name once, before the loop, because SELECT * leaves
        // column positions to the table definition. Every row then reads through these stored
        // indices.
        int idIndex = SQLiteStatementUtil.getColumnIndex(statement, "_id");
        int stsIndex = SQLiteStatementUtil.getColumnIndex(statement, "sts");
        int licenseIndex = SQLiteStatementUtil.getColumnIndex(statement, "license");
        int innIndex = SQLiteStatementUtil.getColumnIndex(statement, "inn");
        int fineStatusIndex = SQLiteStatementUtil.getColumnIndex(statement, "fine_status");
        int fineAmountIndex = SQLiteStatementUtil.getColumnIndex(statement, "fine_amount");
        int amountToPayIndex = SQLiteStatementUtil.getColumnIndex(statement, "amount_to_pay");
        int accrualOriginalAmountIndex = SQLiteStatementUtil.getColumnIndex(statement, "accrual_original_amount");
        int ordinanceNumberIndex = SQLiteStatementUtil.getColumnIndex(statement, "ordinance_number");
        int offenceDateIndex = SQLiteStatementUtil.getColumnIndex(statement, "offence_date");
        int offenceLocationIndex = SQLiteStatementUtil.getColumnIndex(statement, "offence_location");
        int offenceTypeIndex = SQLiteStatementUtil.getColumnIndex(statement, "offence_type");
        int offenceDescriptionIndex = SQLiteStatementUtil.getColumnIndex(statement, "offence_description");
        int offenceShortDescriptionIndex = SQLiteStatementUtil.getColumnIndex(statement, "offence_short_description");
        int coordinatesIndex = SQLiteStatementUtil.getColumnIndex(statement, "coordinates");
        int isOverdueIndex = SQLiteStatementUtil.getColumnIndex(statement, "is_overdue");
        int mapUrlIndex = SQLiteStatementUtil.getColumnIndex(statement, "map_url");
        int vehicleModelIndex = SQLiteStatementUtil.getColumnIndex(statement, "vehicle_model");
        int vehiclePlateIndex = SQLiteStatementUtil.getColumnIndex(statement, "vehicle_plate");
        int statementDateIndex = SQLiteStatementUtil.getColumnIndex(statement, "statement_date");
        int gibddInnIndex = SQLiteStatementUtil.getColumnIndex(statement, "gibdd_inn");
        int gibddOktmoIndex = SQLiteStatementUtil.getColumnIndex(statement, "gibdd_oktmo");
        int gibddNameIndex = SQLiteStatementUtil.getColumnIndex(statement, "gibdd_name");
        int gibddPhoneIndex = SQLiteStatementUtil.getColumnIndex(statement, "gibdd_phone");
        int gibddPlaceIndex = SQLiteStatementUtil.getColumnIndex(statement, "gibdd_place");
        int gibddCoordinatesIndex = SQLiteStatementUtil.getColumnIndex(statement, "gibdd_coordinates");
        int fileUrlIndex = SQLiteStatementUtil.getColumnIndex(statement, "file_url");
        int fineStatusRuleIndex = SQLiteStatementUtil.getColumnIndex(statement, "fine_status_rule");
        int progressIndex = SQLiteStatementUtil.getColumnIndex(statement, "progress");
        int closedByUserIndex = SQLiteStatementUtil.getColumnIndex(statement, "closed_by_user");
        int paidAnotherWhereIndex = SQLiteStatementUtil.getColumnIndex(statement, "paid_another_where");
        int photosIndex = SQLiteStatementUtil.getColumnIndex(statement, "photos");
        int photoRequestAllowedIndex = SQLiteStatementUtil.getColumnIndex(statement, "photo_request_allowed");
        int discountInfoIndex = SQLiteStatementUtil.getColumnIndex(statement, "discount_info");
        int orderIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "order_id");
        int daysLeftToPayIndex = SQLiteStatementUtil.getColumnIndex(statement, "days_left_to_pay");
        int isNewFineIndex = SQLiteStatementUtil.getColumnIndex(statement, "is_new_fine");
        int isOrderFineIndex = SQLiteStatementUtil.getColumnIndex(statement, "is_order_fine");
        int creationDateIndex = SQLiteStatementUtil.getColumnIndex(statement, "creation_date");
        int deletedByUserIndex = SQLiteStatementUtil.getColumnIndex(statement, "deleted_by_user");
        int deletedDateIndex = SQLiteStatementUtil.getColumnIndex(statement, "deleted_date");
        int disputeUrlIndex = SQLiteStatementUtil.getColumnIndex(statement, "dispute_url");
        int stsIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "sts_id");
        int licenseIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "license_id");
        int innIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "inn_id");
        int displayTypeIndex = SQLiteStatementUtil.getColumnIndex(statement, "display_type");
        int createdTimeIndex = SQLiteStatementUtil.getColumnIndex(statement, "created_time");
        int latitudeIndex = SQLiteStatementUtil.getColumnIndex(statement, "latitude");
        int longitudeIndex = SQLiteStatementUtil.getColumnIndex(statement, "longitude");
        list = new ArrayList<>();
        // step returns true for each available row. With no match, the loop never runs and the
        // empty list is returned.
        while (statement.step()) {
          // The primary id, fine_status, the three amounts, ordinance_number, progress,
          // days_left_to_pay and the integer flags are read without an isNull check.
          long id = statement.getLong(idIndex);
          // Nullable text columns check isNull first, so a SQL NULL becomes a Java null.
          String sts = statement.isNull(stsIndex) ? null : statement.getText(stsIndex);
          String license = statement.isNull(licenseIndex) ? null : statement.getText(licenseIndex);
          String inn = statement.isNull(innIndex) ? null : statement.getText(innIndex);
          String fineStatus = statement.getText(fineStatusIndex);
          long fineAmount = statement.getLong(fineAmountIndex);
          long amountToPay = statement.getLong(amountToPayIndex);
          long accrualOriginalAmount = statement.getLong(accrualOriginalAmountIndex);
          String ordinanceNumber = statement.getText(ordinanceNumberIndex);
          // Nullable integer columns are boxed with Long.valueOf, which keeps a NULL (null) apart
          // from a stored 0 (Long 0).
          Long offenceDate = statement.isNull(offenceDateIndex) ? null : Long.valueOf(statement.getLong(offenceDateIndex));
          String offenceLocation = statement.isNull(offenceLocationIndex) ? null : statement.getText(offenceLocationIndex);
          String offenceType = statement.isNull(offenceTypeIndex) ? null : statement.getText(offenceTypeIndex);
          String offenceDescription = statement.isNull(offenceDescriptionIndex) ? null : statement.getText(offenceDescriptionIndex);
          // Same null handling as the surrounding text columns, written as an if/else.
          String offenceShortDescription;
          if (statement.isNull(offenceShortDescriptionIndex)) {
            offenceShortDescription = null;
          } else {
            offenceShortDescription = statement.getText(offenceShortDescriptionIndex);
          }
          // The text, or null, goes to LatLngConverter.fromString, so that converter decides what
          // a missing value maps to.
          LatLng coordinates = FineEntity.LatLngConverter.INSTANCE.fromString(statement.isNull(coordinatesIndex) ? null : statement.getText(coordinatesIndex));
          // Flags are stored as integers. The long is cast to int and any nonzero result is true,
          // so 1 gives true and 0 gives false. Only the low 32 bits count: 4294967296 casts to 0
          // and gives false.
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
          // Same conversion as coordinates, applied to the gibdd_coordinates text.
          LatLng gibddCoordinates = FineEntity.LatLngConverter.INSTANCE.fromString(statement.isNull(gibddCoordinatesIndex) ? null : statement.getText(gibddCoordinatesIndex));
          String fileUrl = statement.isNull(fileUrlIndex) ? null : statement.getText(fileUrlIndex);
          String fineStatusRule = statement.isNull(fineStatusRuleIndex) ? null : statement.getText(fineStatusRuleIndex);
          // progress is read as text with no isNull check and parsed into a list by
          // PayStatusCache.readPayStatuses.
          List progress = PayStatusCache.readPayStatuses(statement.getText(progressIndex));
          boolean closedByUser = (int) statement.getLong(closedByUserIndex) != 0;
          boolean paidAnotherWhere = (int) statement.getLong(paidAnotherWhereIndex) != 0;
          // Null photos text is passed through as null, which leaves the converter to decide the
          // empty case.
          String photosText = statement.isNull(photosIndex) ? null : statement.getText(photosIndex);
          List<String> photos = dao.photosConverter.fromString(photosText);
          boolean photoRequestAllowed = (int) statement.getLong(photoRequestAllowedIndex) != 0;
          // discount_info also passes null through, to DiscountInfoConverter.
          String discountInfoText = statement.isNull(discountInfoIndex) ? null : statement.getText(discountInfoIndex);
          DiscountInfo discountInfo = FineEntity.DiscountInfoConverter.INSTANCE.fromString(discountInfoText);
          Long orderId = statement.isNull(orderIdIndex) ? null : Long.valueOf(statement.getLong(orderIdIndex));
          // days_left_to_pay is narrowed from long to int. A value outside the int range wraps;
          // for example, 2147483648 becomes -2147483648.
          int daysLeftToPay = (int) statement.getLong(daysLeftToPayIndex);
          boolean isNewFine = (int) statement.getLong(isNewFineIndex) != 0;
          boolean isOrderFine = (int) statement.getLong(isOrderFineIndex) != 0;
          Long creationDate = statement.isNull(creationDateIndex) ? null : Long.valueOf(statement.getLong(creationDateIndex));
          boolean deletedByUser = (int) statement.getLong(deletedByUserIndex) != 0;
          Long deletedDate = statement.isNull(deletedDateIndex) ? null : Long.valueOf(statement.getLong(deletedDateIndex));
          String disputeUrl = statement.isNull(disputeUrlIndex) ? null : statement.getText(disputeUrlIndex);
          // sts_id is read again as a nullable Long for the entity. Because of the WHERE clause,
          // it equals stsId on every returned row.
          Long fineStsId = statement.isNull(stsIdIndex) ? null : Long.valueOf(statement.getLong(stsIdIndex));
          Long licenseId = statement.isNull(licenseIdIndex) ? null : Long.valueOf(statement.getLong(licenseIdIndex));
          Long innId = statement.isNull(innIdIndex) ? null : Long.valueOf(statement.getLong(innIdIndex));
          String displayTypeText = statement.isNull(displayTypeIndex) ? null : statement.getText(displayTypeIndex);
          // DisplayType.Companion.fromValue maps the text, or null, to the DisplayType.
          DisplayType displayType = DisplayType.Companion.fromValue(displayTypeText);
          Long createdTime = statement.isNull(createdTimeIndex) ? null : Long.valueOf(statement.getLong(createdTimeIndex));
          // REAL coordinates are read with getDouble and boxed, so a NULL latitude or longitude
          // stays null.
          Double latitude = statement.isNull(latitudeIndex) ? null : Double.valueOf(statement.getDouble(latitudeIndex));
          Double longitude = statement.isNull(longitudeIndex) ? null : Double.valueOf(statement.getDouble(longitudeIndex));
          // Arguments are positional and must follow the FineEntity constructor order: 49 values
          // matching the 49 looked-up columns. Swapping two of the same type, such as fineAmount
          // and amountToPay, still compiles but fills the wrong fields.
          list.add(new FineEntity(id, sts, license, inn, fineStatus, fineAmount, amountToPay, accrualOriginalAmount,
              ordinanceNumber, offenceDate, offenceLocation, offenceType, offenceDescription, offenceShortDescription,
              coordinates, isOverdue, mapUrl, vehicleModel, vehiclePlate, statementDate, gibddInn, gibddOktmo,
              gibddName, gibddPhone, gibddPlace, gibddCoordinates, fileUrl, fineStatusRule, progress, closedByUser,
              paidAnotherWhere, photos, photoRequestAllowed, discountInfo, orderId, daysLeftToPay, isNewFine,
              isOrderFine, creationDate, deletedByUser, deletedDate, disputeUrl, fineStsId, licenseId, innId,
              displayType, createdTime, latitude, longitude));
        }
      } finally {
        // Closing in finally frees the statement even when a read or a converter throws partway
        // through a row. The list is returned only after the close.
        statement.close();
      }
      return list;
    } catch (Throwable throwable) {
      // sneakyThrow never returns. The throw in front of it lets the compiler accept that this
      // branch ends.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable unchanged without declaring checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
