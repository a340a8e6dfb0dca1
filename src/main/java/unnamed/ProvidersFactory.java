/*
 * Function0 whose invoke picks one of three actions from kind: 0 builds an IncorrectDataPresenter
 * for the dialog in payload, 1 records a custom-search analytics event for the payload's context,
 * and any other kind invokes payload as a Function0 and returns its result as a Handler.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import androidx.core.os.BundleCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syredex.android.R;
import ru.syredex.android.common.app.App;
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataArgs;
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataDialog;
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataPresenter;

public final class ProvidersFactory implements Function0 {

    public final Object payload;

    public final int kind;

    public ProvidersFactory(int n, Object obj) {
        this.kind = n;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                androidx.fragment.app.f dialogFragment = (IncorrectDataDialog) payload;
                IncorrectDataDialog.Companion companion = IncorrectDataDialog.companion;
                AppComponent2 appComponent = App.appComponent;
                // Dependencies come from the app-wide component held by App; each get call pulls
                // one presenter collaborator from its provider.
                AppComponent2 appComponentUnsafe = (AppComponent2) App.appComponentHolder.getAppComponent();
                IncorrectDataPresenter presenter = new IncorrectDataPresenter(
                        appComponentUnsafe.dataProvider.get(),
                        appComponentUnsafe.serviceProvider.get(),
                        new StorageHolder(appComponentUnsafe.storageProvider.get()),
                        appComponentUnsafe.trackerProvider.get());
                Bundle args = dialogFragment.getArguments();
                Parcelable parcelableValue = null;
                if (args != null) {
                    try {
                        // Set before reading so the bundle can unparcel IncorrectDataArgs with
                        // that class's own loader.
                        args.setClassLoader(IncorrectDataArgs.class.getClassLoader());
                        parcelableValue = BundleCompat.getParcelable(args, "args_key", IncorrectDataArgs.class);
                    } catch (BadParcelableException ignored) {
                    }
                }
                // Null here means the dialog had no arguments, no args_key entry, or a parcel that
                // raised BadParcelableException, which is caught above.
                AppUtils.requireNotNull(parcelableValue);
                presenter.args = (IncorrectDataArgs) parcelableValue;
                return presenter;
            case 1:
                EventTracker.trackEventById(((ContextHolder)payload).context, R.string.event_used_custom_search);
                return Unit.INSTANCE;
            default:
                // Throws ClassCastException if the wrapped function returns a non-Handler object.
                return (Handler)((Function0)payload).invoke();
        }
    }
}
