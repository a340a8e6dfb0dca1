/*
 * Immutable pair of an android.media.Image and its FrameInfo with value-style equality. Images
 * match only when they are the same object, while frame infos are compared with equals.
 */
package unnamed;

import android.media.Image;

public final class InputRequest {

    public final Image image;

    public final FrameInfo frameInfo;

    public InputRequest(Image image, FrameInfo frameInfo) {
        this.image = image;
        this.frameInfo = frameInfo;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof InputRequest) {
                InputRequest other = (InputRequest) o;
                if (image != other.image) {
                    return false;
                }
                // frameInfo is dereferenced without a null check here and in hashCode, so it must
                // be non-null, and image must be non-null for hashCode.
                if (frameInfo.equals(other.frameInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = image.hashCode() * 31;
        return frameInfo.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "InputRequest(image=" + image + ", frameInfo=" + frameInfo + ")";
    }
}
