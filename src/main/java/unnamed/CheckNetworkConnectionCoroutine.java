/*
 * Runs the connectivity check as a suspend lambda that never actually suspends, so one
 * invokeSuspend call does all the work. It gets the ConnectivityManager through the use case's
 * context and decides whether a usable network exists. On Android 10 and newer it inspects the
 * active network's transports; on older releases it asks NetworkInfo whether it is connected. The
 * answer is wrapped in a ConnectionStatus whose second field is null.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: CheckInternetConnectionUseCase.kt */
@DebugMetadata(c = "ru.syredex.android.splash.usecases.CheckInternetConnectionUseCase$checkNetworkConnection$2", f = "CheckInternetConnectionUseCase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class CheckNetworkConnectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The use case that supplies the Context and helper; every copy made by create shares it.
    public final CheckInternetConnectionUseCase this$0;

    public CheckNetworkConnectionCoroutine(CheckInternetConnectionUseCase checkInternetConnectionUseCase, Continuation<? super CheckNetworkConnectionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = checkInternetConnectionUseCase;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each coroutine start gets a fresh instance bound to the same use case; the value
        // argument is not used.
        return (Continuation<Unit>) (Continuation) new CheckNetworkConnectionCoroutine(this.this$0, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance and runs its body at once with Unit as the resumed value.
        CheckNetworkConnectionCoroutine checkNetworkConnectionCoroutine = (CheckNetworkConnectionCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        return checkNetworkConnectionCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, that failure is rethrown instead of running
        // the check.
        ResultKt.throwOnFailure(result);
        CheckInternetConnectionUseCase checkInternetConnectionUseCase = this.this$0;
        // The service may be null; the cast below accepts that, and both branches then report not
        // connected.
        Object systemService = checkInternetConnectionUseCase.getContext().getSystemService("connectivity");
        checkInternetConnectionUseCase.getHelper().getClass();
        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        boolean connected = false;
        // Q is API level 29; from there on, the active network's capabilities decide.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (connectivityManager != null) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                // Any one of cellular, Wi-Fi, Ethernet or Bluetooth is enough. Missing
                // capabilities, or only other transports such as VPN, leave connected false.
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))) {
                    connected = true;
                }
            }
        } else if (connectivityManager != null) {
            // Below API 29 the active NetworkInfo decides; with no active network, connected stays
            // false.
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                connected = activeNetworkInfo.isConnected();
            }
        }
        return new CheckInternetConnectionUseCase.ConnectionStatus(connected, null);
    }
}
