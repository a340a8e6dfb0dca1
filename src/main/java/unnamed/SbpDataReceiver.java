/*
 * Fragment-result handler. It reads a DialogResult parcelable stored under "KEY_DATA" in the
 * result bundle and starts a coroutine in the presenter's scope to handle it. A missing or
 * unreadable value goes to Preconditions5.fail.
 */
package unnamed;

import androidx.core.os.BundleCompat;

import android.os.BadParcelableException;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import moxy.PresenterScopeKt;

import ru.syredex.android.payment_v2.sbp.PaymentV2SbpPresenter;

public final class SbpDataReceiver implements Function2<ResultContext, Bundle, Unit> {
    public final PaymentV2SbpPresenter presenter;

    public SbpDataReceiver(PaymentV2SbpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Unit invoke(ResultContext source, Bundle result) {
        DialogResult sbpSelectionResult;
        Object data;
        try {
            // Setting DialogResult's class loader lets the bundle unparcel the custom type. A
            // BadParcelableException is treated like a missing value.
            result.setClassLoader(DialogResult.class.getClassLoader());
            data = BundleCompat.getParcelable(result, "KEY_DATA", DialogResult.class);
        } catch (BadParcelableException unused) {
            data = null;
        }
        sbpSelectionResult = (DialogResult) data;
        if (sbpSelectionResult != null) {
            PaymentV2SbpPresenter presenter = this.presenter;
            // The coroutine starts in the default mode with an empty context, and invoke returns
            // without waiting for it.
            BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT, new SbpBankResultContinuation(sbpSelectionResult, presenter, null));
            return Unit.INSTANCE;
        }
        Preconditions5.fail("Required value was null.");
        return null;
    }
}
