/*
 * A suspend lambda that answers a "are notifications enabled" request with a JSON string. It
 * combines the app-wide notification switch with the state of the "channel_id" channel, wraps the
 * boolean together with the caller's key in a Result, and serializes it with the handler's JSON
 * mapper. The handler supplies both the Context and the mapper. The body never suspends, so one
 * invokeSuspend call does all the work and returns the JSON directly.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.webview.NotificationResult;
import ru.syredex.android.webview.Result;

/**
 * Обработчик запросов проверки включены ли пуши.
 */
@CoroutineDebugMetadata(c = "ru.syredex.android.webview.GetResultHandler$areNotificationsEnabled$2", f = "GetResultHandler.kt", l = {}, m = "invokeSuspend", v = 2)
public final class AreNotificationsEnabledCoroutine extends SuspendLambdaBase implements Function2 {

    // Supplies the application Context used for notification lookups and the JSON mapper used to
    // serialize the answer.
    public final PackageHibernationChecker handler;
    // Request key echoed back in the Result so the caller can match the answer to its request.
    public final String key;

    // Arity 2 matches invoke(scope, continuation).
    public AreNotificationsEnabledCoroutine(PackageHibernationChecker handler, String key, CoroutineContinuation<? super AreNotificationsEnabledCoroutine> resultContinuation) {
        super(2, (CoroutineContinuation) resultContinuation);
        this.handler = handler;
        this.key = key;
    }

    // The value argument is ignored: each fresh coroutine only needs the same handler and key.
    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new AreNotificationsEnabledCoroutine(this.handler, this.key, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Starts a new instance for each call rather than reusing this one, so repeated
        // invocations don't share coroutine state.
        return ((AreNotificationsEnabledCoroutine) (Object) create((CoroutineScopeHandle) p1, (CoroutineContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure($result);

        PackageHibernationChecker handler = this.handler;
        Context context = handler.app;
        // App-level switch: false when the user has blocked all notifications for the app.
        boolean notificationsEnabled = new NotificationHelper(context).notificationManager.areNotificationsEnabled();
        Object systemService = context.getSystemService("notification");
        systemService.getClass();
        NotificationChannel notificationChannel = ((NotificationManager) systemService).getNotificationChannel("channel_id");

        // A channel that doesn't exist yet counts as enabled. An existing channel counts as
        // disabled only when its importance is 0, which is NotificationManager.IMPORTANCE_NONE.
        // Example: app enabled and channel importance 3 gives true; app enabled and channel
        // importance 0 gives false.
        boolean channelEnabled = notificationChannel == null || notificationChannel.getImportance() != 0;
        boolean res = notificationsEnabled && channelEnabled;
        NotificationResult notificationResult = new NotificationResult(res);

        String key = this.key;
        Result result = new Result<>(key, notificationResult);

        JsonMapper jsonMapper = handler.settings;
        // The adapter is built for the parameterized type Result<NotificationResult>, so the
        // generic payload is serialized with its own fields rather than as a plain Object.
        GenericType type = ParameterizedTypes.of(Result.class, NotificationResult.class);
        jsonMapper.getClass();
        // The JSON text is the coroutine's return value, so the coroutine completes without
        // suspending.
        return jsonMapper.adapterFor(type, AnnotationSets.NONE).toJson(result);
    }
}
