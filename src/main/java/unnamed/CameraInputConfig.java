/*
 * Holds the fixed settings of one capture-stage input: frame size, input and output formats, a
 * virtual-camera flag, an optional reader-proxy factory, optional postview settings, and the
 * request and error event edges. The constructor also resets the inherited connection and output
 * surface, and it rejects a null size. The getters return the stored fields as they are. equals,
 * hashCode and toString cover all eight fields, so inputs with equal values behave as the same key
 * in hash-based collections.
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

public final class CameraInputConfig extends CaptureStage.Input {
    public final Size size;
    public final int inputFormat;
    public final ArrayList outputFormats;
    public final boolean virtualCamera;
    public final ReaderProxyFactory imageReaderProxyProvider;
    public final PostviewConfig postviewSettings;
    public final EventEdge<CaptureRequestItem> requestEdge;
    public final EventEdge<CaptureOutcome.Failure> errorEdge;

    /**
     * Only size is checked for null. imageReaderProxyProvider and postviewSettings may be null,
     * and equals and hashCode handle that case explicitly.
     */
    public CameraInputConfig(Size size, int inputFormat, ArrayList outputFormats, boolean virtualCamera,
            ReaderProxyFactory imageReaderProxyProvider, PostviewConfig postviewSettings, EventEdge requestEdge,
            EventEdge errorEdge) {
        // Each instance starts with a fresh inherited Connection and no output surface.
        connection = new CaptureStage.Input.Connection();
        outputSurface = null;
        if (size == null) {
            Logger2.reportNull("Null size");
            // throw null raises a NullPointerException after reportNull has been given the
            // message.
            throw null;
        }
        this.size = size;
        this.inputFormat = inputFormat;
        this.outputFormats = outputFormats;
        this.virtualCamera = virtualCamera;
        this.imageReaderProxyProvider = imageReaderProxyProvider;
        this.postviewSettings = postviewSettings;
        this.requestEdge = requestEdge;
        this.errorEdge = errorEdge;
    }

    @Override
    public final EventEdge<CaptureOutcome.Failure> getErrorEdge() {
        return this.errorEdge;
    }

    @Override
    public final ReaderProxyFactory getImageReaderProxyProvider() {
        return this.imageReaderProxyProvider;
    }

    @Override
    public final int getInputFormat() {
        return this.inputFormat;
    }

    @Override
    public final List<Integer> getOutputFormats() {
        // Returns the stored list itself, so changes made through it show up in this object and
        // alter its equality and hash.
        return this.outputFormats;
    }

    @Override
    public final PostviewConfig getPostviewSettings() {
        return this.postviewSettings;
    }

    @Override
    public final EventEdge<CaptureRequestItem> getRequestEdge() {
        return this.requestEdge;
    }

    @Override
    public final Size getSize() {
        return this.size;
    }

    @Override
    public final boolean isVirtualCamera() {
        return this.virtualCamera;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any CaptureStage.Input, not only this class, and compares through the getters,
        // so another implementation holding the same values is equal.
        if (!(obj instanceof CaptureStage.Input)) {
            return false;
        }
        CaptureStage.Input other = (CaptureStage.Input) obj;
        if (!this.size.equals(other.getSize()) || this.inputFormat != other.getInputFormat()) {
            return false;
        }
        if (!this.outputFormats.equals(other.getOutputFormats()) || this.virtualCamera != other.isVirtualCamera()) {
            return false;
        }
        // Each optional field counts as equal when both sides are null or when equals holds.
        ReaderProxyFactory readerFactory = this.imageReaderProxyProvider;
        if (readerFactory == null) {
            if (other.getImageReaderProxyProvider() != null) {
                return false;
            }
        } else if (!readerFactory.equals(other.getImageReaderProxyProvider())) {
            return false;
        }
        PostviewConfig postview = this.postviewSettings;
        if (postview == null) {
            if (other.getPostviewSettings() != null) {
                return false;
            }
        } else if (!postview.equals(other.getPostviewSettings())) {
            return false;
        }
        return this.requestEdge.equals(other.getRequestEdge()) && this.errorEdge.equals(other.getErrorEdge());
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as (hash ^ field) * 1000003, starting from size. The last field,
        // errorEdge, is XORed in without a final multiply. The flag adds 1231 for true and 1237
        // for false, and null optional fields add 0. With a size hash of 0, the first step is
        // 1000003 * 1000003, which overflows and wraps in int arithmetic.
        int hash = (((((this.size.hashCode() ^ 1000003) * 1000003) ^ this.inputFormat) * 1000003 ^ this.outputFormats.hashCode()) * 1000003 ^ (this.virtualCamera ? 1231 : 1237)) * 1000003;
        ReaderProxyFactory readerFactory = this.imageReaderProxyProvider;
        int hash2 = (hash ^ (readerFactory == null ? 0 : readerFactory.hashCode())) * 1000003;
        PostviewConfig postview = this.postviewSettings;
        return ((((hash2 ^ (postview != null ? postview.hashCode() : 0)) * 1000003) ^ this.requestEdge.hashCode()) * 1000003) ^ this.errorEdge.hashCode();
    }

    @Override
    public final String toString() {
        // Prints under the label In, listing every field in declaration order.
        return "In{size=" + this.size + ", inputFormat=" + this.inputFormat + ", outputFormats=" + this.outputFormats + ", virtualCamera=" + this.virtualCamera + ", imageReaderProxyProvider=" + this.imageReaderProxyProvider + ", postviewSettings=" + this.postviewSettings + ", requestEdge=" + this.requestEdge + ", errorEdge=" + this.errorEdge + "}";
    }
}
