/*
 * One adapter object serves three callback interfaces, and each method casts the stored owner to a
 * different type, so an instance only works for the interface whose owner type it was built with.
 * attachCompleter hands the completer to a background task and returns a label for the future.
 * write and onSuccess forward straight to the owner's static helpers.
 */
package unnamed;

import android.os.SystemClock;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.appsflyer.internal.AFb1cSDK;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;

public final class CallbackAdapter2 implements CallbackToFutureAdapter.Resolver, CallbackRegistry.RegistryListener, DataSource2 {
    public final Object owner;

    public CallbackAdapter2(Object obj) {
        this.owner = obj;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        PreferenceOwner preferenceOwner = (PreferenceOwner) this.owner;
        DispatchersHolder.backgroundExecutor().execute(new ValueDispatchRunnable(preferenceOwner, completer));
        return preferenceOwner + " [fetch@" + SystemClock.uptimeMillis() + "]";
    }

    @Override
    public void write(Object value, ResultCallback callback) {
        SharedPreferencesAsyncApi.Companion.h((SharedPreferencesAsyncApi) this.owner, value, callback);
    }

    @Override
    public void onSuccess(Object obj) {
        AFb1cSDK.a((AFb1cSDK) this.owner, (AppsFlyerResult) obj);
    }
}
