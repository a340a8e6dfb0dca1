/*
 * When run, derives a code from the payload with EventCodes.codeFor and delivers it, with the
 * receiver, to the pending event.
 */
package unnamed;

public final class ReportRunnable2 implements Runnable {
  public final PendingEvent target;
  public final EventPayload piiData;
  public final EventReceiver receiver;

  public ReportRunnable2(PendingEvent target, EventCodes codes, EventPayload piiData,
      EventReceiver receiver) {
    this.target = target;
    this.piiData = piiData;
    this.receiver = receiver;
  }

  @Override
  public final void run() {
    int code = EventCodes.codeFor(piiData);
    target.deliver(code, receiver);
  }
}
