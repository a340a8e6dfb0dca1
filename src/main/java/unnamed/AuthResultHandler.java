/*
 * Turns an authorization result code into an AuthResult when a value arrives. Subclasses decide
 * whether a zero code is acceptable (isAllowed) and how the result is delivered (sendResult).
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

public abstract class AuthResultHandler extends StateHolder2 {
    public final AuthCallback callback;
    public final int resultCode;
    public final Bundle extras;

    public AuthResultHandler(AuthCallback callback, int resultCode, Bundle extras) {
        super(callback);
        this.callback = callback;
        this.resultCode = resultCode;
        this.extras = extras;
    }

    @Override
    public final void onValue(Object value) {
        Boolean allowedValue = (Boolean) value;
        int i = this.resultCode;
        // A non-zero code is passed on as is, with the PendingIntent stored under "pendingIntent"
        // when extras exist. A zero code reports nothing if isAllowed() is true, and reports code
        // 8 if it is false. Both reporting branches set callback state 1 first.
        if (i != 0) {
            this.callback.setState(1, null);
            sendResult(new AuthResult(i, this.extras != null ? (PendingIntent) this.extras.getParcelable("pendingIntent") : null, null));
        } else if (isAllowed()) {
            // nothing to report
        } else {
            this.callback.setState(1, null);
            sendResult(new AuthResult(8, null, null));
        }
    }

    public abstract boolean isAllowed();

    public abstract void sendResult(AuthResult authResult);
}
