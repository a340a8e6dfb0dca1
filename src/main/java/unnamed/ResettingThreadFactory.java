/*
 * ThreadFactory that wraps each Runnable in a DequeResetRunnable and then lets the delegate
 * factory create the actual thread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ResettingThreadFactory implements ThreadFactory {
  public final ThreadFactory delegate;

  public ResettingThreadFactory(ThreadFactory delegate) {
    this.delegate = delegate;
  }

  @Override
  public Thread newThread(Runnable r) {
    DequeResetRunnable decoratedRunnable = new DequeResetRunnable(r);
    return delegate.newThread(decoratedRunnable);
  }
}
