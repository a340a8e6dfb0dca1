/*
 * Disposes every item held in the tag lists of a view and of the views produced by walking from
 * it, creating the tag holder on views that lack one.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ViewTagDisposer {
    public static final void disposeAll(View view) {
        view.getClass();
        BuilderIterator it = IteratorBuilder.build(new AllViewsCoroutine(view, null));
        while (it.hasNext()) {
            ArrayList<DisposableItem> arrayList = getOrCreateTag((View) it.next()).items;
            // walk the listeners from the last one to the first
            for (int i = ArrayBuilder.lastIndex(arrayList); -1 < i; i--) {
                arrayList.get(i).dispose();
            }
        }
    }

    /**
     * Lazily attaches one ItemListHolder under a fixed tag key, and later calls return that same
     * holder.
     */
    public static final ItemListHolder getOrCreateTag(View view) {
        ItemListHolder itemListHolder = (ItemListHolder) view.getTag(2131362829);
        if (itemListHolder != null) {
            return itemListHolder;
        }
        ItemListHolder itemListHolder2 = new ItemListHolder();
        view.setTag(2131362829, itemListHolder2);
        return itemListHolder2;
    }
}
