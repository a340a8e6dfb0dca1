/*
 * Keeps only the CaptureRequest.Key entries of an option map and passes them, in the map's
 * iteration order, to a p71 config.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Camera2Config {
    public static final wi0 CAPTURE_REQUEST_CONFIGURATOR_KEY = l32.a.a(p71.class, "camerax.core.appConfig.captureRequestConfigurator");

    public static final void applyCaptureRequestOptions(p71 config, Map<Object, ? extends Object> map) {
        // A null map throws NullPointerException here.
        map.getClass();
        AbstractMap linkedHashMap = new LinkedHashMap<>();
        for (Map.Entry<Object, ? extends Object> entry : map.entrySet()) {
            // Entries with other key types are dropped silently; if none remain, an empty map is
            // still passed on.
            if (entry.getKey() instanceof CaptureRequest.Key) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        config.a(linkedHashMap);

    }
}
