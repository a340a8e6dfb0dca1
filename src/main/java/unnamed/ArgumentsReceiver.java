/*
 * Handles a result made of a ResultContext and a Bundle by reading an
 * ExtraServiceRemoveDialogResult stored under "KEY_DATA". When the result is present, it launches
 * a coroutine in the owning view model's scope that runs an ExtraServiceRemoveContinuation. When
 * it is absent, the null value goes to Preconditions5.fail.
 */
package unnamed;

import androidx.core.os.BundleCompat;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcelable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArgumentsReceiver implements Function2 {

    public final ExtraServicesViewModel owner;

    public ArgumentsReceiver(ExtraServicesViewModel extraServicesViewModel) {
        this.owner = extraServicesViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Parcelable data;
        ResultContext resultContext = (ResultContext) obj;
        Bundle bundle = (Bundle) obj2;
        try {
            // The result class's loader is set before reading so the parcelable can be
            // unmarshalled, and a BadParcelableException is treated the same as a missing value.
            bundle.setClassLoader(ExtraServiceRemoveDialogResult.class.getClassLoader());
            data = BundleCompat.getParcelable(bundle, "KEY_DATA", ExtraServiceRemoveDialogResult.class);
        } catch (BadParcelableException e) {
            data = null;
        }
        ExtraServiceRemoveDialogResult extraServiceRemoveDialogResult = (ExtraServiceRemoveDialogResult) data;
        if (extraServiceRemoveDialogResult != null) {
            // The continuation gets both the result and the view model, so the removal runs inside
            // owner.scope.
            CoroutineBuilders.launch(this.owner.scope, null, null, new ExtraServiceRemoveContinuation(extraServiceRemoveDialogResult, this.owner, null), 3);
        } else {
            // In this branch null is returned instead of Unit.
            Preconditions5.fail("Required value was null.");
            return null;
        }
        return Unit.INSTANCE;
    }
}
