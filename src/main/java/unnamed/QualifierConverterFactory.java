/*
 * Retrofit converter factory that asks Moshi for an adapter for the requested type. The lookup
 * uses only those annotations whose own type is marked with javax.inject.Qualifier. The adapter is
 * then wrapped either in a response-body converter or in a request converter.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import com.squareup.moshi.Moshi;
import javax.inject.Qualifier;
import retrofit2.Retrofit;
import retrofit2.Converter;

public final class QualifierConverterFactory extends Converter.Factory {
    public final Moshi delegate;

    public QualifierConverterFactory(Moshi moshi) {
        this.delegate = moshi;
    }

    // Converter Factories
    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only qualifier annotations reach the adapter lookup; all other annotations on the method
        // or parameter are dropped.
        JsonAdapter<?> adapter = this.delegate.adapter(type, filterQualifiers(annotations));
        return new BomSkippingJsonConverter(adapter);
    }

    @Override
    public final Converter a(
            Type type, Annotation[] annotations) {
        return new JsonRequestConverter(this.delegate.adapter(type, filterQualifiers(annotations)));
    }

    public static Set<? extends Annotation> filterQualifiers(Annotation[] annotations) {
        Set<Annotation> qualifiers = null;
        int i = 0;
        for (int annotationsSize = annotations.length; i < annotationsSize; ++i) {
            if (annotations[i].annotationType().isAnnotationPresent(Qualifier.class)) {
                if (qualifiers == null) {
                    qualifiers = new LinkedHashSet();
                }
                //noinspection ConstantConditions
                qualifiers.add(annotations[i]);
            }
        }
        // The result is read-only in both cases.
        return qualifiers != null ? Collections.unmodifiableSet(qualifiers) : Collections.emptySet();
    }
}
