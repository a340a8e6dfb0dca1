/*
 * Value object for an image save input: a non-null imageProxy plus a rotation in degrees, with no
 * output file options. The constructor rejects a null imageProxy, and outputFileOptions() returns
 * null for every instance, which equals, hashCode and toString all rely on.
 */
package unnamed;

public final class CapturedImageInput extends ImageSaveRequest.Input {
    public final androidx.camera.core.e imageProxy;
    public final int rotationDegrees;

    public CapturedImageInput(androidx.camera.core.e imageProxy, int rotationDegrees, Dialogs.OutputFileOptions outputFileOptions) {
        if (imageProxy != null) {
            this.imageProxy = imageProxy;
            this.rotationDegrees = rotationDegrees;
            return;
        }
        NullErrors.raise("Null imageProxy");
        throw null;
    }

    @Override
    public final androidx.camera.core.e imageProxy() {
        return this.imageProxy;
    }

    @Override
    public final Dialogs.OutputFileOptions outputFileOptions() {
        return null;
    }

    @Override
    public final int rotationDegrees() {
        return this.rotationDegrees;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ImageSaveRequest.Input) {
            ImageSaveRequest.Input input = (ImageSaveRequest.Input) obj;
            if (this.imageProxy.equals(input.imageProxy()) && this.rotationDegrees == input.rotationDegrees()) {
                // Another Input matches only if its options are also null, because this instance's
                // options are always null.
                return input.outputFileOptions() == null;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds in imageProxy's hash and then rotationDegrees with the 1000003 multiply-xor
        // scheme, so equal inputs give the same value; the always-null options add nothing.
        return (((this.imageProxy.hashCode() ^ 1000003) * 1000003) ^ this.rotationDegrees) * 1000003;
    }

    @Override
    public final String toString() {
        return "In{imageProxy=" + this.imageProxy + ", rotationDegrees=" + this.rotationDegrees + ", outputFileOptions=" + ((Object) null) + "}";
    }
}
