/*
 * Coroutine frame for the suspending initFeatures of CheckStsPresenter, with one suspension point.
 * It keeps the presenter, the result and the label across suspension. When resumed, it calls
 * loadStsValidity again with this frame.
 */
package unnamed;

import ru.syredex.android.registration.inner.car.sts.check.CheckStsPresenter;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.registration.inner.car.sts.check.CheckStsPresenter", f = "CheckStsPresenter.kt", l = {86}, m = "initFeatures", v = 2)
public final class CheckStsInitFeaturesContinuation extends ContinuationImpl {
  public CheckStsPresenter L$0;

  public Object result;

  public int label;

  public final CheckStsPresenter this$0;

  public CheckStsInitFeaturesContinuation(CheckStsPresenter checkstspresenter,
      ContinuationImpl $completion) {
    super($completion);
    this.this$0 = checkstspresenter;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // The sign bit marks a resume, so the callee reuses this frame and its saved label and does
    // not start over.
    this.label |= Integer.MIN_VALUE;
    return CheckStsPresenter.loadStsValidity(this$0, this);
  }
}
