/*
 * Holds the suspended state of a Kotlin coroutine call and, when resumed, hands control back to
 * the widget list loader.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "ru.syredex.android.feed.network.usecase.CheckWidgetsTimestampAndGetPopupsUseCase",
    f = "CheckWidgetsTimestampAndGetPopupsUseCase.kt",
    l = {26,29},
    m = "invoke",
    v = 2
)
public final class CheckWidgetsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WidgetListLoader loader;

    public CheckWidgetsContinuation(WidgetListLoader loader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Stores the value the coroutine resumed with and sets the sign bit of label, making it
        // negative, then re-enters loadWidgetList with this same object so result and label travel
        // back in.
        this.result = object;
        this.label |= 0x80000000;
        return this.loader.loadWidgetList(this);
    }
}
