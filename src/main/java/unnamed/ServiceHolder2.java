/*
 * Immutable pair holding an AppMeasurementDynamiteService and the EventHandlerProxy passed
 * alongside it; both are stored as given and never replaced.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceHolder2 {
   public final AppMeasurementDynamiteService service;
   public final EventHandlerProxy eventHandler;

   public ServiceHolder2(AppMeasurementDynamiteService service, EventHandlerProxy eventHandler) {
      this.service = service;
      this.eventHandler = eventHandler;
   }
}
