/*
 * Serializes signals from an upstream source to a downstream observer so only one thread emits at
 * a time. A thread that finds another emitting queues its notification in an append-only list. The
 * emitting thread drains the queue in rounds until it finds none, then clears emitting. done stops
 * further signals, and dispose and isDisposed go to the upstream.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SerializedObserver<T> implements CompletionSignal<T>, Disposable {
   public final CompletionSignal<? super T> downstream;
   public Disposable upstream;
   public volatile boolean done;
   public AppendOnlyList<Object> queue;
   public boolean emitting;

   public SerializedObserver(CompletionSignal<? super T> actual) {
      this.downstream = actual;
   }

   @Override
   public final void onSubscribe(Disposable d) {
      if(DisposableHelper.validate(this.upstream, d)) {
         this.upstream = d;
         this.downstream.onSubscribe(this);
      }

   }

   @Override
   public final void onNext(T value) {
      if(!this.done) {
         // A null value disposes the upstream and is delivered as a NullPointerException through
         // onError.
         if(value == null) {
            this.upstream.dispose();
            this.onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
         }
         synchronized(this) {
            if(this.done) {
               return;
            }
            // Another thread is emitting: queue the value for that thread to deliver and return
            // without waiting.
            if(this.emitting) {
               AppendOnlyList<Object> queue = this.queue;
               if(queue == null) {
                  queue = new AppendOnlyList<>();
                  this.queue = queue;
               }
               queue.add(Notifications.next(value));
               return;
            }
            this.emitting = true;
         }
         this.downstream.onNext(value);
         // Each round takes the whole queue under the lock and delivers it outside; emitting is
         // reset only when a round finds the queue null.
         while(true) {
            AppendOnlyList queue;
            synchronized(this) {
               queue = this.queue;
               if(queue == null) {
                  this.emitting = false;
                  return;
               }
               this.queue = null;
            }
            CompletionSignal<? super T> downstream = this.downstream;
            // Each block holds four notifications and links to the next block at index 4
            for(Object[] block = queue.head; block != null; block = (Object[])block[4]) {
               for(int i = 0; i < 4; i++) {
                  Object notification = block[i];
                  if(notification == null) {
                     break;
                  }
                  // When acceptFull returns true the method returns with emitting still set, so
                  // later onNext calls only queue.
                  if(Notifications.acceptFull(notification, downstream)) {
                     return;
                  }
               }
            }
         }
      }

   }

   @Override
   public final void onError(Throwable t) {
      // A terminal signal after done is reported through RxErrors.report instead of reaching
      // downstream.
      if(this.done) {
         RxErrors.report(t);
         return;
      }
      boolean reportError;
      synchronized(this) {
         boolean done = this.done;
         reportError = true;
         if(!done) {
            // While another thread emits, the error goes into the first slot of the queue's head
            // block, so the draining thread reaches it before any later entries.
            if(this.emitting) {
               this.done = true;
               AppendOnlyList queue = this.queue;
               if(queue == null) {
                  queue = new AppendOnlyList<>();
                  this.queue = queue;
               }
               Object notification = Notifications.error(t);
               queue.head[0] = notification;
               return;
            }
            this.done = true;
            this.emitting = true;
            // reportError stays true only when done was already set by the time the lock was
            // taken.
            reportError = false;
         }
      }
      if(reportError) {
         RxErrors.report(t);
         return;
      }
      this.downstream.onError(t);
   }

   @Override
   public final void onComplete() {
      if(this.done) {
         return;
      }
      synchronized(this) {
         if(this.done) {
            return;
         }
         // While another thread emits, completion is queued behind the pending values.
         if(this.emitting) {
            AppendOnlyList<Object> queue = this.queue;
            if(queue == null) {
               queue = new AppendOnlyList<>();
               this.queue = queue;
            }
            queue.add(Notifications.complete());
            return;
         }
         // done and emitting are both set, so later signals are dropped or only queued.
         this.done = true;
         this.emitting = true;
      }
      this.downstream.onComplete();
   }

   @Override
   public final void dispose() {
      // dispose and isDisposed require onSubscribe to have set upstream first.
      this.upstream.dispose();
   }

   @Override
   public final boolean isDisposed() {
      return this.upstream.isDisposed();
   }
}
