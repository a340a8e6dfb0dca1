/*
 * Layout listener that removes one draw listener from the view's tree observer each time a global
 * layout pass reports.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawListenerRemover implements ViewTreeObserver.OnGlobalLayoutListener {
  public final DrawListener listener;
  public final View view;

  public DrawListenerRemover(DrawListener listener, View view) {
    this.listener = listener;
    this.view = view;
  }

  @Override
  public void onGlobalLayout() {
    // The observer is fetched from the view at callback time, not kept from construction.
    view.getViewTreeObserver().removeOnDrawListener(listener);
  }
}
