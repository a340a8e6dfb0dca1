/*
 * An immutable value that pairs a processing request with a camera image. Equality and hashing use
 * both fields, so packets built from equal parts are interchangeable as map keys.
 */
package unnamed;

import androidx.camera.core.ImageProxy;

public final class InputPacket extends ImageProcessingNode.Packet {
    public final ProcessingRequest processingRequest;
    public final ImageProxy imageProxy;

    public InputPacket(ProcessingRequest processingRequest, ImageProxy imageProxy) {
        // Only processingRequest is checked for null here; imageProxy is stored as given.
        if (processingRequest == null) {
            NullChecks.fail("Null processingRequest");
            throw null;
        }
        this.processingRequest = processingRequest;
        this.imageProxy = imageProxy;
    }

    @Override
    public final ImageProxy getImageProxy() {
        return imageProxy;
    }

    @Override
    public final ProcessingRequest getProcessingRequest() {
        return processingRequest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            // Compares through the Packet getters, so an equal pair held by another Packet
            // implementation also counts as equal.
            if (obj instanceof ImageProcessingNode.Packet) {
                ImageProcessingNode.Packet packet = (ImageProcessingNode.Packet) obj;
                if (processingRequest.equals(packet.getProcessingRequest()) && imageProxy.equals(packet.getImageProxy())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked example: when both hash codes are 0, the result is 1000003 * 1000003, which
        // overflows int to -721379959.
        return ((processingRequest.hashCode() ^ 1000003) * 1000003) ^ imageProxy.hashCode();
    }

    @Override
    public final String toString() {
        return "InputPacket{processingRequest=" + processingRequest + ", imageProxy=" + imageProxy + "}";
    }
}
