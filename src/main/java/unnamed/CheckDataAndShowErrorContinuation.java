/*
 * Holds the suspended state of the checkDataAndShowError coroutine so that it can resume on the
 * presenter after a suspension point.
 */
package unnamed;

import ru.syredex.android.profile.entities.Transport;
import ru.syredex.android.profile.transport.ProfileTransportPresenter;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: ProfileTransportPresenter.kt */
@DebugMetadata(c = "ru.syredex.android.profile.transport.ProfileTransportPresenter", f = "ProfileTransportPresenter.kt", l = {418}, m = "checkDataAndShowError", v = 2)
public final class CheckDataAndShowErrorContinuation extends ContinuationImpl {
    // Which suspension point to resume at; checkDataAndShowError writes it itself.
    public int label;
    public Object result;
    public final ProfileTransportPresenter presenter;
    // Carries the transport across the suspension so that the resumed call still has it.
    public Transport transport;

    public CheckDataAndShowErrorContinuation(ProfileTransportPresenter profileTransportPresenter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.presenter = profileTransportPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so checkDataAndShowError continues from the saved
        // label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // The null argument is passed on resume; the resumed call works from the state held in
        // this continuation.
        return ProfileTransportPresenter.checkDataAndShowError(this.presenter, null, this);
    }
}
