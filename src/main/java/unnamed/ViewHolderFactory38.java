/*
 * Kotlin function reference to the ItemViewHolder constructor that takes a ViewGroup, kept as the
 * shared INSTANCE. invoke checks the group for null and builds a new holder on each call.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory38 extends FunctionReferenceImpl implements Function1 {
   public static final ViewHolderFactory38 INSTANCE = new ViewHolderFactory38(1, ItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

   public ViewHolderFactory38(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object value) {
      ViewGroup group = (ViewGroup) value;
      group.getClass();
      return new ItemViewHolder(group);
   }
}
