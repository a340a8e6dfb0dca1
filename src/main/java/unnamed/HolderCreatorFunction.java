/*
 * Kotlin function reference to the ViewHolderWithLayout constructor that takes a ViewGroup, used
 * to turn a parent view into a new holder. INSTANCE is the shared reference. Its constructor
 * arguments only describe the target (arity 1, owner class, name and signature) for reflection and
 * equality.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HolderCreatorFunction extends FunctionReferenceImpl implements Function1<ViewGroup, ViewHolderWithLayout> {

    public static final HolderCreatorFunction INSTANCE = new HolderCreatorFunction(1, ViewHolderWithLayout.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public HolderCreatorFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final ViewHolderWithLayout invoke(ViewGroup viewGroup) {
        return new ViewHolderWithLayout(viewGroup);
    }
}
