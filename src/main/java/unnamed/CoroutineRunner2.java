/*
 * Starts a two-argument block as a coroutine body and settles the continuation from its immediate
 * result. A thrown error becomes a FailedResult, and a suspended result is returned as is.
 * Otherwise the result goes to cont.tryComplete, and the returned state is unboxed or has its
 * cause rethrown. The exception is a timeout raised for this same continuation when
 * handleCompletionException is false, where the block's own result is used instead.
 * getDefaultValue delegates to a lazily held supplier.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CoroutineRunner2 implements ValueProvider {
   public static final CoroutineRunner2 instance = new CoroutineRunner2();

   public static final Object runCoroutineSafely(DispatchedContinuation cont, boolean handleCompletionException, DispatchedContinuation coroutine, Function2 block) {
      try {
         Object completionResult;
         try {
            if(false) {
               throw (DispatcherException) null;
            }
            // Blocks that are not BaseContinuation instances go through invokeCoroutine; others
            // are checked for arity 2 and invoked directly.
            if(!(block instanceof BaseContinuation)) {
               completionResult = CoroutineIntrinsicsKt.invokeCoroutine(block, coroutine, cont);
            } else {
               HeadersAccessor.checkFunctionArity(2, block);
               completionResult = block.invoke(coroutine, cont);
            }
         } catch (DispatcherException dispatcherException) {
            // A DispatcherException completes cont with its cause as a failure and then rethrows
            // that cause instead of returning.
            Throwable cause = dispatcherException.cause;
            cont.completeWith(new FailedResult(cause, false));
            throw cause;
         } catch (Throwable e) {
            completionResult = new FailedResult(e, false);
         }

         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         if(completionResult != suspended) {
            Object state = cont.tryComplete(completionResult);
            // When tryComplete answers COMPLETING_WAITING_CHILDREN the method returns
            // COROUTINE_SUSPENDED, the same as for a suspended block.
            if(state != CompletionStates.COMPLETING_WAITING_CHILDREN) {
               cont.onCancel();
               if(state instanceof FailedResult) {
                  if(!handleCompletionException) {
                     Throwable cause = ((FailedResult)state).cause;
                     if(cause instanceof CoroutineTimeoutException && ((CoroutineTimeoutException)cause).coroutine == cont) {
                        if(completionResult instanceof FailedResult) {
                           throw ((FailedResult)completionResult).cause;
                        }

                        return completionResult;
                     }
                  }

                  throw ((FailedResult)state).cause;
               }
               completionResult = CompletionStates.unbox(state);
               return completionResult;
            }
         }
         return suspended;
      } catch (Throwable undeclared) {
         // Any throwable escaping the body is rethrown unchanged through sneakyThrow.
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public Object getDefaultValue() {
      List entries = SharedConstants.entries;
      return LazyHolder.supplier.get().defaultValue();
   }

   // Rethrows a checked throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
