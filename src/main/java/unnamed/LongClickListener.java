/*
 * Forwards a long click to the holder's callback, passing the target item and a bundle with
 * "is_long" set to true. It always returns true, so the long click counts as consumed even when no
 * callback is set.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class LongClickListener
  implements View.OnLongClickListener
{
  public final ClickCallbackHolder listener;
  public final ClickItem2 target;
  
  public LongClickListener(ClickCallbackHolder listener, ClickItem2 target)
  {
    this.listener = listener;
    this.target = target;
  }
  
  @Override
  public final boolean onLongClick(View view)
  {
    Function2 callback = listener.listener;
    if (callback != null) {
      Bundle bundle = BundleBuilder.bundleOf(new Pair[] { new Pair("is_long", Boolean.TRUE) });
      callback.invoke(target, bundle);
    }
    return true;
  }
}
