/*
 * Ignores its input apart from the cast, which throws ClassCastException for other types, and
 * returns the task that NotificationStatusReporter.completedTask builds from the settings captured
 * at construction.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class ConfigFetchContinuation3 implements TaskContinuation {
   public final com.google.firebase.remoteconfig.internal.c.a settings;

   public ConfigFetchContinuation3(com.google.firebase.remoteconfig.internal.c.a settings) {
      this.settings = settings;
   }

   @Override
   public final Task continueWith(Object obj) {
      com.google.firebase.remoteconfig.internal.b experimentDescriptions = (com.google.firebase.remoteconfig.internal.b)obj;
      return NotificationStatusReporter.completedTask(this.settings);
   }
}
