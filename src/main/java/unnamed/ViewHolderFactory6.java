/*
 * Function reference that builds a TextPairViewHolder from a ViewGroup, shared through INSTANCE.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory6 extends FunctionReferenceImpl
      implements Function1 {
   /**
    * Arity 1 and the constructor signature describe the single ViewGroup parameter that invoke
    * casts and passes on; a non-ViewGroup argument throws ClassCastException.
    */
   public static final ViewHolderFactory6 INSTANCE = new ViewHolderFactory6(1, TextPairViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

   public ViewHolderFactory6(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object o) {
      ViewGroup viewGroup = (ViewGroup) o;
      return new TextPairViewHolder(viewGroup);
   }
}
