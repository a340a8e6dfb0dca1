/*
 * Wraps an Android AssetFileDescriptor as a MediaSource.Metadata value, so a source can carry the
 * descriptor with it.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

public final class AssetFileDescriptorWrapper extends MediaSource.Metadata {
    public final AssetFileDescriptor descriptor;

    public AssetFileDescriptorWrapper(AssetFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
