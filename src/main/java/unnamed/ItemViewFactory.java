/*
 * Function reference to the FineItemViewHolder constructor: the shared INSTANCE turns a ViewGroup
 * parent into a new FineItemViewHolder wherever a Function1 factory is expected.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ItemViewFactory extends FunctionReferenceImpl implements Function1 {

	public static final ItemViewFactory INSTANCE = new ItemViewFactory(1, FineItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

	public ItemViewFactory(int arity, Class owner, String name, String descriptor, int flags) {
		super(arity, owner, name, descriptor, flags);
	}

	@Override
	public final Object invoke(Object obj) {
		ViewGroup p0 = (ViewGroup) obj;
		// getClass() rejects a null parent before the holder is built.
		p0.getClass();
		return new FineItemViewHolder(p0);
	}
}
