/*
 * Declares an adapter type with a factory that null-checks both arguments and always returns null,
 * so this factory supplies no adapter for any type.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import com.squareup.moshi.Moshi;

public final class NoOpJsonAdapter<T> extends JsonAdapter<T> {
    public static final NoOpJsonAdapter.NoOpJsonAdapterFactory FACTORY = new NoOpJsonAdapter.NoOpJsonAdapterFactory();

    public static final class NoOpJsonAdapterFactory implements JsonAdapter.Factory {
        @Override
        public final JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
            // getClass() throws NullPointerException for a null type or annotation set.
            type.getClass();
            annotations.getClass();
            return null;
        }
    }
}
