/*
 * Coroutine body that joins three lists into one, in the order first, second, third. apply takes
 * the three lists plus a Continuation as its fourth argument, stores the lists on a fresh instance
 * and runs invokeSuspend on it straight away. That body never suspends and returns the joined list
 * directly.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.taxes.pager.TaxesPagerModel$subscribeToDbDocs$1", f = "TaxesPagerModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class CombineDocsSuspend extends SuspendLambda implements QuadFunction<Object, Object, Object, Object, Object>
{
    public List firstList;
    public List secondList;
    public List thirdList;

    public CombineDocsSuspend(final int arity, final Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object apply(final Object firstList, final Object secondList, final Object thirdList, final Object o) {
        final Continuation continuation = (Continuation)o;
        // A new instance per call keeps each call's three list fields apart; the receiver only
        // acts as a factory.
        final CombineDocsSuspend combineDocsSuspend = new CombineDocsSuspend(4, continuation);
        combineDocsSuspend.firstList = (List)firstList;
        combineDocsSuspend.secondList = (List)secondList;
        combineDocsSuspend.thirdList = (List)thirdList;
        return combineDocsSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final List firstList = this.firstList;
        final List secondList = this.secondList;
        final List thirdList = this.thirdList;
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // Each plus builds a new list, so for example [a] + [b, c] + [] yields [a, b, c] and
        // leaves the inputs unchanged.
        return CollectionsKt.plus(CollectionsKt.plus(firstList, (Iterable) secondList), (Iterable) thirdList);
    }
}
