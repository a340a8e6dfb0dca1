/*
 * Adapts a function reference bound to a TaxLoader into a plain one-argument function: invoking it
 * with a Continuation runs loader.load() as a suspend block, returning either the result or the
 * COROUTINE_SUSPENDED marker.
 */
package ru.syredex.android.taxes.details

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.TaxLoader

class SuspendFunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val loader = receiver as TaxLoader
        val block: suspend () -> Any? = { loader.load() }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
    }
}
