/*
 * Holds the suspended state of SplashPresenter.checkNotificationPermissions between its suspension
 * points: a saved permission result, a flag, the value last resumed with and the step label.
 * Resuming re-enters that static function with this object as its continuation.
 */
package unnamed;

import ru.syredex.android.splash.SplashPresenter;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import androidx.core.content.PermissionChecker;

@DebugMetadata(c = "ru.syredex.android.splash.SplashPresenter", f = "SplashPresenter.kt", l = {157, 161, 164, 178, 182}, m = "checkNotificationPermissions", v = 2)
public final class CheckNotificationPermissionsContinuation extends ContinuationImpl {
    public PermissionChecker.Result L$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final SplashPresenter this$0;

    public CheckNotificationPermissionsContinuation(SplashPresenter splashPresenter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = splashPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks the call as a resumption, so the function reuses this
        // object's saved fields.
        this.label |= 0x80000000;
        return SplashPresenter.checkNotificationPermissions(this.this$0, null, this);
    }
}
