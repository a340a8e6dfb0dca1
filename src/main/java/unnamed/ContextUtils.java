/*
 * Returns the package name that the context uses for app-op checks.
 */
package unnamed;

import android.content.Context;

public final class ContextUtils {
  public static String getOpPackageName(Context context) {
    return context.getOpPackageName();
  }
}
