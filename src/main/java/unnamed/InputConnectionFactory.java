/*
 * A no-argument function that builds a new BaseInputConnection on the adapter's view each time it
 * is invoked; the false argument marks the view as not a full editor.
 */
package unnamed;

import android.view.inputmethod.BaseInputConnection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InputConnectionFactory extends Lambda implements Function0 {
    public final AndroidTextInputAdapter adapter;

    public InputConnectionFactory(AndroidTextInputAdapter androidTextInputAdapter) {
        super(0);
        this.adapter = androidTextInputAdapter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new BaseInputConnection(this.adapter.view, false);
    }
}
