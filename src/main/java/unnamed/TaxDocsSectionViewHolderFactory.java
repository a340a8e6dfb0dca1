/*
 * Function reference to the TaxDocsSectionViewHolder constructor: invoke casts its single argument
 * to a ViewGroup and builds a holder from it.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TaxDocsSectionViewHolderFactory extends FunctionReferenceImpl implements Function1 {
   /**
    * The shared instance describes a one-argument constructor reference, and the JVM signature
    * says it takes a ViewGroup.
    */
   public static final TaxDocsSectionViewHolderFactory FACTORY = new TaxDocsSectionViewHolderFactory(1, TaxDocsSectionViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

   @Override
   public final Object invoke(Object object) {
      ViewGroup group = (ViewGroup) object;
      return new TaxDocsSectionViewHolder(group);
   }

   public TaxDocsSectionViewHolderFactory(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
