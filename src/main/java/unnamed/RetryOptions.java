/*
 * Extends the backend with three public mutable fields, left at zero by the constructor.
 */
package unnamed;

public final class RetryOptions extends AbstractBackend {
   public int retryCount;
   public long retryDelayMs;
   public int maxDelayMs;

   public RetryOptions(int mode, boolean enabled) {
      super(mode, enabled);
   }

}
