/*
 * Runs one of two actions chosen by index: index 0 marks a DeferredAction ready and then executes
 * it, and any other index refreshes a Refreshable.
 */
package unnamed;

public final class ActionRunnable implements Runnable {

  public final Object action;
  public final int index;

  public ActionRunnable(int index, Object action) {
    this.index = index;
    this.action = action;
  }

  @Override
  public final void run() {
    int index = this.index;
    Object action = this.action;
    switch (index) {
      case 0:
        DeferredAction deferredAction;
        deferredAction = (DeferredAction) action;
        // ready is set before execute() so the action already counts as ready while it runs.
        deferredAction.ready = true;
        deferredAction.execute();

        return;
    }
    ((Refreshable) action).refresh();
  }
}
