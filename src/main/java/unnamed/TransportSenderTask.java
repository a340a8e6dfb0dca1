/*
 * Forces an immediate upload for the sender's transport at HIGHEST priority, then counts down a
 * latch so a waiting thread can continue. When the transport is not a TransportImpl, it only logs
 * a warning.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CountDownLatch;

public final class TransportSenderTask implements Runnable {
    public final DataTransportSender sender;
    public final CountDownLatch latch;

    public TransportSenderTask(DataTransportSender sender, CountDownLatch latch) {
        this.sender = sender;
        this.latch = latch;
    }

    @Override
    public final void run() {
        DataTransportSender sender = this.sender;
        try {
            EventTransport<ReportData> transport = sender.transport;
            SendPriority priority = SendPriority.HIGHEST;
            if (transport instanceof TransportImpl) {
                // Forces an immediate upload attempt for the transport's context.
                DeliveryContext deliveryContext = ((TransportImpl) transport).transportContext.withPriority(priority);
                SendRuntime.getInstance().uploader.upload(deliveryContext, 1);
            } else {
                // The tag is built as "TRuntime.ForcedSender". Level 5 is Log.WARN, so nothing is
                // logged unless that level is enabled for the tag.
                String tag = "TRuntime.".concat("ForcedSender");
                if (Log.isLoggable(tag, 5)) {
                    Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                }
            }
        } catch (Exception ignored) {
        }
        this.latch.countDown();
    }
}
