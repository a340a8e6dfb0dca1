/*
 * Builds a browsable VIEW intent for the stored URI with type text/html, and runs the optional
 * launch callback before returning it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

public final class OpenUrlIntentFactory implements Callback {
    public final Function0 onLaunch;
    public final Uri uri;

    public OpenUrlIntentFactory(Uri uri, LaunchAction launchAction) {
        this.uri = uri;
        this.onLaunch = launchAction;
    }

    @Override
    public final Object call(Object obj) {
        Context param = (Context) obj;
        // Null check: a null Context throws NullPointerException before the intent is built.
        param.getClass();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setDataAndType(this.uri, "text/html");
        intent.addCategory("android.intent.category.BROWSABLE");
        Function0 function0 = this.onLaunch;
        // onLaunch may be null. When present it fires at the moment the intent is built, not when
        // the intent is started.
        if (function0 != null) {
            function0.invoke();
        }
        return intent;
    }
}
