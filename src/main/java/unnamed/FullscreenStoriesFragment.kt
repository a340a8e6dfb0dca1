/*
 * Plays full-screen stories: a ViewPager2 holds the pages, and a segmented StoriesProgressView
 * above it shows progress. A Moxy presenter drives the screen through the FullscreenStoriesView
 * methods. The presenter is built lazily from the app component and restored from args, which
 * ArgsDelegate reads from the fragment bundle. Child fragments control playback by posting the
 * pause_story, resume_story, skip_story and reverse_story results, which are forwarded to the
 * presenter. The view methods act on the progress segments. Progress-view callbacks either move
 * the pager or, in onNext, open the presenter's subtitle link and exit.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import coil.load
import kotlin.Pair
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.FullscreenStory
import ru.syredex.android.storiesfullscreen.fullscreenStoriesPresenter
import ru.syredex.android.storiesfullscreen.view.StoriesProgressView

class FullscreenStoriesFragment :
    BaseMvpFragment<FullscreenStoriesBinding>(),
    FullscreenStoriesView,
    StoriesProgressView.StoriesListener,
    ArgsHolder<FullscreenStoriesArgs> {

    /**
     * Reads go through ArgsDelegate.getValue, which throws if the bundle has no readable
     * parcelable under args_key.
     */
    override var args: FullscreenStoriesArgs by ArgsDelegate(this)

    /**
     * Set in onCreate and attached to the pager in setupViews. showStories mutates its items list
     * in place.
     */
    private lateinit var adapter: StoriesAdapter

    /**
     * Colours from the last setBackground call, kept so onResume can repaint the background. Null
     * until the first call.
     */
    private var lastBackgroundColors: Pair<Int, Int?>? = null

    /**
     * Built on first access, and restoreState(args) runs once at that moment. The fragment
     * arguments must therefore already hold args_key, or the args read throws.
     */
    private val presenter by moxyPresenter {
        App.appComponent.fullscreenStoriesPresenter().also { it.restoreState(args) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starts with an empty ArrayList because showStories clears and refills items, so the list
        // must be mutable.
        adapter = StoriesAdapter(this).apply {
            items = ArrayList()
        }

        // All four listeners use this fragment as lifecycle owner. A result posted under one of
        // these keys reaches the presenter only while the fragment is at least STARTED.
        childFragmentManager.setFragmentResultListener(
            "pause_story",
            this,
        ) { _, _ ->
            presenter.pause()
        }
        childFragmentManager.setFragmentResultListener(
            "resume_story",
            this,
        ) { _, _ ->
            presenter.resume()
        }
        childFragmentManager.setFragmentResultListener(
            "skip_story",
            this,
        ) { _, _ ->
            presenter.skip()
        }
        childFragmentManager.setFragmentResultListener(
            "reverse_story",
            this,
        ) { _, _ ->
            presenter.reverse()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag reset is posted through the view found here, so it runs later on the UI thread.
        // If findViewById returns null, nothing is reset.
        requireActivity().let { activity ->
            activity.findViewById<View>(2131362269)?.post {
                activity.window.decorView.systemUiVisibility = 0
            }
        }

        // setBackground stores the same pair again, so replaying it here leaves
        // lastBackgroundColors unchanged.
        lastBackgroundColors?.run {
            setBackground(
                startColor = first,
                endColor = second,
            )
        }

        // This runs on every resume, so renderStory() can be called many times over the fragment's life.
        presenter.renderStory()
        view?.let { startWhenLaidOut(it) }
    }

    /**
     * Performs the same posted reset as onResume, before handing off to super.onPause.
     */
    override fun onPause() {
        requireActivity().let { activity ->
            activity.findViewById<View>(2131362269)?.post {
                activity.window.decorView.systemUiVisibility = 0
            }
        }
        super.onPause()
    }

    override fun setProgressColor(
        storyColor: Int?,
        nextColor: Int?,
    ) {
        // storyColor paints each segment's backgroundView, and nextColor paints both its animated
        // and completed bars. A null colour leaves that view's paint as it was, but the
        // backgroundColor and fallbackColor fields are still overwritten with null.
        binding.progress.segments.forEach { view ->
            view.backgroundColor = storyColor
            view.fallbackColor = nextColor
            storyColor?.run { view.binding.backgroundView.setBackgroundColor(this) }
            nextColor?.run { view.binding.animatedProgress.setBackgroundColor(this) }
            nextColor?.run { view.binding.completedProgress.setBackgroundColor(this) }
        }
    }

    override fun setStoriesCount(value: Int) {
        binding.progress.setStoriesCount(value)
    }

    override fun showStories(stories: List<FullscreenStory>) {
        adapter.run {
            // The diff is computed synchronously against the old items before they are cleared. It
            // is dispatched only after the list holds the new stories, so the adapter reads the
            // new contents when it rebinds.
            val diff = DiffUtil.calculateDiff(ItemDiffCallback(items, stories))
            items.clear()
            items.addAll(stories)
            diff.dispatchUpdatesTo(this)
        }
    }

    override fun destroyStories() {
        // Only segments with a live animation are reset. Nulling progressAnimation afterwards
        // makes later checks in startStories and resumeStory treat the segment as idle.
        binding.progress.segments.forEach { storyView ->
            storyView.run {
                if (progressAnimation != null) {
                    resetAnimation()
                    progressAnimation = null
                }
            }
        }
    }

    override fun startStories() {
        binding.progress.segments.run {
            // On start, only the first segment animates. With no segments, nothing happens.
            if (isNotEmpty()) {
                get(0).startAnimation()
            }
        }
    }

    override fun setBackgroundImage(message: String) {
        binding.imageView.load(message)
    }

    /**
     * Moves the pager one page without smooth scrolling and clamps at both ends. With 3 items at
     * page 2, NEXT stays at 2; at page 0, PREV stays at 0. With no items maxIndex is -1, so NEXT
     * never moves.
     */
    fun navigateStory(dir: StoriesProgressView.Direction) {
        var pageIndex = binding.pager.currentItem
        val maxIndex = adapter.items.size - 1

        when (dir) {
            StoriesProgressView.Direction.NEXT -> {
                if (pageIndex < maxIndex) {
                    pageIndex += 1
                    binding.pager.setCurrentItem(pageIndex, false)
                }
            }
            StoriesProgressView.Direction.PREV -> {
                if (pageIndex > 0) {
                    pageIndex -= 1
                    binding.pager.setCurrentItem(pageIndex, false)
                }
            }
        }
    }

    /**
     * First stops every running animation. Then it marks each segment before index as completed,
     * and finally starts the segment at index if it exists. Example: index 2 with 5 segments shows
     * 0 and 1 completed, animates 2, and leaves 3 and 4 idle. With index 7 and 5 segments, the
     * continue guard skips positions 5 and 6, all five are marked completed and none starts.
     */
    override fun startStories(index: Int) {
        binding.progress.segments.run {
            forEach { storyView ->
                if (storyView.progressAnimation != null) {
                    storyView.resetAnimation()
                    storyView.progressAnimation = null
                }
            }

            for (i in 0 until index) {
                if (size <= i) continue

                val storyView = get(i)
                val nextColor = storyView.fallbackColor
                storyView.setBackground(storyView.backgroundResId, nextColor)
                storyView.binding.completedProgress.visibility = View.VISIBLE
                storyView.resetAnimation()
            }

            if (size > index) {
                val storyView = get(index)
                storyView.startAnimation()
            }
        }
    }

    override fun resumeStory() {
        with(binding.progress) {
            // A negative currentIndex with at least one segment starts the first segment instead
            // of unpausing. Otherwise the animation at currentIndex is unpaused, and a null
            // animation is left as is.
            if (currentIndex < 0 && segments.isNotEmpty()) {
                segments[0].startAnimation()
                return
            }

            segments[currentIndex].progressAnimation?.paused = false
        }
    }

    /**
     * Pause, skip and reverse are passed straight to StoriesProgressView, which keeps its own
     * current segment.
     */
    override fun pauseStory() {
        binding.progress.pause()
    }

    override fun skipStory() {
        binding.progress.skip()
    }

    override fun reverseStory() {
        binding.progress.reverse()
    }

    override fun setStoriesDuration(ids: List<Long>) {
        binding.progress.setStoriesDuration(ids)
    }

    /**
     * Shows the error as a toast and then triggers a back press, so the screen is left after any
     * error.
     */
    override fun showError(result: Bundle) {
        val message = AppUtils.getErrorMessage(requireContext(), result)
        AppUtils.showToastMessage(requireActivity(), message)
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * showContent and showLoading toggle pager and spinner opposite ways, so exactly one of them
     * is visible after either call.
     */
    override fun showContent() {
        binding.pager.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    override fun showLoading() {
        binding.pager.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onComplete() {
        navigateStory(StoriesProgressView.Direction.PREV)
    }

    override fun onPrev() {
        navigateStory(StoriesProgressView.Direction.NEXT)
    }

    /**
     * A subtitle starting with "http" is opened as a URL (this also matches "https"), and any
     * other text is opened as a deep link. A null subtitle opens nothing. router.exit() runs in
     * every case.
     */
    override fun onNext() {
        with(presenter) {
            subtitleText?.run {
                if (startsWith("http")) {
                    router.router().openUrl(this)
                } else {
                    router.router().openDeepLink(this)
                }
            }
            // The last story has ended: the stories close.
            router.exit()
        }
    }

    override fun setupViews() {
        binding.pager.adapter = adapter
        binding.progress.setStoriesListener(this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FullscreenStoriesBinding {
        // Each required child is looked up in turn, and id is updated before each lookup so the
        // exception names the first missing view. The LinearLayout is checked for presence but not
        // kept in the binding, and the root must be a FrameLayout for the cast.
        val view = inflater.inflate(2131558544, container, false)
        var id = 2131362401
        val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362401)
        if (imageView != null) {
            id = 2131362614
            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362614) != null) {
                id = 2131362820
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131362820)
                if (progressBar != null) {
                    id = 2131362978
                    val progress = ViewBindings.findChildViewById<StoriesProgressView>(view, 2131362978)
                    if (progress != null) {
                        id = 2131363418
                        val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131363418)
                        if (pager != null) {
                            return FullscreenStoriesBinding(view as FrameLayout, imageView, progressBar, progress, pager)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * restoreState and saveState only forward to the args property.
     */
    fun restoreState(state: FullscreenStoriesArgs) {
        args = state
    }

    fun saveState(): FullscreenStoriesArgs {
        return args
    }

    /**
     * The pair is cached before painting so onResume can replay it. A null endColor gives a solid
     * colour. Otherwise the view background is replaced with a two-stop left-to-right gradient.
     */
    override fun setBackground(@ColorInt startColor: Int, @ColorInt endColor: Int?) {
        val backgroundView = binding.imageView

        lastBackgroundColors = startColor to endColor

        when {
            endColor == null -> backgroundView.setBackgroundColor(startColor)
            else -> {
                backgroundView.background = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(startColor, endColor),
                )
            }
        }
    }

    fun startWhenLaidOut(view: View) {
        view.post {
        }
    }

    // Reads the screen arguments from the fragment's bundle once and caches them.
    class ArgsDelegate(fragment: Fragment) : FragmentArgsDelegate<FullscreenStoriesArgs>(fragment) {

        private var cached: FullscreenStoriesArgs? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): FullscreenStoriesArgs {
            // After the first successful read the cached value is returned without touching the
            // bundle again.
            cached?.let { return it }
            val arguments = fragment.arguments
            val parcelable = if (arguments != null) {
                try {
                    // The class loader is set so the bundle can resolve the FullscreenStoriesArgs
                    // class while unparcelling.
                    arguments.classLoader = FullscreenStoriesArgs::class.java.classLoader
                    arguments.getParcelableCompat("args_key", FullscreenStoriesArgs::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // A missing bundle, a missing key and a BadParcelableException all end here as null,
            // so requireNotNull throws IllegalArgumentException and nothing is cached.
            val value = requireNotNull(parcelable)
            cached = value
            return value
        }
    }

    companion object
}
