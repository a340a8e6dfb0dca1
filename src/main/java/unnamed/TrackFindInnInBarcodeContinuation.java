/*
 * Continuation for QrAnalyticsImpl.trackFindInnInBarcode. When resumed, it stores the result, sets
 * the sign bit of label, and calls the method again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import ru.syredex.android.uin.qr.QrAnalyticsImpl;

@DebugMetadata(c = "ru.syredex.android.uin.qr.QrAnalyticsImpl", f = "QrAnalytics.kt", l = 28, m = "trackFindInnInBarcode", v = 2)
public final class TrackFindInnInBarcodeContinuation extends ContinuationImpl {
  public int label;
  public final QrAnalyticsImpl owner;
  public Object result;

  public TrackFindInnInBarcodeContinuation(QrAnalyticsImpl qrAnalyticsImpl, ContinuationImpl continuation) {
    super(continuation);
    this.owner = qrAnalyticsImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets the sign bit of label without changing its lower bits.
    this.label |= Integer.MIN_VALUE;
    // Re-enters the method with this continuation, passing null as its first argument.
    return this.owner.trackFindInnInBarcode(null, this);
  }
}
