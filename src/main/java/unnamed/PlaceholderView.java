/*
 * Plain View built from a Context, with no behavior beyond the platform's.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class PlaceholderView extends View {
   public PlaceholderView(Context context) {
      super(context);
   }
}
