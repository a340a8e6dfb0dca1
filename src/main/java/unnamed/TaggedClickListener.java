/*
 * One click listener class serves two holder kinds, chosen by the kind passed to the constructor.
 * Kind 0 treats the target as a SimpleItemViewHolder and reports its SimpleItem with an empty
 * bundle. Any other kind treats it as an InfoItemViewHolder and reports its PayMethodsVo with
 * is_help_click set to true. Nothing happens when the holder has no listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class TaggedClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseViewHolder target;
    public final Object payload;

    public TaggedClickListener(BaseViewHolder baseViewHolder, Object obj, int i) {
        this.kind = i;
        this.target = baseViewHolder;
        this.payload = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function2 function2;
        PayMethodsVo payMethodsVo;
        int i = this.kind;
        Object obj = this.payload;
        BaseViewHolder baseViewHolder = this.target;
        // The holder and payload casts rely on the kind matching the holder type; a mismatch
        // throws ClassCastException on click.
        switch (i) {
            case 0:
                SimpleItemViewHolder itemViewHolder = (SimpleItemViewHolder) baseViewHolder;
                SimpleItem item = (SimpleItem) obj;
                function2 = itemViewHolder.stateListener;
                if (function2 != null) {
                    // Bundle.EMPTY carries no extras, so this listener call is told nothing beyond
                    // the item.
                    Bundle bundle = Bundle.EMPTY;
                    bundle.getClass();
                    function2.invoke(item, bundle);
                    return;
                }
                return;
            default:
                InfoItemViewHolder infoItemViewHolder = (InfoItemViewHolder) baseViewHolder;
                payMethodsVo = (PayMethodsVo) obj;
                function2 = infoItemViewHolder.stateListener;
                if (function2 != null) {
                    Bundle b = BundleFactory.bundleOf(new Pair[]{new Pair("is_help_click", Boolean.TRUE)});
                    function2.invoke(payMethodsVo, b);
                    return;
                }
                return;
        }
    }
}
