/*
 * Continuation that holds the state of a suspended parse128Code call on the given presenter. When
 * it resumes, invokeSuspend stores the resumed value in result and calls parse128Code again with
 * itself, so the method continues from the step recorded in label.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

import ru.syredex.android.uin.qr.PayByUinQrScanPresenter;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.uin.qr.PayByUinQrScanPresenter", f = "PayByUinQrScanPresenter.kt", l = 368, m = "parse128Code", v = 2)
public final class Parse128CodeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PayByUinQrScanPresenter presenter;

    public Parse128CodeContinuation(PayByUinQrScanPresenter payByUinQrScanPresenter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.presenter = payByUinQrScanPresenter;
    }

   
    @Override 
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        Charset charset = PayByUinQrScanPresenter.CHARSET;
        // The first argument is null on re-entry because the method reads its saved state from
        // this continuation.
        return this.presenter.parse128Code(null, this);
    }
}
