/*
 * Job node whose isEmpty answer is computed once, in the constructor. After attaching to the
 * parent, it walks the chain of SingleErrorHandler parent handles: the answer is true if any
 * ancestor job reports isEmpty, and false if the chain ends first or the first handle is of
 * another type. isTerminal always returns true.
 */
package unnamed;

public class NestedEmptyNode extends ProfileIdsDeferred {
   public final boolean empty;

   public NestedEmptyNode(Job parent) {
      super(true);
      boolean result = true;
      this.attachParent(parent);
      CancellableParentJob handle = this.getParentHandle();
      JobDisposableNode node;
      if (handle instanceof SingleErrorHandler) {
         node = (SingleErrorHandler)handle;
      } else {
         node = null;
      }

      if (node != null) {
         ProfileIdsDeferred job = node.getJob();

         CancellableParentJob nextHandle;
         // Walks up the parent chain until a job reports true or the chain ends
         while(true) {
            if (job.isEmpty()) {
               result = true;
               break;
            }

            nextHandle = job.getParentHandle();
            if (nextHandle instanceof SingleErrorHandler) {
               node = (SingleErrorHandler)nextHandle;
            } else {
               node = null;
            }

            if (node == null) {
               result = false;
               break;
            }

            job = node.getJob();
         }
      } else {
         result = false;
      }

      // The value is not recomputed, so later changes in ancestors do not affect it.
      this.empty = result;
   }

   @Override
   public final boolean isEmpty() {
      return this.empty;
   }

   @Override
   public final boolean isTerminal() {
      return true;
   }
}
