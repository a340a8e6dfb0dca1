/*
 * An immutable holder of four values of independent covariant types.
 */
package unnamed

public data class Series4<out T1, out T2, out T3, out T4>(
    public val t1: T1,
    public val t2: T2,
    public val t3: T3,
    public val t4: T4
)
