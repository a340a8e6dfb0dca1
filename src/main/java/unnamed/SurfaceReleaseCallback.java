/*
 * Consumer that logs that the surface can be released and, if a notifier was given, calls its
 * notifySurfaceReleased; the accepted state is ignored.
 */
package unnamed;

public final class SurfaceReleaseCallback implements ValueConsumer {
   public final androidx.camera.view.c.a callback;

   @Override
   public final void accept(Object state) {
      CameraLogger.debug("SurfaceViewImpl", "Safe to release surface.");
      androidx.camera.view.c.a callback = this.callback;
      if (callback != null) {
         ((SurfaceReleaseNotifier) callback).notifySurfaceReleased();
      }
   }

   /**
    * The constructor takes a SurfaceReleaseNotifier, which is what lets accept cast the stored
    * callback back to that type.
    */
   public SurfaceReleaseCallback(SurfaceReleaseNotifier notifier) {
      this.callback = notifier;
   }
}
