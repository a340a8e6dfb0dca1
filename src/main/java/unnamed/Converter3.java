/*
 * Conversion interface with a nested Factory whose string and response converter lookups return
 * null by default, leaving subclasses to override the lookups they support.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import retrofit2.Retrofit;

public interface Converter3<F, T> {
    T convert(F value);

    abstract class Factory {
        public Converter3 stringConverter(Type type, Annotation[] annotations) {
            return null;
        }

        public Converter3<ResponsePayload, ?> responseConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }
    }
}
