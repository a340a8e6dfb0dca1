/*
 * A function reference to the ViewGroupHolderTwo constructor. invoke casts its argument to
 * ViewGroup, null-checks it, and returns a new holder. FACTORY is the shared instance.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewGroupHolderTwoFactory extends FunctionReferenceImpl implements Function1 {

	public static final ViewGroupHolderTwoFactory FACTORY = new ViewGroupHolderTwoFactory(1, ViewGroupHolderTwo.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

	public ViewGroupHolderTwoFactory(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public final Object invoke(Object p0) {
		ViewGroup group = (ViewGroup) p0;
		group.getClass();

		return new ViewGroupHolderTwo(group);
	}
}
