/*
 * Handler that reacts only to message 1. It asks j45 for a status for the stored application
 * context and, when e accepts that status, passes the status and an optional PendingIntent to h.
 * Any other message is logged as a warning and ignored.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class PlayServicesErrorHandler extends qed {
    public final j45 availability;
    public final Context context;

    public PlayServicesErrorHandler(j45 availability, Context context) {
        // Binds to the current thread's Looper, or to the main Looper when the thread has none, so
        // construction also works on threads without a looper.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = availability;
        // Keeps the application context rather than the context passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            int length = String.valueOf(what).length();
            StringBuilder builder = new StringBuilder(length + 39);
            builder.append("Don't know how to handle this message: ");
            builder.append(what);
            Log.w("GoogleApiAvailability", builder.toString());
            return;
        }
        int versionCode = k45.a;
        j45 availability = this.availability;
        Context context = this.context;
        int status = availability.c(context, versionCode);
        if (availability.e(status)) {
            Intent intent = availability.b(context, "", status);
            // A null intent from b gives a null PendingIntent instead of a failure.
            availability.h(context, status, intent == null ? null : PendingIntent.getActivity(context, 0, intent, 201326592));
        }
    }
}
