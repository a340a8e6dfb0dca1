/*
 * Immutable typed pair with data-class equality, hashCode and copy.
 */
package unnamed

data class Series2<T1, T2>(
    val t1: T1,
    val t2: T2,
)
