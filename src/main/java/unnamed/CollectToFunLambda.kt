/*
 * Invoking an instance forwards the given scope to the wrapped collector's f.
 */
package unnamed

class CollectToFunLambda(private val collector: fn1<Any?>) {
    suspend operator fun invoke(scope: ot8<Any?>) = collector.f(scope)
}
