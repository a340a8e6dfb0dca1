/*
 * Forwards a view click to the holder's clickHandler, passing the model and an empty Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ClickForwarder implements View.OnClickListener {
    public final ClickableItemHolder2 click;
    public final AppComponentImpl model;

    public ClickForwarder(ClickableItemHolder2 click, AppComponentImpl model) {
        this.click = click;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // The handler is read at click time, so one set after construction is used. With no
        // handler set, the click is ignored.
        Function2 function2 = this.click.clickHandler;
        if (function2 != null) {
            function2.invoke(this.model, Bundle.EMPTY);
        }
    }
}
