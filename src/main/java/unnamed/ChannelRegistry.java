/*
 * Routes each channel event to the listener registered for its network by queuing a
 * ChannelState.Update on that listener's events; events for unregistered networks are dropped.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ChannelRegistry
    implements ChannelEventSink {

  public final Object lock = new Object();
  public final LinkedHashMap<ChannelId, ChannelListener> listeners = new LinkedHashMap<>();


  @Override
  public final void dispatchEvent(int direction, String network, boolean isHttpMapConstructed) {
    ChannelListener listener;
    // Only the lookup holds the lock; the offer runs after the lock is released.
    synchronized (lock) {
      listener = listeners.get(new ChannelId(network));
    }
    if (listener == null) {
      return;
    }
    listener.events.offer(new ChannelState.Update(direction, isHttpMapConstructed));
  }
}
