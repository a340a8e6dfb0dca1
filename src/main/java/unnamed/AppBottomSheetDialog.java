/*
 * Final subclass whose only constructor passes the context straight to its base class.
 */
package unnamed;

import android.content.Context;

public final class AppBottomSheetDialog extends com.google.android.material.bottomsheet.b {

  public AppBottomSheetDialog(Context context) {
    super(context);
  }
}
