package unnamed;

import androidx.core.os.BundleCompat;

import android.os.BadParcelableException;
import android.os.Bundle;

import java.text.NumberFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.payment_v2.sbp.PaymentV2SbpPresenter;

/**
 * Receives a fragment result as (sender, Bundle) and passes the selected SBP data to the
 * presenter.
 */
public final class SbpDataReceiver implements Function2 {
    public final PaymentV2SbpPresenter presenter;

    public SbpDataReceiver(PaymentV2SbpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object source, Object result) {
        SbpSelectionResult sbpSelectionResult;
        Object obj;
        ResultSender sender = (ResultSender) source;
        Bundle bundle = (Bundle) result;
        try {
            // The class loader is set so the parcelable can be unmarshalled. A malformed parcel is
            // treated the same as a missing one.
            bundle.setClassLoader(SbpSelectionResult.class.getClassLoader());
            obj = BundleCompat.getParcelable(bundle, "KEY_DATA", SbpSelectionResult.class);
        } catch (BadParcelableException unused) {
            obj = null;
        }
        sbpSelectionResult = (SbpSelectionResult) obj;
        // A present result starts a coroutine in the presenter's scope. A missing or unreadable
        // one fails with "Required value was null."
        if (sbpSelectionResult != null) {
            sbpSelectionResult.toString();
            NumberFormat numberFormat = AppUtils.numberFormat;
            PaymentV2SbpPresenter presenter = this.presenter;
            CoroutineLauncher.launch(PresenterScope.get(presenter), null, null, new SbpBankResultContinuation(sbpSelectionResult, presenter, null), 3);
            return Unit.INSTANCE;
        }
        Preconditions5.fail("Required value was null.");
        return null;
    }
}
