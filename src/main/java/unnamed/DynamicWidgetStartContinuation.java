/*
 * Holds the suspended state of DynamicWidgetProvider.start, which has two suspension points. label
 * records the point that was reached. invokeSuspend stores the resumed value, marks the frame as
 * resumed and re-enters start with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "ru.syredex.android.common.dynamicwidget.DynamicWidgetProvider",
    f = "DynamicWidgetProviderFabric.kt",
    l = {58, 62},
    m = "start",
    v = 2)
public final class DynamicWidgetStartContinuation extends ContinuationImpl {
    public final DynamicWidgetProvider provider;
    public int label;
    public Object result;
    public int resultMask;

    public DynamicWidgetStartContinuation(DynamicWidgetProvider provider, ContinuationImpl continuation) {
        super(continuation);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of resultMask lets start tell this resumption apart from a fresh call.
        this.resultMask |= Integer.MIN_VALUE;
        return this.provider.start(0, this);
    }
}
