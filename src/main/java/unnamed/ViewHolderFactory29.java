/*
 * Provides a shared function reference to the TextPairViewHolder constructor; invoking it with a
 * parent ViewGroup builds a new holder. The super arguments describe the referenced constructor
 * for Kotlin's reflection and equality checks.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory29 extends FunctionReferenceImpl implements Function1 {
    public static final ViewHolderFactory29 INSTANCE = new ViewHolderFactory29(1, TextPairViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);


    @Override
    public final Object invoke(Object p1) {
        ViewGroup parent = (ViewGroup)p1;
        return new TextPairViewHolder(parent);
    }

    public ViewHolderFactory29(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
