/*
 * Base for suspend lambdas that carry their arity; toString renders the lambda form when there is
 * no completion and the continuation form otherwise.
 */
package unnamed

abstract class SuspendingLambda(
    override val arity: Int,
    completion: CoroutineContinuation<Any?>?
) : ContinuationBase(completion), FunctionWithArity<Any?> {
    constructor(arity: Int) : this(arity, null)

    override fun toString(): String =
        if (completion == null)
            LambdaStrings.render(this) // this is lambda
        else
            super.toString() // this is continuation
}
