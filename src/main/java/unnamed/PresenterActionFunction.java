/*
 * Runs one of four deferred actions on the constructor's payload, chosen by caseIndex when invoke
 * runs. Case 0 gathers lists produced by the payload's pending functions into one ArrayList. Case
 * 1 hides the fines list loader. Case 2 builds a HasNotMyFinePresenter from app component
 * providers after reading the dialog arguments. Any other index hands a new ProfileSnilsCoroutine
 * for the fragment's presenter to r11.d. The payload's runtime type must match the case, or the
 * cast throws ClassCastException.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.core.os.BundleCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.fines.list.FinesListPresenter;
import ru.syredex.android.fines.list.dialog.HasNotMyFinePresenter;
import ru.syredex.android.profile.snils.ProfileSnilsPresenter;
import ru.syredex.android.fines.list.dialog.HasNotMyFineArgs;

public final class PresenterActionFunction implements Function0 {
    public final int caseIndex;
    public final Object payload;

    public PresenterActionFunction(int i, Object obj) {
        this.caseIndex = i;
        this.payload = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Parcelable parcelable = null;
        switch (this.caseIndex) {
            case 0:
                c02 registry = (c02) this.payload;
                List list = registry.d;
                ArrayList arrayList = new ArrayList();
                // size is read once, so only the functions present at this point are invoked.
                int size = list.size();
                // resolves every pending factory and drops them afterwards
                for (int i = 0; i < size; i++) {
                    // Each function's result is cast to List and passed with arrayList to cv1.p,
                    // so a result that is not a List throws ClassCastException.
                    cv1.p((List) ((Function0) list.get(i)).invoke(), arrayList);
                }
                // registry.d is replaced only after the loop, so an exception from any function
                // leaves every function in place.
                registry.d = nb3.a;
                return arrayList;
            case 1:
                ((FinesListPresenter) this.payload).getViewState().hideLoader();
                return Unit.INSTANCE;
            case 2:
                HasNotMyFineDialog hasNotMyFineDialog = (HasNotMyFineDialog) this.payload;
                HasNotMyFineDialog.Companion companion = HasNotMyFineDialog.INSTANCE;
                AppComponent2 appComponent = App.appComponent;
                AppComponent2 component = (AppComponent2) App.INSTANCE.getAppComponent();
                // All six presenter dependencies come from app component providers at invoke time.
                HasNotMyFinePresenter hasNotMyFinePresenter = new HasNotMyFinePresenter(component.repositoryProvider.get(), component.trackerSenderProvider.get(), component.citiesRepositoryProvider.get(), component.facesRepositoryProvider.get(), component.addCardGatewayProvider.get(), component.schedulersFactoryProvider.get());
                Bundle arguments = hasNotMyFineDialog.getArguments();
                if (arguments != null) {
                    try {
                        // The args_key entry is read as HasNotMyFineArgs, and a
                        // BadParcelableException leaves parcelable null.
                        arguments.setClassLoader(HasNotMyFineArgs.class.getClassLoader());
                        parcelable = BundleCompat.getParcelable(arguments, "args_key", HasNotMyFineArgs.class);
                    } catch (BadParcelableException unused) {
                    }
                }
                // Missing arguments, a missing key or a bad parcel all reach this check with
                // parcelable null.
                AppUtils.requireNotNull(parcelable);
                HasNotMyFineArgs hasNotMyFineArgs = (HasNotMyFineArgs) parcelable;
                return hasNotMyFinePresenter;
            default:
                SnilsFragment snilsFragment = (SnilsFragment) this.payload;
                SnilsFragment.Companion snilsCompanion = SnilsFragment.INSTANCE;
                ProfileSnilsPresenter presenter = snilsFragment.getPresenter();
                r11.d(js0.a(presenter), null, null, new ProfileSnilsCoroutine(presenter, null), 3);
                return Unit.INSTANCE;
        }
    }
}
