/*
 * One Kotlin function class whose kind selects which of two callbacks runs on the two captured
 * objects. Kind 0 handles new text in the passport input: it clears the field's error and launches
 * a coroutine in the presenter's scope with that text. Any other kind settles a batch of pending
 * requests and then removes that batch from the queue's pending collection under the queue's lock.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.taxes.add.v1.passport.AddPassportV1Presenter;

public final class ListenerDispatchFunction implements Function1 {
   public final int kind;
   public final Object first;
   public final Object second;

   public ListenerDispatchFunction(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0: {
            PassportInputBinding binding = (PassportInputBinding)this.first;
            AddPassportV1Fragment fragment = (AddPassportV1Fragment)this.second;
            String text = (String)value;
            AddPassportV1Fragment.Companion companion = AddPassportV1Fragment.companion;
            TextInputLayout inputLayout = binding.inputLayout;
            NumberFormat numberFormat = NumberFormats.defaultFormat;
            // The error is cleared before the presenter sees the new text, so an error from the
            // previous value disappears while the new value is handled.
            inputLayout.setError("");
            AddPassportV1Presenter presenter = fragment.getPresenter();
            CoroutineLauncher.launch(PresenterScopes.of(presenter), null, null, new PassportTextChangedBlock(presenter, text, null), 3);
            return Unit.INSTANCE;
         }
         default: {
            List requests = (List)this.first;
            RequestQueue queue = (RequestQueue)this.second;
            Throwable error = (Throwable)value;
            // A null value means success, and each request is then completed with Unit. A non-null
            // value fails every request in the batch with that same Throwable.
            if (error != null) {
               Iterator iterator = requests.iterator();

               while(iterator.hasNext()) {
                  ((PendingRequest)iterator.next()).fail(error);
               }
            } else {
               Iterator iterator = requests.iterator();

               while(iterator.hasNext()) {
                  ((PendingRequest)iterator.next()).complete(Unit.INSTANCE);
               }
            }

            // Only the removal runs under the lock. The requests are settled above, outside it, so
            // their callbacks do not run while the lock is held.
            synchronized(queue.lock) {
               queue.pending.removeAll(requests);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
