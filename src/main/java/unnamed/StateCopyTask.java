/*
 * Runnable that copies a session's pending value into its current field when run. The session must
 * be non-null when the task is built.
 */
package unnamed;

import java.util.Objects;

public final class StateCopyTask implements Runnable {
  public final AdSession state;

  public StateCopyTask(AdSession state) {
    this.state = Objects.requireNonNull(state);
  }

  @Override
  public final void run() {
    state.current = state.pending;
  }
}
