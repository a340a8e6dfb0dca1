/*
 * Function that stands for the ItemViewHolder constructor that takes a ViewGroup, and creates a
 * holder for the parent it is given.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class ViewHolderFactory48 extends ConstructorReference implements Function1 {
	
	/**
	 * The arguments give arity 1, the owner class, the constructor name "<init>", its JVM
	 * signature and flags 0.
	 */
	public static final ViewHolderFactory48 INSTANCE = new ViewHolderFactory48(1, ItemViewHolder.class, "<init>",
			"<init>(Landroid/view/ViewGroup;)V", 0);

	public ViewHolderFactory48(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public final Object invoke(Object paramObject) {
		ViewGroup viewGroup = (ViewGroup)paramObject;

		return new ItemViewHolder(viewGroup);
	}
}
