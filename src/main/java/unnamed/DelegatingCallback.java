/*
 * One adapter object serves four callback interfaces. Each method casts the same target to a
 * different type, so only the method that matches the real target type can run without a
 * ClassCastException.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;

import ru.syredex.android.common.app.App;

public final class DelegatingCallback implements Function, ValueConsumer, TypedBase, SessionManager.Provider {
    public final Object target;

    public DelegatingCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onResult(Object result) {
        NotificationPermissionFragment fragment = (NotificationPermissionFragment) target;
        Boolean granted = (Boolean) result;
        // Expects a Boolean permission result. The getClass call makes a null result throw before
        // anything is posted.
        granted.getClass();
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                // The result bundle and request key are passed to d0 only when both the activity
                // and its fragment manager exist. The dismiss or denial step below runs in either
                // case.
                supportFragmentManager.d0(BundleFactory.bundleOf(new Pair<>("update_notifications_permission_extra_key", granted)),
                        "update_notifications_permission_request_key");
            }
        }
        if (granted) {
            fragment.dismiss();
        } else {
            // A denied permission is recorded in the notification preferences, and the fragment
            // stays open.
            AppComponent2 appComponent = App.appComponent;
            ((AppComponent2) App.Companion.getAppComponent())
                    .getPreferencesProvider()
                    .getNotificationPreferences()
                    .onPermissionDenied();
        }
    }

    @Override
    public Object apply(Object input) {
        ListMapper function = (ListMapper) target;
        input.getClass();
        List result = (List) function.invoke(input);
        return result;
    }

    /**
     * The emitter is ignored, and the target itself is returned.
     */
    @Override
    public SessionManager asDisposable(MediaEntry emitter) {
        return (SessionManager) target;
    }

    @Override
    public Object get() {
        return ((UseCaseCameraConfig) target)
                .lazyCreationResult
                .getValue()
                .result;
    }
}
