/*
 * Exposes the CardViewHolder constructor as one shared Kotlin one-argument function that builds a
 * new holder from a parent ViewGroup.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CardViewHolderFactory extends FunctionReferenceImpl implements Function1 {
   public static final CardViewHolderFactory instance = new CardViewHolderFactory(1, CardViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);

   @Override
   public final Object invoke(Object var1) {
      // The cast throws ClassCastException if the argument is not a ViewGroup.
      ViewGroup parent = (ViewGroup)var1;
      return new CardViewHolder(parent);
   }

   public CardViewHolderFactory(int var1, Class var2, String var3, String var4, int var5) {
      super(var1, var2, var3, var4, var5);
   }
}
