/*
 * Runnable that captures a button and a drawable, so the icon assignment happens whenever some
 * caller runs it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.material.button.MaterialButton;

public final class SetIconTask implements Runnable {
   public final MaterialButton button;
   public final Drawable icon;

   public SetIconTask(MaterialButton button, Drawable icon) {
      this.button = button;
      this.icon = icon;
   }

   @Override
   public final void run() {
      int[] stateSet = MaterialButton.j0;
      this.button.setIcon(this.icon);
   }
}
