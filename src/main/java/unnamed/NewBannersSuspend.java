/*
 * Coroutine body that replaces a presenter's section list with a new batch of banners and starts a
 * refresh while a job is active. invoke builds a fresh instance through create for the given
 * Continuation and runs invokeSuspend directly. That body never suspends.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.taxes.list.TaxesListPresenter;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.taxes.list.TaxesListPresenter$onNewBanners$1", f = "TaxesListPresenter.kt", l = {}, m = "invokeSuspend", v = 2)
public final class NewBannersSuspend extends SuspendLambda implements Function2
{
    public final ArrayList banners;
    public final TaxesListPresenter presenter;
    
    public NewBannersSuspend(final TaxesListPresenter presenter, final ArrayList banners, final Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.banners = banners;
    }
    
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NewBannersSuspend(presenter, banners, continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((NewBannersSuspend)(Object)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final TaxesListPresenter presenter = this.presenter;
        final ArrayList sections = presenter.sections;
        // Clearing first makes the list hold exactly the new banners; without it, the old sections
        // would stay in front of the new ones.
        sections.clear();
        sections.addAll(this.banners);
        final Job activeJob = presenter.activeJob;
        // A null or no-longer-active activeJob means nothing is running, so nothing is relaunched;
        // launchRefresh(false) runs only while a job is active.
        if (activeJob != null && activeJob.isActive()) {
            presenter.launchRefresh(false);
        }
        return Unit.INSTANCE;
    }
}
