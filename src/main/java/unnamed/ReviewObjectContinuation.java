/*
 * Holds the suspended state of a loadCategory call on a CategoryLoader: invokeSuspend stores the
 * resume value, sets the sign bit of label and calls loadCategory again with null and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.common.managers.review.BaseReviewHelper", f = "BaseReviewHelper.kt", l = {34, 37, 47, 48, 49}, m = "getReviewObject", v = 2)
public final class ReviewObjectContinuation extends ContinuationImpl {
    // Neither savedFlag nor category is read or written in this class.
    public boolean savedFlag;
    public Object result;
    public CategoryLoader.Category category;
    public int label;
    public final CategoryLoader loader;

    public ReviewObjectContinuation(CategoryLoader categoryLoader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.loader = categoryLoader;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadCategory(null, this);
    }
}
