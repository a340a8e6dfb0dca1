/*
 * Shared singleton function reference to the TextPairViewHolder(ViewGroup) constructor, for code
 * that takes a one-argument factory. invoke casts the parent to ViewGroup, throws
 * NullPointerException through getClass() when it is null, and otherwise returns a new
 * TextPairViewHolder.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TextPairViewHolderConstructor extends FunctionReferenceImpl implements Function1 {
    public static final TextPairViewHolderConstructor INSTANCE = new TextPairViewHolderConstructor(1, TextPairViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public TextPairViewHolderConstructor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object parent) {
        ViewGroup viewGroup = (ViewGroup) parent;
        viewGroup.getClass();
        return new TextPairViewHolder(viewGroup);
    }
}
