/*
 * Wraps a StreamConfigurationMap that may be null and answers output queries from it. With no map,
 * it returns 0 for the minimum frame duration and null for sizes and formats. Failures while
 * reading formats are logged and treated as unknown rather than thrown.
 */
package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

public class StreamConfigMapCompat implements StreamConfigCompat.Impl {
    public final StreamConfigurationMap configMap;

    public StreamConfigMapCompat(StreamConfigurationMap streamConfigurationMap) {
        this.configMap = streamConfigurationMap;
    }

    @Override // unnamed.StreamConfigCompat.Impl
    public long getOutputMinFrameDuration(int i, Size size) {
        StreamConfigurationMap streamConfigurationMap = this.configMap;
        // A null map means no data, so callers must handle 0 as unknown.
        if (streamConfigurationMap != null) {
            return streamConfigurationMap.getOutputMinFrameDuration(i, size);
        }
        return 0L;
    }

    @Override // unnamed.StreamConfigCompat.Impl
    public Size[] getOutputSizes(int i) {
        StreamConfigurationMap streamConfigurationMap = this.configMap;
        if (streamConfigurationMap != null) {
            return streamConfigurationMap.getOutputSizes(i);
        }
        return null;
    }

    @Override // unnamed.StreamConfigCompat.Impl
    public Integer[] getOutputFormats() {
        int[] outputFormats = null;
        try {
            StreamConfigurationMap streamConfigurationMap = this.configMap;
            if (streamConfigurationMap != null) {
                outputFormats = streamConfigurationMap.getOutputFormats();
            }
        } catch (IllegalArgumentException e) {
            CameraLogger.warn("StreamConfigurationMapCompatBaseImpl", "Failed to get output formats from StreamConfigurationMap", e);
        } catch (NullPointerException e2) {
            CameraLogger.warn("StreamConfigurationMapCompatBaseImpl", "Failed to get output formats from StreamConfigurationMap", e2);
        }
        // Null covers both a missing map and a failed read.
        if (outputFormats == null) {
            return null;
        }
        // Boxing keeps length and order: a three-element int array gives a three-element Integer
        // array.
        Integer[] formats = new Integer[outputFormats.length];
        int length = outputFormats.length;
        for (int i = 0; i < length; i++) {
            formats[i] = Integer.valueOf(outputFormats[i]);
        }
        return formats;
    }
}
