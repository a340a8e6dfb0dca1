/*
 * Suspend lambda of seven parameters, six integers plus the continuation, that packs six counts
 * into a SubscribeShortcutsInfoUseCase.Counts value. The count fields must hold the six values
 * before invokeSuspend runs, because it reads them directly. It completes in one step without
 * suspending.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.main.usecases.SubscribeShortcutsInfoUseCase$invoke$1", f = "SubscribeShortcutsInfoUseCase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ShortcutsInfoCollector extends SuspendLambda implements SevenArgFunction<Integer, Integer, Integer, Integer, Integer, Integer, Continuation<? super SubscribeShortcutsInfoUseCase.Counts>, Object> {
    public int count1;
    public int count2;
    public int count3;
    public int count4;
    public int count5;
    public int count6;

    public ShortcutsInfoCollector(Continuation<? super ShortcutsInfoCollector> completion) {
        // Arity 7 matches the six counts plus the continuation.
        super(7, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any counts are read.
        ResultKt.throwOnFailure(obj);
        return new SubscribeShortcutsInfoUseCase.Counts(this.count1, this.count2, this.count3, this.count4, this.count5, this.count6);
    }
}
