/*
 * Continuation frame for the suspending applyStsNumber of UinRepository2. On resume it saves the
 * value in result, sets the sign bit of label and re-enters applyStsNumber with null arguments and
 * this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import ru.syredex.android.profile.entities.Profile;
import ru.syredex.android.profile.entities.Transport;
import ru.syredex.android.uin.UinRepository2;

@DebugMetadata(c = "ru.syredex.android.uin.PayByUinModel", f = "PayByUinModel.kt", l = {280, 281, 283, 293}, m = "insertTransport", v = 2)
public final class InsertTransportContinuation extends ContinuationImpl {
    // These slots are not read here; applyStsNumber receives this frame and can keep values in
    // them across resumptions.
    public Profile profile;
    public ProfileResult repository;
    public Transport transport;
    public ProfileResult cache;

    public int label;
    public Object result;

    public final UinRepository2 owner;

    public InsertTransportContinuation(UinRepository2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.applyStsNumber(null, null, null, this);
    }
}
