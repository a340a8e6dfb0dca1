/*
 * Closes a Closeable without losing the first error, and supplies a flag value through the
 * ValueProvider interface. closeSuppressed is a static helper, and the shared INSTANCE serves the
 * get() path.
 */
package unnamed;

import java.io.Closeable;
import java.util.List;

public final class CloseableUtil implements ValueProvider {
   public static final CloseableUtil INSTANCE;

   /**
    * A null closeable is a no-op. With a non-null cause, a close failure is attached to the cause
    * as suppressed and swallowed. Without a cause, the close failure reaches the caller unchecked
    * through rethrow.
    */
   public static final void closeSuppressed(Closeable closeable, Throwable cause) {
      try {
         if (closeable != null) {
            if (cause != null) {
               try {
                  closeable.close();
                  return;
               } catch (Throwable closeFailure) {
                  ExceptionAdder.addSuppressed(cause, closeFailure);
                  return;
               }
            }

            closeable.close();
            return;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public Object get() {
      List defaults = SharedConstants.list;
      // The supplier's long value is narrowed to int and boxed, so only its low 32 bits survive:
      // 4294967301 (2^32 + 5) yields 5.
      return (int) FlagRegistry.supplier.get().asLong();
   }

   // Rethrows any throwable without declaring checked exceptions.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      CloseableUtil instance = new CloseableUtil();
      INSTANCE = instance;
   }
}
