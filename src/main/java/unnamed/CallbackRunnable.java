/*
 * Runs one request through the service's handler on the calling thread and reports the outcome to
 * a completer. On success the completer gets null; on a RuntimeException it gets that exception.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class CallbackRunnable implements Runnable {
  public final RequestService service;
  public final ServiceRequest request;
  public final Map extras;
  public final Completer.FetchRequest callback;

  public CallbackRunnable(RequestService service, ServiceRequest request, Completer.FetchRequest callback) {
    this.service = service;
    this.request = request;
    // extras is final and set only here, so it is always the immutable empty map.
    this.extras = Collections.EMPTY_MAP;
    this.callback = callback;
  }

  @Override
  public void run() {
    try {
      service.handler.handle(request);
      callback.set(null);
    } catch (RuntimeException re) {
      callback.setException(re);
    }
  }
}
