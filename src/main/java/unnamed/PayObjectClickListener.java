/*
 * Click handler for a pay object. When the host's clickCallback is set, it calls that callback
 * with the bound pay object and a Bundle holding ITEM under the key "key_data". With no callback
 * set, a click does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.prepay.revolution.payobjects.PayObjectsPresenter.PayObjectKind;

public final class PayObjectClickListener implements View.OnClickListener {

    public final RoadPayObject payObject;
    public final ItemViewHolder3 host;

    public PayObjectClickListener(ItemViewHolder3 host, RoadPayObject roadPayObject) {

        this.host =  host;

        payObject = roadPayObject;
    }

    @Override
    public final void onClick(View view) {

        // The callback is read at click time, so it can be set or cleared after this listener is
        // built.
        Function2<? super RoadPayObject, ? super Bundle, Unit> function2 = host.clickCallback;

        if (function2 != null) {
            Pair[] pairs = new Pair[1];
            pairs[0] = new Pair<>("key_data", PayObjectKind.ITEM);
            function2.invoke(payObject, BundleBuilder.fromPairs(pairs));
        }
    }
}
