/*
 * Exposes the ActionHost constructor as a one-argument Kotlin function, shared through INSTANCE,
 * so callers can build an ActionHost from a ViewGroup.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ActionHostFactory extends FunctionReferenceImpl implements Function1 {
	public static final ActionHostFactory INSTANCE = new ActionHostFactory(1, ActionHost.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

	public ActionHostFactory(int i, Class cls, String str, String str2, int i2) {
		super(i, cls, str, str2, i2);
	}

	@Override
	public final Object invoke(Object obj) {
		ViewGroup viewGroup = (ViewGroup) obj;
		// Dereferencing first makes a null argument fail here with a NullPointerException.
		viewGroup.getClass();
		return new ActionHost(viewGroup);
	}
}
