package unnamed;

import java.lang.annotation.Annotation;

/**
 * Keys match on both type and annotation; Default marks a key with no qualifier.
 */
public final class TypeKey<T> {
    public final Class<? extends Annotation> annotationType;
    public final Class<T> type;

    public @interface Default {
    }

    public TypeKey(Class<? extends Annotation> cls, Class<T> cls2) {
        this.annotationType = cls;
        this.type = cls2;
    }

    public static <T> TypeKey<T> of(Class<T> cls) {
        return new TypeKey<>(Default.class, cls);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals a TypeKey.
        if (obj != null && TypeKey.class == obj.getClass()) {
            TypeKey typeKey = (TypeKey) obj;
            return this.type.equals(typeKey.type) && this.annotationType.equals(typeKey.annotationType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields as equals.
        return this.annotationType.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        Class<T> cls = this.type;
        Class cls2 = this.annotationType;
        // Unqualified keys print as the bare type name, others as "@Annotation Type".
        if (cls2 == Default.class) {
            return cls.getName();
        }
        return "@" + cls2.getName() + " " + cls.getName();
    }
}
