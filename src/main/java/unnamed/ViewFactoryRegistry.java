/*
 * Hands ObjectDiffCallback, the listener and null to DelegatingListAdapter, then fills
 * itemDelegate with pairs of a Kotlin item class and the singleton factory that builds its view
 * holder from a parent ViewGroup.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Adapter that registers a view holder factory for each of its four item types.
 */
public final class ViewFactoryRegistry extends DelegatingListAdapter {

    public ViewFactoryRegistry(final Function2<Object, ? super Bundle, Unit> listener) {
        super(ObjectDiffCallback.INSTANCE, listener, null);

        itemDelegate.add(new Pair<>(KotlinClasses.of(ItemA.class), ViewGroupFactoryA.INSTANCE));
        itemDelegate.add(new Pair<>(KotlinClasses.of(ItemB.class), ViewGroupFactoryB.INSTANCE));
        itemDelegate.add(new Pair<>(KotlinClasses.of(ItemC.class), ViewGroupFactoryC.INSTANCE));
        itemDelegate.add(new Pair<>(KotlinClasses.of(ItemD.class), ViewGroupFactoryD.INSTANCE));
    }

}
