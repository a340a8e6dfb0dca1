/*
 * A shared one-argument factory, instance, that turns a parent ViewGroup into a new
 * ItemViewHolder; its constructor arguments name that holder's ViewGroup constructor as the
 * referenced function.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ItemViewHolderFactory6 extends FunctionReferenceImpl implements Function1 {
   public static final ItemViewHolderFactory6 instance = new ItemViewHolderFactory6(1, ItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

   @Override
   public final Object invoke(Object var1) {
      ViewGroup parent = (ViewGroup)var1;
      return new ItemViewHolder(parent);
   }

   public ItemViewHolderFactory6(int var1, Class var2, String var3, String var4, int var5) {
      super(var1, var2, var3, var4, var5);
   }
}
