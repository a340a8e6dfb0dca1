package unnamed

internal class ViewPagerAdapterSetter(private val host: FullscreenStoriesFragment) : Runnable {
    /**
     * Each run registers another StoriesPageChangeCallback, so running this twice leaves two
     * callbacks attached to the pager.
     */
    override fun run() {
        (host.binding as FullscreenStoriesBinding).viewPager.adapter = host.adapter

        // Notice that dragging the ViewPager2 won't work,
        // but it will still respond to programmatic scrolling
        (host.binding as FullscreenStoriesBinding).viewPager.isUserInputEnabled = false

        (host.binding as FullscreenStoriesBinding).viewPager.registerOnPageChangeCallback(
            StoriesPageChangeCallback(
                host
            )
        )
    }
}
