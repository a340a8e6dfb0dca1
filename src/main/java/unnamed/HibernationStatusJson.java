/*
 * Coroutine lambda that turns a hibernation status result, stored under a key, into a JSON string.
 * create copies the captured key, result and checker into a fresh instance tied to the given
 * continuation. invoke builds such an instance and runs it at once with Unit. invokeSuspend wraps
 * the key and the result in a Result and encodes it with the Moshi instance held by the checker.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.webview.HibernationStatusResult;
import ru.syredex.android.webview.Result;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.lang.reflect.ParameterizedType;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.webview.GetResultHandler$getHibernationStatus$json$1", f = "GetResultHandler.kt", l = {}, m = "invokeSuspend", v = 2)
public final class HibernationStatusJson extends SuspendLambda implements Function2 {
    public final String key;
    public final HibernationStatusResult statusResult;
    public final PackageHibernationChecker handler;

    public HibernationStatusJson(String key, HibernationStatusResult statusResult, PackageHibernationChecker handler, Continuation<? super HibernationStatusJson> continuation) {
        this.key = key;
        this.statusResult = statusResult;
        this.handler = handler;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HibernationStatusJson(this.key, this.statusResult, this.handler, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HibernationStatusJson) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Result result = new Result<>(this.key, this.statusResult);
        Moshi moshi = this.handler.settings;
        // The parameterized type keeps the HibernationStatusResult type argument, so Moshi builds
        // an adapter for Result<HibernationStatusResult> rather than for a raw Result and encodes
        // the payload with its own adapter.
        ParameterizedType newParameterizedType = Types.newParameterizedType(Result.class, HibernationStatusResult.class);
        return moshi.adapter(newParameterizedType, Util.NO_ANNOTATIONS).toJson(result);
    }
}
