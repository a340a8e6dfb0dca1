/*
 * Renders a map of camera2 metadata into a StringBuilder as a titled block sorted by key. Each key
 * becomes a display name: getName() for characteristics, request and result keys, and
 * String.valueOf for anything else. Each value becomes a string, the pairs are sorted with
 * KeyNameComparator, and each one is appended on its own indented line.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import com.google.android.gms.common.util.ArrayUtils;

public final class CameraMetadataDumper {

    /**
     * If the map is empty, appends "$name: (None)",<br>
     * otherwise appends "$name" and then every entry, sorted by key name, on its own indented line.
     */
    public static void appendMetadata(StringBuilder sb, String str, Map map) {
        // An empty map yields one line and no header, e.g. name "Lens" gives "Lens: (None)".
        if (map.isEmpty()) {
            sb.append(str.concat(": (None)\n"));
            return;
        }

        sb.append(str.concat("\n"));
        List keyValues = new ArrayList<>(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String joinToString;
            Object key = entry.getKey();
            if (key instanceof CameraCharacteristics.Key) {
                joinToString = ((CameraCharacteristics.Key) key).getName();
                // getClass() here only makes a null name fail with a NullPointerException.
                joinToString.getClass();
            } else if (key instanceof CaptureRequest.Key) {
                joinToString = ((CaptureRequest.Key) key).getName();
                joinToString.getClass();
            } else if (key instanceof CaptureResult.Key) {
                joinToString = ((CaptureResult.Key) key).getName();
                joinToString.getClass();
            } else {
                joinToString = String.valueOf(key);
            }
            Object value = entry.getValue();
            // Object arrays are joined between square brackets through ArrayFormatter, with 25
            // passed as the limit; any other value, including a primitive array or null, goes
            // through String.valueOf.
            if (value instanceof Object[]) {
                value = ArrayUtils.joinToString((Object[]) value, null, "[", "]", new ArrayFormatter(), 25);
            } else {
                value = String.valueOf(value);
            }

            keyValues.add(new Pair<>(joinToString, value));
        }

        // Sorting runs after all pairs are built, so the output order does not depend on the map's
        // iteration order.
        List<Pair> sorted = (List<Pair>) CollectionsKt.sortedWith(keyValues, new KeyNameComparator());
        for (Pair pair : sorted) {
            String first = (String) pair.a;
            String second = (String) pair.b;
            StringBuilder append = sb.append("  " + StringsKt.L(50, first) + " " + second + "\n");
        }
    }
}
