/*
 * Coroutine frame for the suspending getItems of AddTaxDocsV1Presenter, with one suspension point.
 * It keeps the presenter, one saved ArrayList, the result and the state label between suspensions.
 * On resume, invokeSuspend re-enters loadDocsList and passes this frame.
 */
package unnamed;

import java.util.ArrayList;

import ru.syredex.android.taxes.add.v1.AddTaxDocsV1Presenter;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.taxes.add.v1.AddTaxDocsV1Presenter", f = "AddTaxDocsV1Presenter.kt", l = {237}, m = "getItems", v = 2)
public final class AddTaxDocsItemsContinuation extends ContinuationImpl {
  public ArrayList L$0;

  public Object result;

  public int label;

  public final AddTaxDocsV1Presenter this$0;

  public AddTaxDocsItemsContinuation(AddTaxDocsV1Presenter addtaxdocsv1presenter,
      ContinuationImpl $completion) {
    super($completion);
    this.this$0 = addtaxdocsv1presenter;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Setting the sign bit tells the resumed function that this frame already exists, so it
    // carries on from the saved label and does not create a new frame.
    this.label |= Integer.MIN_VALUE;
    return AddTaxDocsV1Presenter.loadDocsList(this$0, null, this);
  }
}
