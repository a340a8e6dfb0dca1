package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Reads every row of sts into a WidgetEntity; an empty table gives an empty list.
 */
public final class VehicleQuery implements Function1 {
   @Override
   public final Object invoke(Object connection) {
      try {
         DatabaseConnection db = (DatabaseConnection)connection;
         SqliteStatement statement = db.compileStatement("SELECT * FROM sts");
         ArrayList list;

         try {
            // Column positions are resolved by name once, before stepping, so each row read uses
            // plain indexes.
            int idIndex = ColumnIndexResolver.requireColumnIndex(statement, "_id");
            int transportIdIndex = ColumnIndexResolver.requireColumnIndex(statement, "transport_id");
            int numberIndex = ColumnIndexResolver.requireColumnIndex(statement, "number");
            int issueDateIndex = ColumnIndexResolver.requireColumnIndex(statement, "issue_date");
            int markIndex = ColumnIndexResolver.requireColumnIndex(statement, "mark");
            int modelIndex = ColumnIndexResolver.requireColumnIndex(statement, "model");
            int yearIndex = ColumnIndexResolver.requireColumnIndex(statement, "year");
            int enginePowerIndex = ColumnIndexResolver.requireColumnIndex(statement, "engine_power");
            int vinIndex = ColumnIndexResolver.requireColumnIndex(statement, "vin");
            int bodyNumberIndex = ColumnIndexResolver.requireColumnIndex(statement, "body_number");
            int is127ErrorIndex = ColumnIndexResolver.requireColumnIndex(statement, "is_127_error");
            int isSubscribedIndex = ColumnIndexResolver.requireColumnIndex(statement, "is_subscribed");
            int organizationIdIndex = ColumnIndexResolver.requireColumnIndex(statement, "organization_id");
            list = new ArrayList<>();

            while (statement.step()) {
               long id = statement.getLong(idIndex);
               long transportId = statement.getLong(transportIdIndex);
               String number = statement.getString(numberIndex);
               String issueDate = statement.getString(issueDateIndex);
               String mark = statement.getString(markIndex);
               String model = statement.getString(modelIndex);
               // Nullable columns are checked with isNull first, because getLong and getDouble
               // cannot report SQL NULL; year, engine power and organization id become null then.
               boolean yearIsNull = statement.isNull(yearIndex);
               Long organizationId = null;
               Integer year;
               if (yearIsNull) {
                  year = null;
               } else {
                  // The stored long is narrowed to int, so values outside int range wrap.
                  year = (int)statement.getLong(yearIndex);
               }

               Double enginePower = statement.isNull(enginePowerIndex) ? null : Double.valueOf(statement.getDouble(enginePowerIndex));
               String vin = statement.getString(vinIndex);
               String bodyNumber = statement.getString(bodyNumberIndex);
               // Flags are stored as integers; any non-zero value reads as true.
               boolean is127Error = (int)statement.getLong(is127ErrorIndex) != 0;
               boolean isSubscribed = (int)statement.getLong(isSubscribedIndex) != 0;
               if (!statement.isNull(organizationIdIndex)) {
                  organizationId = statement.getLong(organizationIdIndex);
               }

               list.add(new WidgetEntity(id, transportId, number, issueDate, mark, model, year, enginePower, vin, bodyNumber, is127Error, isSubscribed, organizationId));
            }
         } finally {
            // Closed in finally, so the statement is released even if a read throws.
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
}
