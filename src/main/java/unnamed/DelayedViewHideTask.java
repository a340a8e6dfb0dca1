/*
 * Runnable that finds one view of the given fragment by id and passes it to
 * ViewVisibilityUtils.changeVisibility with 8, which is View.GONE.
 */
package unnamed;

public final class DelayedViewHideTask implements Runnable {
  public final androidx.fragment.app.g fragment;

  public DelayedViewHideTask(androidx.fragment.app.g fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    FullscreenStoriesFragment.Companion2 companion = FullscreenStoriesFragment.Companion2;
    ViewVisibilityUtils.changeVisibility(8, fragment.findViewById(2131362269), true, true);
  }
}
