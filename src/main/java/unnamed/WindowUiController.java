/*
 * Adds or removes system UI visibility flags on a window's decor view without changing the other
 * flags.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class WindowUiController extends WindowUiControllerBase {
  public final Window window;

  /**
   * The insets helper is not kept.
   */
  public WindowUiController(Window window, WindowInsetsHelper windowInsetsHelper) {
    this.window = window;
  }

  public final void addSystemUiFlags(int visibilityFlags) {
    View decorView = window.getDecorView();
    // The flags are ORed in: current 0x4 plus 0x2 gives 0x6.
    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | visibilityFlags);
  }

  public final void clearSystemUiFlags(int visibilityFlags) {
    View decorView = window.getDecorView();
    // The flags are masked out: current 0x6 with 0x4 cleared gives 0x2.
    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~visibilityFlags);
  }
}
