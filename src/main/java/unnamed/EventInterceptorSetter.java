/*
 * Installs an event interceptor on the measurement service's event component when run. It first
 * checks that the component exists, is on its expected thread and is ready, then assigns the
 * interceptor.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventInterceptorSetter implements Runnable {
   public final ServiceHolder2 interceptor;
   public final AppMeasurementDynamiteService measurementService;

   public EventInterceptorSetter(AppMeasurementDynamiteService measurementService, ServiceHolder2 interceptor) {
      this.interceptor = interceptor;
      this.measurementService = measurementService;
   }

   @Override
   public final void run() {
      EventComponent component = this.measurementService.a.eventComponent;
      MeasurementRuntime.checkComponent(component);
      component.checkThread();
      component.checkReady();
      ServiceHolder2 current = component.eventInterceptor;
      ServiceHolder2 interceptor = this.interceptor;
      // Setting the same interceptor again skips the check; a different one is accepted only when
      // none is set yet, otherwise checkState receives false.
      if (interceptor != current) {
         Checks.checkState("EventInterceptor already set.", current == null);
      }
      component.eventInterceptor = interceptor;
   }
}
