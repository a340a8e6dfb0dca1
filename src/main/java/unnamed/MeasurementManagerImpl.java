/*
 * Adapts the platform MeasurementManager's callback calls into Kotlin suspend functions. Each
 * public ...Async method only forwards this and its arguments to a matching static $suspendImpl
 * helper. In the helpers that call the platform, a cancellable suspension wraps the intercepted
 * continuation. The platform call receives a fresh executor and an outcome receiver bound to that
 * suspension. getResult then either yields the value at once or yields the suspended marker, which
 * goes back to the caller.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

public class MeasurementManagerImpl
extends BaseSession {
    /**
     * The platform manager that the helpers call; it is set once in the constructor.
     */
    public final MeasurementManager measurementManager;

    public MeasurementManagerImpl(MeasurementManager measurementManager) {
        super();
        this.measurementManager = measurementManager;
    }

    public static Object deleteRegistrations$suspendImpl(MeasurementManagerImpl impl, DeletionRequestParams request, Continuation<? super Unit> continuation) {
        new CancellableSuspension<>(1, IntrinsicsKt.intercepted(continuation)).initCancellability();
        MeasurementManager measurementManager = impl.measurementManager;
        throw null;
    }

    /**
     * Resolves to the integer API status delivered through the outcome receiver.
     * initCancellability runs before the suspension is handed to the platform call, so cancelling
     * the caller can reach it while the call is pending.
     */
    public static Object getMeasurementApiStatus$suspendImpl(MeasurementManagerImpl impl, Continuation<? super Integer> continuation) {
        CancellableSuspension suspension = new CancellableSuspension<>(1, IntrinsicsKt.intercepted(continuation));
        suspension.initCancellability();
        // A new executor is created on every call; the receiver ties the platform's reply to this
        // suspension.
        impl.measurementManager.getMeasurementApiStatus(new MeasurementExecutor(), new ContinuationOutcomeReceiver(suspension));
        // If the receiver has already run, this is the delivered status; otherwise it is the
        // suspended marker. Either one is returned unchanged.
        Object result = suspension.getResult();
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    /**
     * Runs a local suspend lambda inside a new coroutine scope through CoroutineUtils.runScoped.
     */
    public static Object registerWebSource$suspendImpl(MeasurementManagerImpl impl, WebSourceRequest request, Continuation<? super Unit> continuation) {
        @DebugMetadata(c = "androidx.privacysandbox.ads.adservices.measurement.MeasurementManagerImplCommon$registerSource$4", f = "MeasurementManagerImplCommon.kt", l = {}, m = "invokeSuspend")
        final class RegisterWebSourceLambda extends SuspendLambda implements Function2 {
            // Holds the scope argument that create stores on the new instance.
            public Object scope;

            public RegisterWebSourceLambda(MeasurementManagerImpl manager, WebSourceRequest webSourceRequest, Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                RegisterWebSourceLambda lambda = new RegisterWebSourceLambda(null, null, completion);
                lambda.scope = value;
                return (Continuation<Unit>) (Continuation) lambda;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                ((RegisterWebSourceLambda) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                throw null;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                CoroutineScope currentScope = (CoroutineScope) scope;
                throw null;
            }
        }
        Object result = CoroutineUtils.runScoped(new RegisterWebSourceLambda(impl, request, null), continuation);
        // The suspended marker must go back to the caller unchanged so the coroutine can be
        // resumed later. Any completed result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Registers a source from a URI and an input event through the platform call, with the same
     * suspension flow as getMeasurementApiStatus.
     */
    public static Object registerSource$suspendImpl(MeasurementManagerImpl impl, Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
        CancellableSuspension suspension = new CancellableSuspension<>(1, IntrinsicsKt.intercepted(continuation));
        suspension.initCancellability();
        impl.measurementManager.registerSource(uri, inputEvent, new MeasurementExecutor(), new ContinuationOutcomeReceiver(suspension));
        Object result = suspension.getResult();
        // Only the suspended marker passes through; a value delivered synchronously is replaced by
        // Unit, the function's result type.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Same flow as registerSource, with only a trigger URI passed to the platform.
     */
    public static Object registerTrigger$suspendImpl(MeasurementManagerImpl impl, Uri uri, Continuation<? super Unit> continuation) {
        CancellableSuspension suspension = new CancellableSuspension<>(1, IntrinsicsKt.intercepted(continuation));
        suspension.initCancellability();
        impl.measurementManager.registerTrigger(uri, new MeasurementExecutor(), new ContinuationOutcomeReceiver(suspension));
        Object result = suspension.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static Object registerWebTrigger$suspendImpl(MeasurementManagerImpl impl, WebTriggerRequest request, Continuation<? super Unit> continuation) {
        new CancellableSuspension<>(1, IntrinsicsKt.intercepted(continuation)).initCancellability();
        MeasurementManager measurementManager = impl.measurementManager;
        throw null;
    }

    public static Object registerAppSource$suspendImpl(MeasurementManagerImpl impl, AppSourceRequest request, Continuation<? super Unit> continuation) {
        new CancellableSuspension<>(1, IntrinsicsKt.intercepted(continuation)).initCancellability();
        MeasurementManager measurementManager = impl.measurementManager;
        throw null;
    }

    public Object deleteRegistrationsAsync(DeletionRequestParams request, Continuation<? super Unit> continuation) {
        return MeasurementManagerImpl.deleteRegistrations$suspendImpl(this, request, continuation);
    }

    public Object registerWebTriggerAsync(WebTriggerRequest request, Continuation<? super Unit> continuation) {
        return MeasurementManagerImpl.registerWebTrigger$suspendImpl(this, request, continuation);
    }

    public Object registerAppSourceAsync(AppSourceRequest request, Continuation<? super Unit> continuation) {
        return MeasurementManagerImpl.registerAppSource$suspendImpl(this, request, continuation);
    }

    @Override
    public Object getMeasurementApiStatusAsync(Continuation<? super Integer> continuation) {
        return MeasurementManagerImpl.getMeasurementApiStatus$suspendImpl(this, continuation);
    }

    @Override
    public Object registerWebSourceAsync(WebSourceRequest request, Continuation<? super Unit> continuation) {
        return MeasurementManagerImpl.registerWebSource$suspendImpl(this, request, continuation);
    }

    @Override
    public Object registerSourceAsync(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
        return MeasurementManagerImpl.registerSource$suspendImpl(this, uri, inputEvent, continuation);
    }

    @Override
    public Object registerTriggerAsync(Uri uri, Continuation<? super Unit> continuation) {
        return MeasurementManagerImpl.registerTrigger$suspendImpl(this, uri, continuation);
    }
}
