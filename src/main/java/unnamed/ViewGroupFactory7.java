/*
 * Function reference to the ItemViewHolder12 constructor that takes a ViewGroup. The shared
 * FACTORY instance turns a parent ViewGroup into a new holder on each invoke.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewGroupFactory7 extends FunctionReferenceImpl implements Function1 {
  /**
   * Arity 1 with the constructor's name and signature describes the single ViewGroup parameter of
   * the reference.
   */
  public static final ViewGroupFactory7 FACTORY = new ViewGroupFactory7(1, ItemViewHolder12.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

  public ViewGroupFactory7(int i, Class cls, String objectTransactionWrite, String str2, int i2) {
    super(i, cls, objectTransactionWrite, str2, i2);
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    ViewGroup p0 = (ViewGroup) obj;
    // A null parent throws NullPointerException before the holder is created.
    p0.getClass();
    return new ItemViewHolder12(p0);
  }
}
