/*
 * When run, detaches the host's view from its parent. A view with no parent, or a parent that is
 * not a ViewGroup, is left alone, so repeated runs are harmless.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class RemoveViewRunnable
  implements Runnable
{
  public final DetachableView host;
  
  public RemoveViewRunnable(DetachableView host)
  {
    this.host = host;
  }
  
  @Override
  public final void run()
  {
    View view = host.view;
    ViewParent parent = view.getParent();
    if (parent instanceof ViewGroup) {
      ((ViewGroup)parent).removeView(view);
    }
  }
}
