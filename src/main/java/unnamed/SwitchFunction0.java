/*
 * A Function0 whose type selects one of four tasks on the payload. Type 0 creates a back-press
 * listener for a host activity. Type 1 builds a DisableNotificationsPresenter for a dialog from
 * the application component and the dialog arguments. Type 2 creates content for an interop view's
 * current size. Any other type resolves the payload's provider. The caller must pass a payload
 * whose class matches the type, or the cast throws.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.feed.osagonotifications.dialogs.info.DisableNotificationsPresenter;

public final class SwitchFunction0 implements Function0 {
    public final int type;
    public final Object payload;

    public SwitchFunction0(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Object payload = this.payload;
        switch (type) {
            case 0:
                HostActivity activity = (HostActivity) payload;
                BackPressListener callback = new BackPressListener();
                // The newly created listener is passed through the activity's back-pressed
                // dispatcher and then returned to the caller.
                activity.getOnBackPressedDispatcher().b().c.b(callback);
                return callback;
            case 1:
                DisableNotificationsDialog dialog = (DisableNotificationsDialog) payload;
                DisableNotificationsDialog.Companion companion = DisableNotificationsDialog.companion;
                AppComponent component = App.component;
                AppComponent appComponent = (AppComponent) App.companion.getComponent();
                // Each dependency is read fresh from the app component's providers when this case
                // runs.
                DisableNotificationsPresenter presenter = new DisableNotificationsPresenter(
                        new DisableNotificationsUseCase(appComponent.osagoNotificationsRepositoryProvider.get()),
                        appComponent.settingsProvider.get(), appComponent.analyticsProvider.get());

                Bundle args = dialog.getArguments();
                // A dialog without arguments falls back to Bundle.EMPTY, where every lookup
                // returns null and the defaults below apply.
                if (args == null) {
                    args = Bundle.EMPTY;
                }
                args.getClass();
                String selectedCarNumber = args.getString("selectedCarNumber");
                // A missing selectedCarNumber becomes an empty string and a missing carNumbers
                // list becomes the shared empty list, so the presenter never holds null for
                // either.
                presenter.selectedCarNumber = selectedCarNumber == null ? "" : selectedCarNumber;

                List carNumbers = args.getStringArrayList("carNumbers");
                presenter.carNumbers = carNumbers == null ? EmptyLists.INSTANCE : carNumbers;
                return presenter;
            case 2:
                InteropState interopState = (InteropState) payload;
                // The size is read three times from the observable state, so each check sees its
                // current value.
                ObservableState sizeState = interopState.sizeState;
                // 9205357640488583168L is the packed value of an unspecified size
                return ((PackedSize) sizeState.getValue()).packedValue == 9205357640488583168L
                        || PackedSize.isEmpty(((PackedSize) sizeState.getValue()).packedValue) ? null
                        : interopState.content.createForSize(((PackedSize) sizeState.getValue()).packedValue);
            default:
                // Any type other than 0, 1 or 2 ends here, so the payload must then be a
                // ProviderHolder.
                return (HeldDependency) ((ProviderHolder) payload).provider.get();
        }
    }
}
