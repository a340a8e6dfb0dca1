/*
 * Function1 that takes an Sts and returns an ipa built from cpa.c of it and from dx9.a applied to
 * an empty coroutine context and an AddStsToDbLambda for the repository and that Sts.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.Sts;

public final class StsLoader implements Function1 {
    public final TransportOwnerUseCase repository;

    public StsLoader(TransportOwnerUseCase transportOwnerUseCase) {
        this.repository = transportOwnerUseCase;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException before anything is built, and a non-Sts
        // argument fails at the cast.
        obj.getClass();
        return new ipa<>(cpa.c(obj), dx9.a(EmptyCoroutineContext.INSTANCE, new AddStsToDbLambda(this.repository, (Sts) obj, null)));
    }
}
