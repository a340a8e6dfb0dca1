/*
 * Runnable run when a fragment transition completes. If androidx.fragment.app.l.L(2) returns true
 * it writes a verbose log line. It then passes the effect to the operation's c method.
 */
package unnamed;

import android.util.Log;

public final class FragmentTransitionCompleteRunnable implements Runnable {
  public final androidx.fragment.app.u.c operation;

  public final androidx.fragment.app.c.g effect;

  public FragmentTransitionCompleteRunnable(androidx.fragment.app.u.c operation,
      androidx.fragment.app.c.g effect) {
    this.operation = operation;
    this.effect = effect;
  }

  @Override
  public final void run() {
    if (androidx.fragment.app.l.L(2))
      Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
    operation.c(effect);
  }
}
