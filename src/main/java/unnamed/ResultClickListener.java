/*
 * Forwards a click to the owner's clickHandler, passing the fixed target and Bundle.EMPTY.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ResultClickListener implements View.OnClickListener {
    public final ResultOwner owner;
    public final TaxesUnitedTopPart target;

    public ResultClickListener(ResultOwner owner, TaxesUnitedTopPart target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // The handler is read at click time, so later changes on the owner take effect; when no
        // handler is set, the click is ignored.
        Function2 listener = this.owner.clickHandler;
        if (listener != null) {
            Bundle EMPTY = Bundle.EMPTY;
            listener.invoke(this.target, EMPTY);
        }
    }
}
