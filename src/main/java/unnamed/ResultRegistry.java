/*
 * Registry of key and listener pairs kept in registration order. registerListener adds an entry,
 * generating a key from the prefix and a counter when none is given. getItems lists the keys, and
 * saveState hands a bundle to the first listener whose key matches.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ReviewListenerRegistry.KeyWithListener;

public final class ResultRegistry implements ReviewListenerRegistry {

    public final String keyPrefix;
    public int nextKeyIndex;
    /**
     * Registration order is kept, and both getItems and the lookup in saveState follow it, so the
     * earliest matching entry wins.
     */
    public final LinkedHashSet listeners = new LinkedHashSet();

    public ResultRegistry(String keyPrefix) {
        this.keyPrefix = keyPrefix;
    }

    @Override
    public final KeyWithListener registerListener(String key, Function2<? super ResultContext, ? super Bundle, Unit> listener) {
        if (key == null) {
            // Build a unique key from the prefix and a running index
            int index = nextKeyIndex++;
            // For example, the prefix "main" yields "KEY_main_0" and then "KEY_main_1". Generated
            // keys are not checked against keys supplied by callers.
            key = "KEY_" + keyPrefix + "_" + index;
        }
        KeyWithListener entry = new KeyWithListener(key, listener);
        this.listeners.add(entry);
        return entry;
    }

    @Override
    public final ArrayList getItems() {
        LinkedHashSet linkedHashSet = this.listeners;
        ArrayList arrayList = new ArrayList(linkedHashSet.size());
        Iterator it = linkedHashSet.iterator();
        while (it.hasNext()) {
            arrayList.add(((KeyWithListener) it.next()).getKey());
        }
        return arrayList;
    }

    @Override
    public final void saveState(Bundle bundle, String key) {
        // Find the listener registered under the key and hand it the bundle
        Iterator iterator = this.listeners.iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!((KeyWithListener) found).getKey().equals(key));
        KeyWithListener entry = (KeyWithListener) found;
        if (entry != null) {
            Function2<ResultContext, Bundle, Unit> listener = entry.getListener();
            // An entry may hold a null listener, in which case the bundle is dropped.
            if (listener != null) {
                listener.invoke(new ResultContext(key), bundle);
            }
        }
    }
}
