/*
 * View binding holding a LinearLayout root and its Toolbar; getRoot returns that layout as the
 * hierarchy's root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarLayoutBinding implements RootHolder {
  public final LinearLayout rootLayout;
  public final Toolbar toolbar;

  public ToolbarLayoutBinding(LinearLayout rootView, Toolbar toolbar) {
    this.rootLayout = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
