/*
 * Mutable holder for result callbacks, a state store, a task dispatcher and an executor. It
 * contains no logic.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;

public final class DispatchState {
  public Set<ResultCallback> callbacks;
  public StateStore state;
  public TaskDispatcher dispatcher;
  public Executor executor;
}
