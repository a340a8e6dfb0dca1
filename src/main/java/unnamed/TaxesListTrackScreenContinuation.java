/*
 * Coroutine frame for the track function inside TaxesListPresenter's trackScreen, which has two
 * suspension points. By their declared types, the L$ fields save object references, I$ save ints,
 * Z$ a boolean and J$ a long across suspension.
 */
package unnamed;

import java.util.Map;

import ru.syredex.android.taxes.list.TaxesListPresenter;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.taxes.list.TaxesListPresenter$trackScreen$1",
    f = "TaxesListPresenter.kt", l = { 797,
    798 }, m = "invokeSuspend$track", v = 2)
public final class TaxesListTrackScreenContinuation extends ContinuationImpl {
  public boolean Z$0;

  public TaxesListPresenter L$0;

  public Map L$1;

  public Map L$2;

  public EventTracker L$3;

  public int I$0;

  public int I$1;

  public int I$2;

  public int I$3;

  public long J$0;

  public Object result;

  public int label;

  public TaxesListTrackScreenContinuation(Continuation paramContinuation) {
    super(paramContinuation);
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // The sign bit marks a resume, so invokeSuspend$track reads its state from this frame rather
    // than from the other arguments passed here.
    this.label |= Integer.MIN_VALUE;
    return TaxesListTrackScreenCoroutine.invokeSuspend$track(false, null, 0, this);
  }
}
