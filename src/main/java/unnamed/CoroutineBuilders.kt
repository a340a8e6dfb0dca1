package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
internal object CoroutineBuilders {
    fun <T> async(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> T
    ): DeferredJob<T> {
        val newContext = CoroutineContexts.newContext(scope, context)
        // A lazy job keeps the block and runs it only when started or awaited; otherwise the job
        // is created active.
        val coroutine: DeferredJob<T> = if (start.isLazy) {
            LazyDeferredJob(newContext, block)
        } else {
            DeferredJob(newContext, true, true)
        }
        // For LAZY this call does nothing; other modes start or dispatch the block now.
        start(block, coroutine, coroutine)
        return coroutine
    }

    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): StandaloneJob {
        val newContext = CoroutineContexts.newContext(scope, context)
        val coroutine: StandaloneJob = if (start.isLazy) {
            LazyStandaloneJob(newContext, block)
        } else {
            StandaloneJob(newContext, true, true)
        }
        start(block, coroutine, coroutine)
        return coroutine
    }

    fun runBlocking(block: suspend CoroutineScope.() -> Any?): Any? = runBlocking(EmptyCoroutineContext, block)

    fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T {
        val interceptorKey = ContinuationInterceptor.Key
        val eventLoop: BlockingEventLoop?
        var newContext: CoroutineContext
        // With no interceptor, this thread's event loop becomes the dispatcher, so the block runs
        // on the calling thread.
        if (context[interceptorKey] == null) {
            val threadLoop = EventLoopRegistry.current()
            eventLoop = threadLoop
            newContext = CoroutineContexts.merge(EmptyCoroutineContext, context + threadLoop, true)
        } else {
            // A caller-supplied interceptor is kept; the thread's existing loop, possibly null, is
            // still drained while waiting.
            eventLoop = EventLoopRegistry.LOCAL.get()
            newContext = CoroutineContexts.merge(EmptyCoroutineContext, context, true)
        }
        // Without an interceptor the blocking coroutine falls back to the default dispatcher
        val defaultDispatcher = DispatcherDefaults.DEFAULT
        if (newContext !== defaultDispatcher && newContext[interceptorKey] == null) {
            newContext += defaultDispatcher
        }
        val blockingCoroutine = BlockingCoroutine<T>(newContext, Thread.currentThread(), eventLoop)
        CoroutineStart.DEFAULT(block, blockingCoroutine, blockingCoroutine)
        val loop = blockingCoroutine.eventLoop
        // The loop is marked in use for the whole wait and released in finally, even if waiting
        // throws.
        loop?.incrementUseCount(false)
        try {
            while (true) {
                // processNextEvent returns how long to park until the next event; with no loop the
                // park has no timeout and ends on unpark or interrupt.
                val parkNanos = if (loop != null) loop.processNextEvent() else Long.MAX_VALUE
                if (blockingCoroutine.isCompleted) break
                LockSupport.parkNanos(blockingCoroutine, parkNanos)
                // An interrupt cancels the coroutine instead of ending the wait; the loop keeps
                // going until the coroutine completes.
                if (Thread.interrupted()) blockingCoroutine.cancelCoroutine(InterruptedException())
            }
        } finally {
            loop?.decrementUseCount(false)
        }
        // A failed coroutine rethrows its cause here; otherwise the unboxed state is the result.
        val state = JobStates.unbox(blockingCoroutine.state)
        val failure = state as? FailedState
        if (failure != null) {
            throw failure.cause
        }
        @Suppress("UNCHECKED_CAST")
        return state as T
    }

    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            val oldContext = continuation.context
            val newContext = if (!context.fold(false, ContextElementCheck(0))) {
                oldContext + context
            } else {
                CoroutineContexts.merge(oldContext, context, false)
            }
            // Fails at once if the job in the new context is already cancelled, before the block
            // starts.
            JobChecks.ensureActive(newContext)
            // Same context: the block runs directly in this frame without dispatch.
            if (newContext === oldContext) {
                val coroutine = SameContextCoroutine(continuation, newContext)
                return@suspendCoroutineUninterceptedOrReturn UndispatchedStarter.startOrReturn(coroutine, true, coroutine, block)
            }
            val interceptorKey = ContinuationInterceptor.Key
            if (newContext[interceptorKey] != oldContext[interceptorKey]) {
                val coroutine = ResumeOnce(continuation, newContext)
                CancellableStarter.start(block, coroutine, coroutine)
                // 0 = undecided, 1 = suspended, 2 = already resumed
                val decision = ResumeOnce.DECISION
                // If the block already finished (2), its result is returned synchronously;
                // otherwise 0 to 1 records the suspension, and a lost race re-reads the state.
                do {
                    when (decision.get(coroutine)) {
                        0 -> Unit
                        2 -> {
                            val state = JobStates.unbox(coroutine.state)
                            if (state is FailedState) {
                                throw state.cause
                            }
                            return@suspendCoroutineUninterceptedOrReturn state
                        }
                        else -> {
                            Failures.illegalState("Already suspended")
                            return@suspendCoroutineUninterceptedOrReturn null
                        }
                    }
                } while (!decision.compareAndSet(coroutine, 0, 1))
                return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
            }
            // Only non-dispatcher elements changed, so the block runs undispatched; the thread's
            // saved context is restored even if it throws.
            val coroutine = ScopedCoroutine(continuation, newContext)
            val savedContext = coroutine.savedContext
            val oldValue = UndispatchedContext.update(savedContext, null)
            try {
                UndispatchedStarter.startOrReturn(coroutine, true, coroutine, block)
            } finally {
                UndispatchedContext.restore(savedContext, oldValue)
            }
        }
}
