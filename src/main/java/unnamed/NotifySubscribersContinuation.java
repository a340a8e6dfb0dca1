/*
 * Carries the suspended state of a session repository's notifySubscribers call, keeping the
 * session id and current subscriber across its suspension point.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.google.firebase.sessions.SharedSessionRepositoryImpl", f = "SharedSessionRepository.kt", l = {206}, m = "notifySubscribers")
public final class NotifySubscribersContinuation extends ContinuationImpl {
    public String sessionId;
    public SharedSessionRepositoryImpl.b subscriber;
    public Object result;
    public int label;
    public final SharedSessionRepositoryImpl repository;

    public NotifySubscribersContinuation(SharedSessionRepositoryImpl repository, Continuation<? super NotifySubscribersContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // MIN_VALUE sets just the sign bit, marking re-entry so the call resumes from its saved
        // label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return SharedSessionRepositoryImpl.d(this.repository, null, null, this);
    }
}
