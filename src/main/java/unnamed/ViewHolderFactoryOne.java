/*
 * Singleton function reference to the ViewGroupHolderOne constructor. Each invoke creates a new
 * holder for the given parent ViewGroup, so the constructor can be handed wherever a
 * Function1<ViewGroup, ViewGroupHolderOne> is expected.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactoryOne extends FunctionReferenceImpl implements Function1<ViewGroup, ViewGroupHolderOne> {

    public static final ViewHolderFactoryOne INSTANCE = new ViewHolderFactoryOne(1, ViewGroupHolderOne.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public ViewHolderFactoryOne(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final ViewGroupHolderOne invoke(ViewGroup viewGroup) {
        return new ViewGroupHolderOne(viewGroup);
    }
}
