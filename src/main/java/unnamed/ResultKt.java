/*
 * Helpers for a result that is either a plain value or a Failure holding a throwable: failure
 * builds the wrapper, and throwOnFailure rethrows its exception.
 */
package unnamed;

public final class ResultKt {
   public static final ResultValue.Failure failure(Throwable throwable0) {
      throwable0.getClass();
      return new ResultValue.Failure(throwable0);
   }

   public static final void throwOnFailure(Object object0) {
      try {
         if(object0 instanceof ResultValue.Failure) {
            throw ((ResultValue.Failure)object0).exception;
         }
      } catch(Throwable thrown) {
         // Catching here lets the stored exception leave the method unchanged and unwrapped,
         // whatever its type.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
