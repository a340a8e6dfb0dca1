/*
 * Deprecated receiver base whose static state is shared by all subclasses: a request counter
 * starting at 1, and wake locks keyed by int.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.os.PowerManager;
import android.util.SparseArray;

@Deprecated public abstract class WakeLockReceiver extends BroadcastReceiver {
  public static int requestCounter = 1;
  public static final SparseArray<PowerManager.WakeLock> wakeLocks = new SparseArray<>();

}
