/*
 * Holds the suspended state of TokenRepository.compareAndSendToken between its suspension points:
 * the token, an int, two flags, the last result and a step counter live here. invokeSuspend stores
 * the incoming result, sets the top bit of step and calls compareAndSendToken again with null, 0
 * and this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.common.notification.TokenRegisterer", f = "TokenRegisterer.kt", l = {44, 45, 46, 56, 57}, m = "compareAndSendToken", v = 2)
public final class CompareAndSendTokenContinuation extends ContinuationImpl {
    public String token;
    public int intState;
    public boolean firstFlag;
    public boolean secondFlag;
    public Object result;
    public int step;
    public final TokenRepository repository;

    public CompareAndSendTokenContinuation(TokenRepository tokenRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = tokenRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.step |= Integer.MIN_VALUE;
        return this.repository.compareAndSendToken(null, 0, this);
    }
}
