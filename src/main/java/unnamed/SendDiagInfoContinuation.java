/*
 * Saves the resume state of TestHelper.sendDiagInfo, its label and result, and calls that method
 * again when resumed.
 */
package unnamed;

import ru.syredex.android.common.test.TestHelper;

@vm2(c = "ru.syredex.android.common.test.TestHelper", f = "TestHelper.kt", l = {127}, m = "sendDiagInfo", v = 2)
public final class SendDiagInfoContinuation extends sa2 {
    public int label;
    public Object result;
    public final TestHelper this$0;

    public SendDiagInfoContinuation(TestHelper testHelper, sa2 continuation) {
        this.this$0 = testHelper;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so sendDiagInfo continues
        // from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendDiagInfo(this);
    }
}
