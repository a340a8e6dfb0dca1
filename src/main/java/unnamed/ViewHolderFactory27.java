/*
 * Function reference to the DateRowBinder constructor that takes a ViewGroup. The shared INSTANCE
 * builds a new binder for each parent passed in.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory27 extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 and the constructor signature describe the single ViewGroup parameter.
     */
    public static final ViewHolderFactory27 INSTANCE = new ViewHolderFactory27(1, DateRowBinder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactory27(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        // A null parent fails fast here.
        viewGroup.getClass();
        return new DateRowBinder(viewGroup);
    }
}
