/*
 * Database action that clears the next-schedule-time override of one work spec, but only when the
 * override belongs to the given generation, and then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearOverrideAction implements Function1 {
   public final String workSpecId;
   public final int generation;

   public ClearOverrideAction(String workSpecId, int generation) {
      this.workSpecId = workSpecId;
      this.generation = generation;
   }

   @Override
   public final Object invoke(Object connection) {
      try {
         String workSpecId = this.workSpecId;
         int generation = this.generation;
         DatabaseConnection db = (DatabaseConnection)connection;
         // Long.MAX_VALUE is the value this statement stores to clear the override. Matching on
         // generation leaves in place any override set by a different generation.
         SqliteStatement statement = db.compileStatement("UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)");

         try {
            statement.bindString(1, workSpecId);
            statement.bindLong(2, generation);
            statement.step();
         } finally {
            // Closing in finally releases the statement even when binding or stepping fails.
            statement.close();
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without wrapping them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
