/*
 * Implements a reflective ParameterizedType whose owner, raw type and arguments are canonicalized
 * at construction, with primitive arguments rejected. The init block checks the owner against the
 * raw class's enclosing class. Equality, hashing and the string form are all computed from the
 * three stored parts.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Holds a type that has a type parameter. Instances are immutable. */
class ParameterizedTypeImpl(
    ownerType: Type?,
    rawType: Type,
    typeArguments: Array<Type>
) : ParameterizedType {
    private val ownerType: Type? = ownerType?.let { ThreadSafety.canonicalize(it) }
    private val rawType: Type = ThreadSafety.canonicalize(rawType)
    /**
     * Fills a new array, so later changes to the caller's array do not reach this instance.
     */
    private val typeArguments: Array<Type> = Array(typeArguments.size) { i ->
        val argument: Type = ThreadSafety.canonicalize(typeArguments[i])
        ThreadSafety.checkNotPrimitive(argument)
        argument
    }

    /**
     * Checks the constructor arguments: a raw class with an enclosing class needs a non-null
     * owner, and a non-null owner must have that enclosing class as its raw type.
     */
    init {
        if (rawType is Class<*>) {
            val enclosingClass: Class<*>? = rawType.enclosingClass
            if (ownerType == null) {
                if (enclosingClass != null) {
                    throw IllegalArgumentException("unexpected owner type for $rawType: null")
                }
            } else if (Constants3.getRawType(ownerType) != enclosingClass) {
                throw IllegalArgumentException("unexpected owner type for $rawType: $ownerType")
            }
        }
    }

    override fun getActualTypeArguments(): Array<Type> {
        // Returns a clone so callers cannot alter the stored arguments.
        return typeArguments.clone()
    }

    override fun getRawType(): Type {
        return rawType
    }

    override fun getOwnerType(): Type? {
        return ownerType
    }

    override fun equals(other: Any?): Boolean {
        return other is ParameterizedType && Constants3.areEqual(this, other)
    }

    override fun hashCode(): Int {
        return ((typeArguments.contentHashCode()) xor rawType.hashCode()
                xor (ownerType?.hashCode() ?: 0))
    }

    override fun toString(): String {
        // Reserves 30 chars per part; with two arguments the output is the raw type's text
        // followed by "<A, B>".
        var result = StringBuilder(30 * (typeArguments.size + 1))
        result.append(ThreadSafety.typeToString(rawType))
        if (typeArguments.isEmpty()) {
            return result.toString()
        }

        result.append("<")
            .append(ThreadSafety.typeToString(typeArguments[0]))
        for (i in 1 until typeArguments.size) {
            result.append(", ")
                .append(ThreadSafety.typeToString(typeArguments[i]))
        }
        return result.append(">").toString()
    }
}
