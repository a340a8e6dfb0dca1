/*
 * Carries the suspended state of applyScreenFlash on x74: J$0 and L$0 keep values across the
 * suspension, and invokeSuspend resumes by calling this$0.a again with this object.
 */
package unnamed;

@vm2(c = "androidx.camera.camera2.impl.FlashControl", f = "FlashControl.kt", l = {171}, m = "applyScreenFlash", v = 1)
public final class ApplyScreenFlashContinuation extends sa2 {
    public long J$0;

    public vx1 L$0;
    public Object result;
    public int resultState;
    public final x74 this$0;

    public ApplyScreenFlashContinuation(x74 x74Var, sa2 completion) {
        super(completion);
        this.this$0 = x74Var;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets the re-entered call tell that it is being resumed.
        this.resultState |= Integer.MIN_VALUE;
        return this.this$0.a(0L, this);
    }
}
