/*
 * Stores a ComponentName pointing at SystemJobService, built from the application context rather
 * than the passed context, along with the given ClockSource and the useSync flag as enabled; TAG
 * is built once by WorkLogger.tagWithPrefix.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
   public static final String TAG = WorkLogger.tagWithPrefix("SystemJobInfoConverter");
   public final ComponentName componentName;
   public final boolean enabled;
   public final ClockSource scheduler;

   public SystemJobInfoConverter(Context context, ClockSource scheduler, boolean useSync) {
      this.scheduler = scheduler;
      context = context.getApplicationContext();
      this.componentName = new ComponentName(context, SystemJobService.class);
      this.enabled = useSync;
   }
}
