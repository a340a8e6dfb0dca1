/*
 * TypedHolder for a View whose only constructor passes null to the superclass.
 */
package unnamed;

import android.view.View;

public final class ViewHostBase extends TypedHolder<View> {
  protected ViewHostBase() {
    super(null);
  }
}
