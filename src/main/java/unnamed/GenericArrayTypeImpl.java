/*
 * A GenericArrayType whose component type is canonicalized through Constants3 when it is built; a
 * null type throws NullPointerException from getClass.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {

    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        type.getClass();
        this.componentType = Constants3.canonicalize(type);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another GenericArrayType can be equal, and the comparison itself is left to y9c.b.
        return (obj instanceof GenericArrayType) && y9c.b(this, (GenericArrayType) obj);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the component type.
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return Constants3.typeToString(this.componentType) + "[]";
    }
}
