/*
 * Singleton Function1 that creates a TextItemViewHolder2 from a ViewGroup. Its
 * FunctionReferenceImpl metadata (arity 1, name <init> and the matching signature) describes it as
 * a reference to that constructor. invoke casts its argument, so a non-ViewGroup throws
 * ClassCastException.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TextItemHolderFactory extends FunctionReferenceImpl implements Function1 {
  public static final TextItemHolderFactory INSTANCE;

  @Override
  public final Object invoke(Object p1) {
    return new TextItemViewHolder2((ViewGroup)p1);
  }

  public TextItemHolderFactory(int arity, Class paramClass, String name, String signature, int flags) {
    super(arity, paramClass, name, signature, flags);
  }
  static {
    INSTANCE = new TextItemHolderFactory(1, TextItemViewHolder2.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0);
  }
}
