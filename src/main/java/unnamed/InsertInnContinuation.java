/*
 * Keeps the suspended state of PayByUinModel.insertInn between its suspension points: a profile
 * result, the profile, the Inn, the last result and a label. invokeSuspend stores the new result,
 * sets the label's top bit and calls insertInn again with the model, three nulls and this object.
 */
package unnamed;

import ru.syredex.android.common.entities.Inn;
import ru.syredex.android.profile.entities.Profile;
import ru.syredex.android.uin.PayByUinModel;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.uin.PayByUinModel", f = "PayByUinModel.kt", l = {235, 236, 237}, m = "insertInn", v = 2)
public final class InsertInnContinuation extends ContinuationImpl {
    public ProfileResult innerState;
    public Profile profile;
    public Inn inn;
    public Object result;
    public int label;
    public final PayByUinModel model;

    public InsertInnContinuation(PayByUinModel payByUinModel, ContinuationImpl continuation) {
        super(continuation);
        this.model = payByUinModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PayByUinModel.insertInn(this.model, null, null, null, this);
    }
}
