/*
 * Converts between JSON arrays and Java arrays, both primitive and object arrays, and hands every
 * element to elementAdapter. The nested factory works out the component type from a
 * GenericArrayType or from an array Class. It accepts only types with no annotations, asks moshi
 * for an element adapter, and returns the array adapter wrapped by nullSafe(). read collects the
 * elements into a list first, because the length is unknown until endArray, and then copies them
 * into an array created by reflection. write picks a loop by the runtime array type and boxes each
 * primitive element as it passes it to elementAdapter.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.ListIterator;
import java.util.Set;
import com.google.android.gms.common.util.CollectionUtils;
import kotlin.collections.EmptySet;
import android.util.JsonWriter;
import com.squareup.moshi.Moshi;

public final class ArrayJsonAdapter extends JsonAdapter<Object> {
    /**
     * Shared factory instance; it keeps no state, so one object can serve every lookup.
     */
    public static final ArrayJsonAdapter.ArrayJsonAdapterFactory FACTORY = new ArrayJsonAdapter.ArrayJsonAdapterFactory();
    /**
     * Raw class used to create the result array; a primitive class such as int.class yields an
     * int[].
     */
    public final Class<?> componentType;
    public final JsonAdapter<Object> elementAdapter;

    public ArrayJsonAdapter(Class<?> componentType, JsonAdapter<Object> elementAdapter) {
        super();
        // getClass() is used only as a null check: a null argument throws NullPointerException
        // here instead of at first use.
        componentType.getClass();
        elementAdapter.getClass();
        this.componentType = componentType;
        this.elementAdapter = elementAdapter;
    }

    @Override
    public final Object read(JsonReader reader) {
        reader.getClass();
        // Elements are buffered because the array can only be created once the element count is
        // known.
        BuilderList list = CollectionUtils.newList();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(elementAdapter.read(reader));
        }
        reader.endArray();
        BuilderList list2 = CollectionUtils.toImmutableList(list);
        // Array.newInstance creates an array of exactly the buffered size; for example, JSON
        // [1,2,3] with componentType int.class gives a new int[3].
        Object array = Array.newInstance(componentType, list2.getSize());
        int i = 0;
        ListIterator iterator = list2.listIterator(0);
        while (true) {
            BuilderList.Itr itr = (BuilderList.Itr) iterator;
            if (!itr.hasNext()) {
                break;
            }
            Object element = itr.next();
            int next = i + 1;
            // i turns negative only if it has wrapped past Integer.MAX_VALUE, so this check stops
            // the array from being written with a wrapped index.
            if (i < 0) {
                ListChecks.throwIndexOverflow();
                throw null;
            }
            // For a primitive component type, Array.set unboxes the element, for example an
            // Integer into an int slot.
            Array.set(array, i, element);
            i = next;
        }
        array.getClass();
        return array;
    }

    public static final class ArrayJsonAdapterFactory implements JsonAdapter.Factory {
        @Override
        public final JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
            type.getClass();
            annotations.getClass();
            EmptySet noAnnotations = AdapterConstants.EMPTY;
            Type arrayType;
            // A generic array such as List<String>[] reports its component as a Type, while a
            // plain array class reports it as a Class.
            if (type instanceof GenericArrayType) {
                arrayType = ((GenericArrayType) type).getGenericComponentType();
            } else if (type instanceof Class) {
                // getComponentType returns null for a class that is not an array, which makes the
                // check below decline the type.
                arrayType = ((Class) type).getComponentType();
            } else {
                arrayType = null;
            }
            // A type that is not an array, or one that carries any annotation, gets null, meaning
            // this factory does not handle it.
            if (arrayType == null || !((Collection) annotations).isEmpty()) {
                return null;
            }
            // The raw class is needed for Array.newInstance, while the full generic arrayType is
            // used to look up the element adapter.
            Class componentType = TypeUtils.rawType(arrayType);
            JsonAdapter jsonAdapter = moshi.adapter(arrayType, AdapterConstants.EMPTY);
            return new ArrayJsonAdapter(componentType, jsonAdapter).nullSafe();
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws java.io.IOException {
        writer.getClass();
        writer.beginArray();
        int i = 0;
        // Each primitive array type needs its own branch because a primitive array is not an
        // Object[]. Object[] is tested last; a value that matches no branch produces an empty JSON
        // array [].
        if (value instanceof boolean[]) {
            boolean[] values = (boolean[]) value;
            int length = values.length;
            for (; i < length; i++) {
                elementAdapter.write(writer, values[i]);
            }
        } else if (value instanceof byte[]) {
            byte[] values = (byte[]) value;
            int length = values.length;
            for (; i < length; i++) {
                elementAdapter.write(writer, values[i]);
            }
        } else if (value instanceof char[]) {
            char[] values = (char[]) value;
            int length = values.length;
            for (; i < length; i++) {
                elementAdapter.write(writer, values[i]);
            }
        } else if (value instanceof double[]) {
            double[] values = (double[]) value;
            int length = values.length;
            for (; i < length; i++) {
                elementAdapter.write(writer, values[i]);
            }
        } else if (value instanceof float[]) {
            float[] values = (float[]) value;
            int length = values.length;
            for (; i < length; i++) {
                elementAdapter.write(writer, values[i]);
            }
        } else if (value instanceof int[]) {
            int[] values = (int[]) value;
            int length = values.length;
            for (; i < length; i++) {
                elementAdapter.write(writer, values[i]);
            }
        } else if (value instanceof long[]) {
            long[] values = (long[]) value;
            int length = values.length;
            for (; i < length; i++) {
                elementAdapter.write(writer, values[i]);
            }
        } else if (value instanceof short[]) {
            short[] values = (short[]) value;
            int length = values.length;
            for (; i < length; i++) {
                elementAdapter.write(writer, values[i]);
            }
        } else if (value instanceof Object[]) {
            Object[] values = (Object[]) value;
            int length = values.length;
            for (; i < length; i++) {
                elementAdapter.write(writer, values[i]);
            }
        }
        writer.endArray();
    }

    @Override
    public final String toString() {
        // The result is the element adapter's own text followed by ".array()", for example
        // "X.array()" when the element adapter prints as "X".
        StringBuilder sb = new StringBuilder().append(elementAdapter);
        return sb.append(".array()").toString();
    }
}
