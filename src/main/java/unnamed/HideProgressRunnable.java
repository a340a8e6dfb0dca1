/*
 * Hides the toolbar progress bar and resets its alpha to fully opaque, then starts the feed
 * fade-in through FeedFragment.fadeIn.
 */
package unnamed;

public final class HideProgressRunnable implements Runnable {
    public final FeedBinding binding;

    public HideProgressRunnable(final FeedBinding binding) {
        this.binding = binding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FeedBinding binding = this.binding;
        // 8 is View.GONE, so the bar also stops taking layout space.
        binding.toolbarProgress.progressBar.setVisibility(8);
        binding.toolbarProgress.progressBar.setAlpha(1.0f);
        FeedFragment.fadeIn(binding);
    }
}
