/*
 * Function that takes a parent ViewGroup and builds a new ViewHolder for it; getClass makes a null
 * parent throw before the holder is built.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.profile.top.ProfileFragment;
import kotlin.reflect.KProperty;

public final class ViewGroupFactory implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ViewGroup parent = (ViewGroup) obj;
        KProperty<Object>[] properties = ProfileFragment.$$delegatedProperties;
        parent.getClass();
        return new ViewHolder(parent);
    }
}
