package unnamed;

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;

import org.json.JSONObject;

/**
 * Runs a delegate FutureCall with a tracing session installed. call swaps tracingContext in as the
 * current session, invokes delegateCallable, and swaps the previous session back whether the call
 * returns or throws, annotating errors before it rethrows them. get reads a key from
 * delegateCallable when it is a Map or a JSONObject. The no-argument constructor sets kind 1 and
 * fills both fields from DeviceQuirks.QUIRKS lookups, and toString describes the delegate only for
 * kind 2.
 */
public final class PropagatingCallable implements FutureCall {
    public final int kind;
    public final Object tracingContext;
    public final Object delegateCallable;

    public PropagatingCallable() {
        this.kind = 1;
        this.tracingContext = (ImageCaptureFailedForSpecificCombinationQuirk) DeviceQuirks.QUIRKS.get(ImageCaptureFailedForSpecificCombinationQuirk.class);
        this.delegateCallable = (PreviewGreenTintQuirk) DeviceQuirks.QUIRKS.get(PreviewGreenTintQuirk.class);
    }

    public Object get(String key) {
        Object source = this.delegateCallable;
        // A null delegate yields null for any key.
        if (source == null) {
            return null;
        }
        if (source instanceof Map) {
            return ((Map) source).get(key);
        }
        // Any holder other than a Map or a JSONObject throws ClassCastException.
        if (!(source instanceof JSONObject)) {
            throw new ClassCastException();
        }
        return ((JSONObject) source).opt(key);
    }

    @Override
    public ListenableFuture call() {
        Session session = (Session) this.tracingContext;
        TraceState state = Tracer.current();
        // swap returns the session it displaces, which is kept in previous so that both exit paths
        // can put it back.
        Session previous = Tracer.swap(state, session);
        FutureCall futureCall = (FutureCall) this.delegateCallable;
        ListenableFuture future;
        try {
            future = futureCall.call();
        } catch (Throwable th) {
            try {
                TraceErrors.annotate(th);
                throw th;
            } finally {
                Tracer.swap(state, previous);
            }
        }
        // Restored before the null check on future, so a null result throws with the prior session
        // already back in place.
        Tracer.swap(state, previous);
        future.getClass();
        return future;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 2: {
                FutureCall futureCall = (FutureCall) this.delegateCallable;
                int length = futureCall.toString().length();
                // 14 covers the 13 characters of "propagating=[" plus the closing bracket.
                StringBuilder sb = new StringBuilder(length + 14);
                sb.append("propagating=[");
                sb.append(futureCall);
                sb.append("]");
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    public PropagatingCallable(int kind, Object tracingContext, Object delegateCallable) {
        this.kind = kind;
        this.tracingContext = tracingContext;
        this.delegateCallable = delegateCallable;
    }
}
