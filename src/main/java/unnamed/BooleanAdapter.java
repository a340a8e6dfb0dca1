/*
 * Writes a Boolean as a JSON value to an android.util.JsonWriter; both arguments are cast, so
 * other types throw ClassCastException.
 */
package unnamed;

import java.io.IOException;
import android.util.JsonWriter;

public final class BooleanAdapter implements ItemRenderer {
    @Override
    public final void write(Object obj, Object jsonWriter) throws IOException {
        Boolean bool = (Boolean) obj;
        JsonWriter jsonWriter2 = (JsonWriter) jsonWriter;
        jsonWriter2.value(bool);
    }
}
