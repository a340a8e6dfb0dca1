/*
 * A function reference to the FeedWidgetViewHolder constructor that takes a ViewGroup: each call
 * of FACTORY creates a new holder for the parent it is given.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FeedWidgetViewHolderFactory2 extends FunctionReferenceImpl implements Function1 {
	public static final FeedWidgetViewHolderFactory2 FACTORY = new FeedWidgetViewHolderFactory2(1, FeedWidgetViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

	public FeedWidgetViewHolderFactory2(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public final Object invoke(Object object) {
		// The argument must be a ViewGroup; anything else fails the cast.
		ViewGroup group = (ViewGroup) object;
		return new FeedWidgetViewHolder(group);
	}
}
