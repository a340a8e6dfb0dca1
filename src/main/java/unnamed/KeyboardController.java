/*
 * Screen-scoped holder of a View. Its constructor also registers a lazily evaluated lookup of the
 * InputMethodManager through that view's context.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@ScreenScope
public final class KeyboardController {
   public final View view;

   public KeyboardController(View view) {
      this.view = view;
      final class InputMethodManagerInitializer extends Lambda implements Function0 {
         InputMethodManagerInitializer() {
            super(0);
         }

         @Override
         public Object invoke() {
            // Reads the context from the view at evaluation time and casts the input_method system
            // service to InputMethodManager; a service of another type fails the cast.
            Object systemService = KeyboardController.this.view.getContext().getSystemService("input_method");
            return (InputMethodManager) systemService;
         }
      }
      LazyFactory.lazy(LazyMode.NONE, new InputMethodManagerInitializer());
   }
}
