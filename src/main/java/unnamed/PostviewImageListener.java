/*
 * Receives postview images for a capture node and forwards the newest one, paired with the node's
 * current request, as an InputPacket to the postview edge of the node's edges.
 */
package unnamed;

import java.util.Objects;

public final class PostviewImageListener implements ImageSource.OnImageAvailableListener {
   public final CaptureNode captureNode;

   public PostviewImageListener(CaptureNode captureNode) {
      this.captureNode = captureNode;
   }

   public final void onImageAvailable(ImageSource imageSource) {
      try {
         androidx.camera.core.e image = imageSource.acquireLatestImage();
         if(image != null) {
            // With no request in flight the image has no consumer, so it is closed here to release
            // it instead of being forwarded.
            if(this.captureNode.currentRequest == null) {
               StringBuilder builder = new StringBuilder();
               builder.append("Postview image is closed due to request completed or aborted");
               CameraLog.w("CaptureNode", builder.toString());
               image.close();
            } else {
               NodeEdges edges = this.captureNode.edges;
               Objects.requireNonNull(edges);
               edges.postviewEdge.accept(new InputPacket(this.captureNode.currentRequest, image));
            }
         }
      } catch (IllegalStateException e) {
         // An IllegalStateException from acquiring the image is logged, and the callback returns
         // without forwarding anything.
         StringBuilder builder = new StringBuilder();
         builder.append("Failed to acquire latest image of postview");
         String message = builder.toString();
         CameraLog.e("CaptureNode", message, e);
      }
   }
}
