/*
 * Session config entry for the performance SDK, identified by its full config name string and
 * built with 0 passed to the base.
 */
package unnamed;

public final class SdkDisabledVersions extends BaseSession {
   public static unnamed.SdkDisabledVersions instance;

   public SdkDisabledVersions() {
      super(0);
   }

   @Override
   public final String getFullConfigName() {
      return "com.google.firebase.perf.SdkDisabledVersions";
   }
}
