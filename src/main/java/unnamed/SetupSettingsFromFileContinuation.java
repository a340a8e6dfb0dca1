/*
 * Coroutine continuation for TestHelper.setupSettingsFromFile that keeps the resume result and
 * state label between its two suspension points. On resume it stores the result, flags the label
 * and re-enters the helper through restartApp, passing itself.
 */
package unnamed;

import ru.syredex.android.common.test.TestHelper;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.syredex.android.common.test.TestHelper", f = "TestHelper.kt", l = {59, 77}, m = "setupSettingsFromFile", v = 2)
public final class SetupSettingsFromFileContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TestHelper this$0;

    public SetupSettingsFromFileContinuation(TestHelper testHelper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = testHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.restartApp(this);
    }
}
