/*
 * Coroutine continuation that lets prepareTabs suspend and later resume: it keeps the owning
 * presenter, the resume result, a state label and fields for values carried across suspension.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.ArrayList;

import ru.syredex.android.main.MainFragmentPresenter;

@DebugMetadata(c = "ru.syredex.android.main.MainFragmentPresenter", f = "MainFragmentPresenter.kt", l = 120, m = "initPages", v = 2)
public final class InitPagesContinuation extends ContinuationImpl {
    public ArrayList extraPages;
    public ArrayList pages;
    public MainFragmentPresenter presenter;
    public Object result;
    public int label;
    public final MainFragmentPresenter owner;

    public InitPagesContinuation(MainFragmentPresenter mainFragmentPresenter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = mainFragmentPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so prepareTabs reuses it
        // instead of wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.prepareTabs(this);
    }
}
