/*
 * Restores a dialog result from a Bundle and hands it to the view model's coroutine scope. It
 * reads the parcelable under "KEY_DATA". If a result is found, it launches a continuation that
 * carries that result into the view model. If none is found, it reports a required value as
 * missing.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.core.os.BundleCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BundleStateRestorer implements Function2 {
    public final ExtraServicesViewModel viewModel;

    public BundleStateRestorer(ExtraServicesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ResultContext context = (ResultContext) p0;
        Bundle bundle = (Bundle) p1;
        // These calls throw NullPointerException on a null context or bundle before any work is
        // done.
        context.getClass();
        bundle.getClass();
        Parcelable parcelable = null;
        try {
            // The class loader must be set before getParcelable so the result class can be
            // resolved while unparcelling.
            bundle.setClassLoader(ExtraServiceDialogResult.class.getClassLoader());
            parcelable = BundleCompat.getParcelable(bundle, "KEY_DATA", ExtraServiceDialogResult.class);
        } catch (BadParcelableException ignored) {
        }
        ExtraServiceDialogResult extraServiceDialogResult = (ExtraServiceDialogResult) parcelable;
        if (extraServiceDialogResult != null) {
            ExtraServicesViewModel extraServicesViewModel = this.viewModel;
            ExtraServiceClickContinuation2 click = new ExtraServiceClickContinuation2(extraServicesViewModel, extraServiceDialogResult);
            CoroutineBuilders.launch(extraServicesViewModel.scope, null, null, (scope, continuation) -> click.invoke(continuation), 3);
            return Unit.INSTANCE;
        }
        Preconditions5.fail("Required value was null.");
        return null;
    }
}
