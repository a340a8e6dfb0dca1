/*
 * Chooses converters by type. responseConverter handles NumberText in one of two ways depending on
 * the Streaming annotation. It maps Void and Kotlin Unit to converters that close the body and
 * return an empty result, and returns null for anything else. stringConverter only claims types
 * assignable to Hashing. Each converter is a stateless singleton held in its INSTANCE field, so
 * one instance serves every call.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.Unit;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.http.Streaming;
import retrofit2.Utils;

public final class BodyConverterFactory extends Converter3.Factory {

    @Override
    public final Converter3 stringConverter(Type type, Annotation[] annotations) {
        // getRawType strips generic arguments, so a parameterized subtype of Hashing is matched
        // too.
        if (Hashing.class.isAssignableFrom(Utils.getRawType(type))) {
            return ResponseBodyIdentityConverter.INSTANCE;
        }
        return null;
    }

    @Override
    public final Converter3<NumberText, ?> responseConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == NumberText.class) {
            // With Streaming present the body is passed on unread, and the caller has to consume
            // and close it.
            if (Utils.containsAnnotation(annotations, Streaming.class)) {
                return RequestBodyIdentityConverter.INSTANCE;
            }
            // Without Streaming the whole body is read into memory before it is handed on.
            return BufferingRequestBodyConverter.INSTANCE;
        } else if (type == Void.class) {
            return VoidBodyConverter.INSTANCE;
        } else {
            // Unit is matched only when Utils.kotlinAvailable is set.
            if (Utils.kotlinAvailable) {
                if (type == Unit.class) {
                    return UnitBodyConverter.INSTANCE;
                }
            }
            // Returning null means this factory declines the type.
            return null;
        }
    }

    public static final class ToStringConverter implements Converter3 {

        public static final BodyConverterFactory.ToStringConverter INSTANCE = new BodyConverterFactory.ToStringConverter();

        @Override
        public final Object convert(Object value) {
            return value.toString();
        }
    }

    public static final class BufferingRequestBodyConverter implements Converter3 {

        public static final BufferingRequestBodyConverter INSTANCE = new BufferingRequestBodyConverter();

        @Override
        public final Object convert(Object value) {
            NumberText source = (NumberText) value;
            try {
                Buffer buffer = new Buffer();
                // readAll drains the source into the buffer. The new body keeps the original
                // content type and length but reads from that in-memory copy.
                source.source().readAll(buffer);
                return NumberText.create(source.contentType(), source.contentLength(), buffer);
            } finally {
                source.close();
            }
        }
    }

    public static final class RequestBodyIdentityConverter implements Converter3 {

        public static final RequestBodyIdentityConverter INSTANCE = new RequestBodyIdentityConverter();

        @Override
        public final Object convert(Object value) {
            return (NumberText) value;
        }
    }

    public static final class ResponseBodyIdentityConverter implements Converter3 {

        public static final ResponseBodyIdentityConverter INSTANCE = new ResponseBodyIdentityConverter();

        @Override
        public final Object convert(Object value) {
            return (Hashing) value;
        }
    }

    public static final class UnitBodyConverter implements Converter3 {

        public static final BodyConverterFactory.UnitBodyConverter INSTANCE = new BodyConverterFactory.UnitBodyConverter();

        @Override
        public final Object convert(Object value) {
            NumberText value2 = (NumberText) value;
            // The body content is discarded, and closing it is the only work done before the Unit
            // singleton is returned.
            value2.close();
            return Unit.INSTANCE;
        }
    }

    public static final class VoidBodyConverter implements Converter3 {

        public static final BodyConverterFactory.VoidBodyConverter INSTANCE = new BodyConverterFactory.VoidBodyConverter();

        @Override
        public final Object convert(Object value) {
            NumberText value2 = (NumberText) value;
            value2.close();
            return null;
        }
    }

    public BodyConverterFactory() {
    }
}
