/*
 * Helpers for packing two floats into one long and for filling a LinearLayout with one view per
 * module item, with the view chosen by the item's type.
 */
package unnamed;

import android.widget.LinearLayout;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class OptionalModuleUtils {
    public static final OptionalModuleUtils INSTANCE = new OptionalModuleUtils();

    /**
     * The high float's raw bits fill the upper 32 bits and the low float's raw bits fill the lower
     * 32; the mask stops a negative low value's sign from spreading upward. Example: 1f and 2f
     * give 0x3F80000040000000.
     */
    public static final long packFloats(float high, float low) {
        return (Float.floatToRawIntBits(low) & 4294967295L) | ((long) Float.floatToRawIntBits(high) << 32);
    }

    /**
     * Views are added in list order, and items of any other type are skipped. A null layout or
     * list throws NullPointerException before anything is added.
     */
    public static final void addModules(LinearLayout linearLayout, List modules, Function2 callback) {
        linearLayout.getClass();
        modules.getClass();
        Iterator it = modules.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof BannerBlockVo) {
                ViewHolder viewHolder = new ViewHolder(linearLayout);
                BannerBlockVo bannerBlock = (BannerBlockVo) next;
                viewHolder.bind(bannerBlock);
                viewHolder.callback = callback;
                // The holder is bound and given the callback first; only a banner that has items
                // then gets its minimum height from the dimension resource.
                if (!bannerBlock.items.isEmpty()) {
                    int dimensionPixelSize = viewHolder.context.getResources().getDimensionPixelSize(2131166560);
                    viewHolder.view.setMinimumHeight(dimensionPixelSize);
                }
                linearLayout.addView(viewHolder.create());
            } else if (next instanceof TaxDocsSectionVo) {
                TaxDocsSectionViewHolder taxDocsSectionViewHolder = new TaxDocsSectionViewHolder(linearLayout);
                linearLayout.addView(taxDocsSectionViewHolder.create());
            } else if (next instanceof TaxDocsRowVo) {
                TaxDocsRowViewHolder taxDocsRowViewHolder = new TaxDocsRowViewHolder(linearLayout);
                linearLayout.addView(taxDocsRowViewHolder.create());
            } else if (next instanceof BannerItemError) {
                linearLayout.addView(new ContentViewHolder(linearLayout).create());
            }
        }
    }
}
