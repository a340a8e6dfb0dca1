package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function2;

/**
 * On click, passes the target item and an empty Bundle to the host's result listener. The listener
 * is read at click time, so a listener set or cleared later takes effect, and a null listener
 * makes the click do nothing.
 */
public final class ResultClickHandler implements View.OnClickListener {

    public final ResultHost owner;
    public final ResultItem target;

    public ResultClickHandler(ResultHost resultHost, ResultItem resultItem) {
        this.owner = resultHost;
        this.target = resultItem;
    }

    @Override
    public final void onClick(View view) {
        Function2 function2 = this.owner.resultListener;
        if (function2 != null) {
            Bundle bundle = Bundle.EMPTY;
            function2.invoke(this.target, bundle);
        }
    }
}
