/*
 * Shared Kotlin function reference that creates an OsagoCardViewHolder from a parent ViewGroup by
 * calling its one-argument constructor. The arguments passed to FunctionReferenceImpl describe
 * that constructor (arity 1, class, name, JVM signature) and do not affect invoke.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HolderFactoryFunction2 extends FunctionReferenceImpl implements Function1<ViewGroup, OsagoCardViewHolder> {

    public static final HolderFactoryFunction2 INSTANCE = new HolderFactoryFunction2(1, OsagoCardViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

    public HolderFactoryFunction2(final int i, final Class cls, final String str, final String str2, final int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final OsagoCardViewHolder invoke(ViewGroup group) {
        return new OsagoCardViewHolder(group);
    }
}
