/*
 * A Kotlin function reference to the ViewHolder16 constructor that takes a ViewGroup, exposed as a
 * shared singleton. invoke casts its argument to ViewGroup and builds a new holder on each call.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory16 extends FunctionReferenceImpl implements Function1 {
    /**
     * The arity of 1, the owner class, the name and the JVM signature describe the referenced
     * constructor for the reference's equality and text.
     */
    public static final ViewHolderFactory16 FACTORY = new ViewHolderFactory16(1, ViewHolder16.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory16(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object value) {
        ViewGroup group = (ViewGroup) value;
        return new ViewHolder16(group);
    }
}
