/*
 * Retrofit converter factory for response types declared as Optional<T>: it gets the converter
 * Retrofit would use for T and wraps that converter's result in an Optional.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;
import retrofit2.Retrofit;
import retrofit2.Converter;

public final class OptionalConverterFactory extends Converter.Factory {

    @Override
    public final Converter<NumberText, ?> responseConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so Retrofit asks
        // the next factory.
        if (TypeUtils.getRawType(type) != Optional.class) return null;

        // For Optional<Foo> this is Foo; the cast requires Optional to be used with a type
        // argument.
        Type responseType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) type);
        Converter<NumberText, Object> delegate = retrofit.responseBodyConverter(responseType, annotations);
        return new OptionalResponseConverter<>(delegate);
    }

    public static final class OptionalResponseConverter<T> implements Converter {

        public final Converter<NumberText, T> delegate;

        public OptionalResponseConverter(Converter<NumberText, T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object convert(Object value) {
            NumberText body = (NumberText) value;
            // A null converted body becomes Optional.empty() rather than null.
            return Optional.ofNullable(delegate.convert(body));
        }
    }
}
