/*
 * Click listener for a widget button: it reports the button's click event, if there is one,
 * through secondaryAction, then passes the stored text to primaryAction.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.feed.widget.base.WidgetButton;

public final class ButtonClickListener implements View.OnClickListener {
   public final WidgetButton button;
   public final Function1 primaryAction;
   public final String text;
   public final Function1 secondaryAction;
   
   public ButtonClickListener(WidgetButton button, Function1 primaryAction, String text, Function1 secondaryAction) {
      this.button = button;
      this.primaryAction = primaryAction;
      this.text = text;
      this.secondaryAction = secondaryAction;
   }
   
   @Override
   public final void onClick(View view) {
      String event = button.getEventClicked();
      // A null event skips only the secondary call; the primary action runs either way, and always
      // after it.
      if (event != null) {
         this.secondaryAction.invoke(event);
      }
      
      this.primaryAction.invoke(this.text);
   }
}
