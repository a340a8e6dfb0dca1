/*
 * A shared function object that turns a parent ViewGroup into a new LegacyViewHolder, so code that
 * expects a Function1 can create holders through this constructor reference.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LegacyViewHolderFactory2 extends FunctionReferenceImpl implements Function1 {
    /**
     * The arguments describe the one-argument constructor of LegacyViewHolder that invoke calls.
     */
    public static final LegacyViewHolderFactory2 INSTANCE = new LegacyViewHolderFactory2(1, LegacyViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public LegacyViewHolderFactory2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        return new LegacyViewHolder(viewGroup);
    }
}
