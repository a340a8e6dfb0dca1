/*
 * Multiplexes window layout callbacks: callbacks that share a Context share one
 * WindowLayoutTracker, and only that tracker is registered with the WindowLayoutComponent. Two
 * maps, both guarded by lock, link each context to its tracker and each callback to its context.
 * addListener creates and registers a tracker on a context's first callback, and removeListener
 * unregisters it once its last callback leaves.
 */
package unnamed;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutComponent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

/**
 * Tracks window layout listeners per context and registers one tracker per context with the
 * {@link WindowLayoutComponent}.
 */
public class WindowLayoutInfoRegistry extends WindowLayoutRegistryBase {
  /**
   * Guards both maps. removeListener takes it before a tracker's own lock, so the lock order is
   * registry first, then tracker.
   */
  public final ReentrantLock lock;
  public final LinkedHashMap<Context, WindowLayoutTracker> contextToListeners;
  /**
   * Lets removeListener find a callback's context. Registering the same callback again under
   * another context overwrites this entry with the newer context.
   */
  public final LinkedHashMap<Consumer3<WindowLayoutInfoHolder>, Context> consumerToContext;

  public WindowLayoutInfoRegistry(
      WindowLayoutComponent component, WindowLayoutStrategy strategy) {
    super(component, strategy);

    this.lock = new ReentrantLock();
    this.contextToListeners = new LinkedHashMap<>();
    this.consumerToContext = new LinkedHashMap<>();
  }

  @Override
  public final void addListener(
      Context context, Executor executor, Consumer3<WindowLayoutInfoHolder> callback) {
    ReentrantLock lock = this.lock;

    lock.lock();
    try {
      Map<Context, WindowLayoutTracker> contextToListeners = this.contextToListeners;
      WindowLayoutTracker tracker = contextToListeners.get(context);
      Map<Consumer3<WindowLayoutInfoHolder>, Context> consumerToContext = this.consumerToContext;
      if (tracker != null) {
        // For an existing tracker, the callback joins it and the component is not called again.
        tracker.addListener(callback);
        consumerToContext.put(callback, context);
      } else {
        WindowLayoutTracker newTracker = new WindowLayoutTracker(context);
        contextToListeners.put(context, newTracker);
        consumerToContext.put(callback, context);
        // The callback is added before the tracker is registered, so layout info the tracker
        // receives after registration can already reach it.
        newTracker.addListener(callback);
        this.component.addWindowLayoutInfoListener(context, (Consumer) newTracker);
      }

      Unit unit = Unit.INSTANCE;
    } finally {
      lock.unlock();
    }
  }

  @Override
  public final void removeListener(Consumer3<WindowLayoutInfoHolder> callback) {
    ReentrantLock lock = this.lock;
    lock.lock();
    try {
      LinkedHashMap consumerToContext = this.consumerToContext;
      Map<Consumer3<WindowLayoutInfoHolder>, Context> consumerToContext1 = consumerToContext;
      Context context = (Context) consumerToContext1.get(callback);
      // An unknown or already removed callback returns without any effect.
      if (context == null) {
        return;
      }
      LinkedHashMap contextToListeners = this.contextToListeners;
      Map<Context, WindowLayoutTracker> contextToListeners1 = contextToListeners;
      WindowLayoutTracker tracker = (WindowLayoutTracker) contextToListeners1.get(context);
      if (tracker == null) {
        return;
      }
      ReentrantLock trackerLock = tracker.lock;
      // The tracker's own lock guards its listener list during the removal.
      trackerLock.lock();

        try {
            tracker.listeners.remove(callback);

        } finally {
            trackerLock.unlock();
        }

        consumerToContext1.remove(callback);
      boolean noListenersLeft = tracker.listeners.isEmpty();
      // Once the last callback is gone, the context entry is dropped and the tracker is
      // unregistered, so a later addListener for that context builds a new tracker.
      if (noListenersLeft) {
        contextToListeners1.remove(context);
        WindowLayoutComponent component = this.component;
        component.removeWindowLayoutInfoListener((Consumer) tracker);
      }

      Unit unit = Unit.INSTANCE;
    } finally {
      lock.unlock();
    }
  }
}
