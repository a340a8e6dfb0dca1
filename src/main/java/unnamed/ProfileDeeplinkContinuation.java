/*
 * Resumption record for the suspending handleProfileDeeplink of DeeplinkResolver, holding the
 * extras, the last result and the state between suspensions.
 */
package unnamed;

import android.os.Bundle;

import ru.syredex.android.common.notification.DeeplinkResolver;

@CoroutineDebugInfo(c = "ru.syredex.android.common.notification.DeeplinkResolver", f = "DeeplinkResolver.kt", l = {1072, 1087, 1102, 1130}, m = "handleProfileDeeplink", v = 2)
public final class ProfileDeeplinkContinuation extends SuspendContinuation {
    public Bundle extras;
    public Object result;
    public int state;
    public final DeeplinkResolver resolver;

    public ProfileDeeplinkContinuation(DeeplinkResolver resolver, SuspendContinuation completion) {
        super(completion);
        this.resolver = resolver;
    }

    // Stores the resumed value, marks the state, and re-enters handleProfileDeeplink with null
    // arguments and this object, from which the call takes its saved data.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return this.resolver.handleProfileDeeplink(null, null, null, this);
    }
}
