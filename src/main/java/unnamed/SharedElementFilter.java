/*
 * Predicate over map entries whose values are Views. It answers true when the view's transition
 * name is in the given collection.
 */
package unnamed;

import android.view.View;

import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.widget.ViewAnimator;

public final class SharedElementFilter extends Lambda implements Function1 {
    public final Collection<String> transitionNames;

    public SharedElementFilter(Collection<String> collection) {
        super(1);
        this.transitionNames = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // A null entry throws NullPointerException here.
        entry.getClass();
        View view = (View) entry.getValue();
        WeakHashMap<View, ViewAnimator> animators = ViewAnimatorRegistry.animators;
        // A view with no transition name gives null, which matches only if the collection itself
        // contains null.
        return Boolean.valueOf(CollectionsKt.contains(this.transitionNames, view.getTransitionName()));
    }
}
