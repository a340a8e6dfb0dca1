/*
 * Runnable that hands one record and its key to the holder's service. run calls checkReady first,
 * then handleRecord with the key and the listener.
 */
package unnamed;

import java.util.Objects;

public final class ServiceConnectTask implements Runnable {
  public final OriginRecord listener;

  public final String key;

  public final ServiceHolder3 this$0;

  public ServiceConnectTask(ServiceHolder3 serviceholder3, OriginRecord originrecord, String s) {
    this.listener = originrecord;
    this.key = s;
    // A null holder fails here when the task is built, not later when run executes.
    Objects.requireNonNull(serviceholder3);
    this.this$0 = serviceholder3;
  }

  @Override
  public final void run() {
    ServiceHolder3 serviceHolder3 = this.this$0;
    serviceHolder3.service.checkReady();
    serviceHolder3.service.handleRecord(key, listener);
  }
}
