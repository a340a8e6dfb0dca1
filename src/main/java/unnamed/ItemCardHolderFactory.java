/*
 * Acts as a function reference to ItemCardHolder's ViewGroup constructor. Invoking the shared
 * FACTORY with a parent ViewGroup rejects null and returns a new ItemCardHolder.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ItemCardHolderFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * The super arguments describe the referenced constructor: arity 1, owner ItemCardHolder, and
     * its JVM signature.
     */
    public static final ItemCardHolderFactory FACTORY = new ItemCardHolderFactory(1, ItemCardHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    @Override
    public final Object invoke(Object p1) {
        ViewGroup group = (ViewGroup)p1;
        group.getClass(); // throw NPE if null
        return new ItemCardHolder(group);
    }

    public ItemCardHolderFactory(int arity, Class owner, String name, String signature, int arity1) {
        super(arity, owner, name, signature, arity1);
    }

}
