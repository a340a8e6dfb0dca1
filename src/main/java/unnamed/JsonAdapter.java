/*
 * Base for JSON converters. Subclasses implement read and write against a streaming reader and
 * writer, and fromJson and toJson wrap them with an in-memory Buffer2 to convert whole strings.
 * nullSafe2 wraps the adapter in a NullSafeJsonAdapter.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import com.squareup.moshi.JsonUtf8Reader;
import com.squareup.moshi.JsonUtf8Writer;
import android.util.JsonWriter;
import com.squareup.moshi.Moshi;

public abstract class JsonAdapter<T> {

  public interface Factory {

    JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi);
  }

  public abstract T read(JsonReader reader) throws IOException;

  public abstract void write(JsonWriter writer, T value) throws IOException;

  public final T fromJson(String json) throws IOException {
    Buffer2 buffer = new Buffer2();
    buffer.writeUtf8(json);
    JsonUtf8Reader reader = new JsonUtf8Reader(buffer);
    T result = read(reader);
    // A LenientAdapter may leave trailing input unread; any other adapter must consume the whole
    // document or JsonException is thrown.
    if (!(this instanceof LenientAdapter)) {
      if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
        throw new JsonException("JSON document was not fully consumed.");
      }
    }
    return result;
  }

  public final String toJson(T value) {
    Buffer2 buffer = new Buffer2();
    try {
      write(new JsonUtf8Writer(buffer), value);
    } catch (IOException e) {
      // An IOException while writing is passed to IoErrors.handle, and toJson then returns null
      // instead of a string.
      IoErrors.handle(e);
      return null;
    }
    return buffer.readUtf8();
  }

  public final NullSafeJsonAdapter nullSafe2() {
    // An adapter that is already null-safe is returned as is, so repeated calls do not stack
    // wrappers.
    if (this instanceof NullSafeJsonAdapter) {
      return (NullSafeJsonAdapter) this;
    } else {
      return new NullSafeJsonAdapter<>(this);
    }
  }
}
