/*
 * A single callback runs one of two fixed SQL statements on a connection, chosen by queryType.
 * Each statement is closed before the result is returned.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DatabaseQuery implements Function1 {
   public final int queryType;

   public DatabaseQuery(int queryType) {
      this.queryType = queryType;
   }

   @Override
   public final Object invoke(Object object) {
      try {
         DatabaseConnection db = (DatabaseConnection) object;
         switch (this.queryType) {
            // Type 0 counts unpaid, non-order fines that the user has not deleted. If step finds
            // no row, the count falls back to 0.
            case 0: {
               SqliteStatement statement = db.compileStatement("SELECT COUNT(is_order_fine) FROM fines WHERE fine_status = 'notpaid' AND is_order_fine = 0 AND deleted_by_user = 0");
               int count;
               try {
                  count = statement.step() ? (int) statement.getLong(0) : 0;
               } finally {
                  statement.close();
               }
               return count;
            }
            // Every other type sets schedule_requested_at to -1 on workspec rows whose state is
            // not 2, 3 or 5. It returns the number of changed rows, read from the connection after
            // the single step.
            default: {
               SqliteStatement statement = db.compileStatement("UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)");
               int changedRows;
               try {
                  statement.step();
                  changedRows = DbSqliteUtil.getChangedRowCount(db);
               } finally {
                  statement.close();
               }
               return changedRows;
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring checked exceptions.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
