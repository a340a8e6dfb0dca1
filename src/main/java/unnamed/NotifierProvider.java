/*
 * A Provider with two modes, chosen by constructor. Kind 0 holds the string "identity", which
 * toString returns. Kind 1 wraps an AppProvider, and get builds a new PushNotifier from the
 * Context that provider yields, on every call. INTERPOLATOR_NAMES is a static table of four names.
 */
package unnamed;

import android.content.Context;

import ru.syredex.android.common.notification.PushNotifier;

public class NotifierProvider implements Provider {
    public static final String[] INTERPOLATOR_NAMES = {"standard", "accelerate", "decelerate", "linear"};
    public final int kind;
    public final Object source;

    public NotifierProvider() {
        this.kind = 0;
        this.source = "identity";
    }

    public NotifierProvider(AppProvider appProvider) {
        this.kind = 1;
        this.source = appProvider;
    }

    @Override // unnamed.Provider
    public Object get() {
        // A new PushNotifier is created on every call; no instance is cached.
        Context context = (Context) ((Provider) this.source).get();
        return new PushNotifier(context);
    }

    @Override
    public String toString() {
        // Kind 1 falls through to Object.toString.
        switch (this.kind) {
            case 0:
                return (String) this.source;
            default:
                return super.toString();
        }
    }
}
