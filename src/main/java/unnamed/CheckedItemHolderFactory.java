package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CheckedItemHolderFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared function reference to the CheckedItemHolder constructor taking one ViewGroup, with
     * arity 1.
     */
    public static final CheckedItemHolderFactory instance = new CheckedItemHolderFactory(1, CheckedItemHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public CheckedItemHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-ViewGroup argument throws ClassCastException here.
        ViewGroup viewGroup = (ViewGroup) obj;
        return new CheckedItemHolder(viewGroup);
    }
}
