package unnamed;

import java.lang.annotation.Annotation;

/**
 * A lookup key pairing a class with an annotation type. of() uses the nested Default annotation
 * for unqualified keys. Two keys are equal only when both fields are equal.
 */
public final class TypeKey<T> {
    public final Class<? extends Annotation> annotationType;
    public final Class<T> type;

    public @interface Default {
    }

    public TypeKey(Class<? extends Annotation> annotationType, Class<T> type) {
        this.annotationType = annotationType;
        this.type = type;
    }

    public static <T> TypeKey<T> of(Class<T> type) {
        return new TypeKey<>(Default.class, type);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is compared, and both the type and the annotation type must match; a
        // null or foreign object is never equal.
        if (obj != null && TypeKey.class == obj.getClass()) {
            TypeKey typeKey = (TypeKey) obj;
            return this.type.equals(typeKey.type) && this.annotationType.equals(typeKey.annotationType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both fields in line with equals: equal keys have equal hashes.
        return this.annotationType.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Default keys print just the class name, e.g. java.lang.String; others print "@" plus the
        // annotation name, a space, then the class name.
        if (this.annotationType == Default.class) {
            return this.type.getName();
        }
        return "@" + this.annotationType.getName() + " " + this.type.getName();
    }
}
