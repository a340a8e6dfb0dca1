/*
 * Function0 whose kind decides what it builds from its source. Kind 0 wraps the getScreenConfig
 * call of the FeedPresenter's request handler in a SuspendFunctionAdapter. Any other kind builds a
 * WorkDaoImpl over the WorkDatabase_Impl source.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.feed.FeedPresenter;

public final class FactoryFunction2 implements Function0 {
    public final int kind;
    public final Object source;

    public FactoryFunction2(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                // requestHandler is read each time invoke runs, and every call returns a new
                // adapter.
                return new SuspendFunctionAdapter(1, (RequestHandler) ((FeedPresenter) obj).requestHandler.getValue(), RequestHandler.class, "getScreenConfig", "getScreenConfig(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
            default:
                // The source must match the kind, a FeedPresenter for 0 and a WorkDatabase_Impl
                // otherwise, or the cast throws ClassCastException.
                return new WorkDaoImpl((WorkDatabase_Impl) obj);
        }
    }
}
