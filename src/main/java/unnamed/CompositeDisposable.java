/*
 * Tracks disposables in a lazily created linked list guarded by the instance lock. A volatile
 * disposed flag is checked before the lock and again inside it. allows adds a disposable, or
 * disposes it at once if the container is already disposed; accepts removes one without disposing
 * it; removeAndDispose does both. dispose runs once, detaching the list under the lock and
 * disposing each entry outside it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import io.reactivex.disposables.Disposable;

public final class CompositeDisposable implements Disposable, LayoutChecker {
   public LinkedList disposables;
   public volatile boolean disposed;

   @Override
   public final boolean accepts(Disposable disposable) {
      if(this.disposed) {
         return false;
      }
      synchronized(this) {
         if(!this.disposed) {
            LinkedList disposables = this.disposables;
            // Returns false when the disposable was never added or no list was ever created.
            if(disposables != null && disposables.remove(disposable)) {
               return true;
            }
            return false;
         }
      }
      return false;
   }

   @Override
   public final boolean allows(Disposable disposable) {
      if(!this.disposed) {
         synchronized(this) {
            if(!this.disposed) {
               LinkedList disposables = this.disposables;
               if(disposables == null) {
                  disposables = new LinkedList<>();
                  this.disposables = disposables;
               }
               disposables.add(disposable);
               return true;
            }
         }
      }
      // Reached once the container is disposed, so a late addition is disposed instead of stored.
      disposable.dispose();
      return false;
   }

   @Override
   public final boolean removeAndDispose(Disposable disposable) {
      if(this.accepts(disposable)) {
         disposable.dispose();
         return true;
      }
      return false;
   }

   @Override
   public final void dispose() {
      if(!this.disposed) {
         List disposables;
         List errors;
         synchronized(this) {
            if(this.disposed) {
               return;
            }
            this.disposed = true;
            disposables = this.disposables;
            errors = null;
            // The list is detached under the lock and disposed outside it, so entries' dispose
            // calls run without this lock held.
            this.disposables = null;
         }
         if(disposables != null) {
            for(Disposable disposable : (List<Disposable>)disposables) {
               try {
                  disposable.dispose();
               } catch (Throwable e) {
                  // Each failure passes through FatalErrors.throwIfFatal and, if that returns, is
                  // collected so the remaining entries are still disposed.
                  FatalErrors.throwIfFatal(e);
                  if(errors == null) {
                     errors = new ArrayList<>();
                  }
                  errors.add(e);
               }
            }
            if(errors != null) {
               // A single failure is rethrown through ErrorWrapper.wrapOrThrow; two or more are
               // thrown together as MultipleErrorsException.
               if(errors.size() == 1) {
                  throw ErrorWrapper.wrapOrThrow((Throwable)errors.get(0));
               }
               throw new MultipleErrorsException(errors);
            }
         }
      }
   }

   @Override
   public final boolean isDisposed() {
      return this.disposed;
   }
}
