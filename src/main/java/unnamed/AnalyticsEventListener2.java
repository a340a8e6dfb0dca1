/*
 * Forwards analytics events to a stored callback, but only events whose names are already in the
 * listener's seenEvents set. Each forwarded name is first translated through the
 * ORIGINAL-to-MAPPED lookup, then sent in a bundle under the "events" key with code 2.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsEventListener2 implements AppMeasurementSdk.OnEventListener {
   public final MeasurementListener store;

   public AnalyticsEventListener2(MeasurementListener listener) {
      this.store = listener;
   }

   @Override
   public final void onEvent(String origin, String name, Bundle params, long timestamp) {
      boolean seen;

      if (this.store.seenEvents.contains(name)) {
         seen = true;
      } else {
         seen = false;
      }

      if (!seen) {
         return;
      }

      Bundle destination = new Bundle();

      NameMapping resServ = NameMappings.DEFAULT;

      String resName = SettingSupplier.lookupValue(name, EventNames.ORIGINAL, EventNames.MAPPED);

      // Names missing from the lookup are passed on unchanged.
      if (resName == null) {
         resName = name;
      }

      destination.putString("events", resName);
      this.store.callback.dispatch(2, destination);
   }
}
