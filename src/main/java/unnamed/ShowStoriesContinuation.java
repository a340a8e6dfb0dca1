/*
 * Continuation for a suspending MainFragmentPresenter method: it stores the value it resumes with,
 * flags its label and re-enters the presenter through loadStories with itself as the continuation.
 */
package unnamed;

import ru.syredex.android.main.MainFragmentPresenter;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.syredex.android.main.MainFragmentPresenter", f = "MainFragmentPresenter.kt", l = {336, 339}, m = "showFullscreenStoriesIfNeed", v = 2)
public final class ShowStoriesContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final MainFragmentPresenter this$0;

    public ShowStoriesContinuation(MainFragmentPresenter mainFragmentPresenter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mainFragmentPresenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is kept so the re-entered method can read it as the result of its last
        // suspension.
        this.L$0 = result;
        // Setting the sign bit marks this continuation as resuming, so the re-entered method
        // reuses it instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadStories(this);
    }
}
