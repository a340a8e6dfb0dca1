/*
 * Calls firebaseMessaging.a() on whatever thread runs this, then passes the result to onSuccess,
 * or passes any thrown Exception to onError.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseTokenRunnable implements Runnable {
    public final FirebaseMessaging messaging;
    public final Callback7 completion;

    public FirebaseTokenRunnable(FirebaseMessaging firebaseMessaging, Callback7 callback7) {
        this.messaging = firebaseMessaging;
        this.completion = callback7;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FirebaseMessaging firebaseMessaging = this.messaging;
        Callback7 callback7 = this.completion;
        // onSuccess sits inside the try, so an exception thrown by the callback itself also
        // reaches onError.
        try {
            callback7.onSuccess(firebaseMessaging.a());
        } catch (Exception e) {
            callback7.onError(e);
        }
    }
}
