/*
 * Exposes the ShimmerViewHolder2 constructor as a Kotlin one-argument function, so an adapter can
 * build a holder from a parent ViewGroup through the shared INSTANCE.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ShimmerHolderCreator extends FunctionReferenceImpl implements Function1 {
	/**
	 * The arity of 1 and the signature string describe the referenced constructor to Kotlin's
	 * function-reference support.
	 */
	public static final ShimmerHolderCreator INSTANCE = new ShimmerHolderCreator (1, ShimmerViewHolder2.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

	public ShimmerHolderCreator (final int i, final Class c, final String s, final String s1, final int i1) {
		super (i, c, s, s1, i1);
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke (final Object obj) {
		ViewGroup viewGroup = (ViewGroup) obj;
		// A null parent throws NullPointerException here, before the holder is created.
		viewGroup.getClass();
		return new ShimmerViewHolder2(viewGroup);
	}
}
