/*
 * Folds coroutine context elements into an accumulated context. Plain elements are added directly.
 * A CopyableContextElement whose key is absent from the holder's context is added as a copy when
 * keepFirst is set, or as is otherwise. If the key is present, it is removed from the holder and
 * the element's merged child form is added instead.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextMerger implements Function2 {
   public final ObjectRef2 holder;
   public final boolean keepFirst;

   @Override
   public final Object invoke(Object accumulated, Object current) {
      CoroutineContext context = (CoroutineContext) accumulated;
      CoroutineContext.Element element = (CoroutineContext.Element) current;
      if (!(element instanceof CopyableContextElement)) {
         return context.plus(element);
      } else {
         ObjectRef2 holder = this.holder;
         if (((CoroutineContext) holder.element).get(element.getKey()) == null) {
            return context.plus(this.keepFirst ? ((CopyableContextElement) element).copyForChild() : (CopyableContextElement) element);
         } else {
            // holder is shared mutable state: each key matched here is removed, so after the fold
            // the holder keeps only elements no folded element matched.
            holder.element = ((CoroutineContext) holder.element).minusKey(element.getKey());
            return context.plus(((CopyableContextElement) element).mergeForChild());
         }
      }
   }

   public ContextMerger(ObjectRef2 holder, boolean keepFirst) {
      this.holder = holder;
      this.keepFirst = keepFirst;
   }
}
