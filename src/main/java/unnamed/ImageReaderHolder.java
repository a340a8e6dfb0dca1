/*
 * Answers type lookups through process(): a reference to its own class yields this object, and any
 * other reference yields null. The remaining members, including the constructor, end by throwing.
 */
package unnamed;

import android.hardware.camera2.MultiResolutionImageReader;
import android.media.Image;
import android.media.ImageReader;

// Every entry point except process() throws; instances are never meant to be created
public final class ImageReaderHolder implements ResultProcessor, AutoCloseable, ImageReader.OnImageAvailableListener
{
    @Override
    public final Object process (DataSource3 dataSource) {
        if (dataSource.equals(ClassReferenceFactory.of(ImageReaderHolder.class))) {
            return (ImageReaderHolder)this;
        }
        // The result of this comparison is discarded, so a MultiResolutionImageReader reference
        // still falls through to null.
        dataSource.equals(ClassReferenceFactory.of(MultiResolutionImageReader.class));
        return null;
    }

    @Override
    public final void close () {
        ((MultiResolutionImageReader) null).close();
        throw null;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        // A null reader yields no image and the method returns normally; only an acquired image
        // reaches the throw.
        Image image = reader == null ? null : reader.acquireNextImage();
        if (image != null) {
            throw null;
        }
    }

    @Override
    public final String toString () {
        throw null;
    }

    public ImageReaderHolder() {
        throw null;
    }
}
