/*
 * Query that selects every column from the sts table and maps each row to an entity, closing the
 * statement whether mapping succeeds or fails. Column positions are looked up by name once, before
 * stepping, so mapping does not depend on column order. Nullable columns are checked with isNull,
 * so SQL NULL stays null in the entity instead of becoming zero.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Reads every row of sts into a StsEntity; an empty table gives an empty list.
 */
public final class VehicleQuery implements Function1 {
   @Override
   public final Object invoke(Object connection) {
      try {
         SQLiteConnection db = (SQLiteConnection)connection;
         // This method owns the prepared statement and closes it in the finally block below once
         // reading ends.
         SQLiteStatement statement = db.prepare("SELECT * FROM sts");
         List list;

         try {
            list = read(statement);
         } finally {
            statement.close();
         }

         return list;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without wrapping them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /** Reads the rows of a statement over sts; the DAO's by-key queries share it. */
   static List read(SQLiteStatement statement) {
         // getColumnIndexOrThrow throws if the result lacks the column. A schema mismatch fails
         // here, before any row is read, rather than producing wrong values.
         int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
         int transportIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transport_id");
         int numberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "number");
         int issueDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "issue_date");
         int markIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mark");
         int modelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model");
         int yearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
         int enginePowerIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "engine_power");
         int vinIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vin");
         int bodyNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "body_number");
         int is127ErrorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_127_error");
         int isSubscribedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_subscribed");
         int organizationIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "organization_id");
         ArrayList list = new ArrayList<>();

         // Each step moves to the next row. One entity is added per row, in the order the
         // statement returns them.
         while (statement.step()) {
            long id = statement.getLong(idIndex);
            long transportId = statement.getLong(transportIdIndex);
            String number = statement.getText(numberIndex);
            String issueDate = statement.getText(issueDateIndex);
            String mark = statement.getText(markIndex);
            String model = statement.getText(modelIndex);
            // year is nullable: NULL gives null, and any other value has its 64-bit value narrowed
            // to int, so a stored 2020 becomes Integer 2020.
            boolean yearIsNull = statement.isNull(yearIndex);
            Long organizationId = null;
            Integer year;
            if (yearIsNull) {
               year = null;
            } else {
               year = (int)statement.getLong(yearIndex);
            }

            // engine_power uses the same null check and boxes a present value as a Double.
            Double enginePower = statement.isNull(enginePowerIndex) ? null : Double.valueOf(statement.getDouble(enginePowerIndex));
            String vin = statement.getText(vinIndex);
            String bodyNumber = statement.getText(bodyNumberIndex);
            // Booleans are stored as integers: 0 is false, and any other value, such as 1, is
            // true.
            boolean is127Error = (int)statement.getLong(is127ErrorIndex) != 0;
            boolean isSubscribed = (int)statement.getLong(isSubscribedIndex) != 0;
            // organization_id starts as null and is set only when the column holds a value.
            if (!statement.isNull(organizationIdIndex)) {
               organizationId = statement.getLong(organizationIdIndex);
            }

            // Arguments are positional, so their order must match the parameter order of the
            // StsEntity constructor.
            list.add(new StsEntity(id, transportId, number, issueDate, mark, model, year, enginePower, vin, bodyNumber, is127Error, isSubscribed, organizationId));
         }
      return list;
   }
}
