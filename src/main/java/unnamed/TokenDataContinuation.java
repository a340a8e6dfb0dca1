/*
 * Coroutine body that loads stored token data from preferences into a TokenRepository.TokenData.
 * It reads the registration token, whether notification permission was requested before, whether
 * the enabled state was sent, and when the token was updated. It has no suspension point, and
 * create and invoke build a fresh instance for each start.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "ru.syredex.android.common.notification.TokenRegisterer$getDataFromPref$2", f = "TokenRegisterer.kt", l = {}, m = "invokeSuspend", v = 2)
public final class TokenDataContinuation extends SuspendLambdaBase implements Function2 {
    public final TokenRepository repository;

    public TokenDataContinuation(TokenRepository repository, ContinuationHandle<? super TokenDataContinuation> completion) {
        super(2, (ContinuationHandle) completion);
        this.repository = repository;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new TokenDataContinuation(repository, (ContinuationHandle) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((TokenDataContinuation) (Object) create((CoroutineScopeRef) scope, (ContinuationHandle) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        CoroutineStateFlag coroutineSingletons = CoroutineStateFlag.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        PreferenceStore2 preferencesManager = repository.preferenceStore;
        String stored = preferencesManager.prefs.getString("gcm_register_token", "");
        // A missing key and a stored null both yield an empty token.
        String token = stored == null ? "" : stored;
        // Both flags default to false when they were never stored.
        boolean permissionRequested = preferencesManager.prefs.getBoolean("sp_key_reg_is_notification_permission_requested_before", false);
        boolean enabledSent = preferencesManager.prefs.getBoolean("pref_are_notifications_enabled_sent_value", false);
        long updatedAt = preferencesManager.readLong("token_updated_at");
        // A zero timestamp is treated as unset: the current time is used instead and written back
        // under the same key before the data is returned.
        if (updatedAt == 0L) {
            updatedAt = System.currentTimeMillis();
            preferencesManager.writeLong("token_updated_at", updatedAt);
        }
        return new TokenRepository.TokenData(token, permissionRequested, enabledSent, updatedAt);
    }
}
