/*
 * Kotlin function reference that builds a connectivity checker from a Context. It prefers a
 * checker backed by the system ConnectivityManager and otherwise returns the shared
 * OnlineConnectivityChecker instance; the constructor arguments only describe the referenced
 * function.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import kotlin.jvm.functions.Function1;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ConnectivityCheckerFactory extends FunctionReferenceImpl implements Function1 {
    public static final ConnectivityCheckerFactory INSTANCE = new ConnectivityCheckerFactory(1, ConnectivityCheckers.class, "ConnectivityChecker", "ConnectivityChecker(Landroid/content/Context;)Lcoil3/network/ConnectivityChecker;", 1);

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        // The service lookup and the permission check both go through the application context, not
        // the context that was passed in.
        Context applicationContext = context.getApplicationContext();
        ConnectivityManager systemService = applicationContext.getSystemService(ConnectivityManager.class);
        // The managed checker is used only when the service exists and ACCESS_NETWORK_STATE is
        // granted (checkSelfPermission returns 0). If either test fails, or the constructor
        // throws, control falls through to the fallback.
        if (systemService != null && ContextCompat.checkSelfPermission(applicationContext, "android.permission.ACCESS_NETWORK_STATE") == 0) {
            try {
                return new NetworkConnectivityChecker(systemService);
            } catch (Exception unused) {
            }
        }
        return OnlineConnectivityChecker.INSTANCE;
    }

    public ConnectivityCheckerFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
