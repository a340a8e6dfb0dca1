/*
 * Coroutine continuation for a suspending call on hgc. It keeps the resumed result and the mutex
 * across suspension, then re-enters owner.a with itself.
 */
package unnamed;

@vm2(c = "androidx.camera.camera2.impl.UseCaseCameraState", f = "UseCaseCameraState.kt", l = 400, m = "submitLatest", v = 1)
public final class SubmitLatestContinuation extends sa2 {
    public int label;
    public final hgc owner;
    public Object result;

    public ff9 mutex;

    public SubmitLatestContinuation(hgc owner, sa2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resume, so owner.a can tell it apart from
        // a first call.
        label |= Integer.MIN_VALUE;
        return owner.a(this);
    }
}
