/*
 * Shows one fullscreen story: a name, title, text, centre image, close icon and optional action
 * button, each filled from the FullscreenStory held in the presenter's state. ArgsDelegate reads
 * the story args from the fragment arguments, and they are handed to the presenter when moxy first
 * creates it. Taps on close and the action button, and the back press, all go to the presenter,
 * which also logs close and screen-shown events. A message from the presenter is opened as a link
 * through ExternalLinkOpener, and content opens a CollectEmailFragment dialog.
 */
package unnamed

import android.graphics.Color
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import coil.load
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.entities.FullscreenStory
import ru.syredex.android.common.network.response.Content
import ru.syredex.android.feed.widget.base.WidgetButton
import ru.syredex.android.common.app.App
import ru.syredex.android.storiesfullscreen.pager.fullscreenStoryPresenter

class FullscreenStoryFragment :
    BaseMvpFragment2<FullscreenStoryBinding>(),
    FeedMessageView,
    ArgsHolder<FullscreenStoryArgs> {

    private val argsDelegate = ArgsDelegate(this)

    /**
     * The also block runs only when the factory is invoked, so args are read at that moment. If
     * the arguments hold no args, the checkNotNull in ArgsDelegate throws here.
     */
    private val presenter by moxyPresenter { App.appComponent.fullscreenStoryPresenter().also { it.restoreState(args) } }

    /**
     * Created in onCreate and null before then, so a showMessage call that comes earlier does
     * nothing.
     */
    private var shareLauncher: ExternalLinkOpener? = null

    val touchSlop by lazy { ViewConfiguration.get(requireContext()).scaledTouchSlop }

    var timestamp = 0L

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FullscreenStoryBinding {
        return FullscreenStoryBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // Renders from the args stored in the presenter rather than from the fragment's own args,
        // going through the presenter's viewState.
        presenter.viewState.showFullscreenStory(presenter.stateHolder.args.story)
        binding.layout.setOnTouchListener(StoryTouchListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shareLauncher = ExternalLinkOpener(this) { }
    }

    override fun showMessage(message: String) {
        shareLauncher?.openLink(requireContext(), message)
    }

    override fun showContent(data: Content) {
        CollectEmailFragment.newInstance(data.title, data.subtitle, data.iconUrl, true)
            .show(parentFragmentManager, null)
    }

    override fun showFullscreenStory(storyData: FullscreenStory) = with(binding) {
        storyData.storyName?.let(storyName::bindText)
        closeIcon.initCloseView(storyData)
        storyData.title?.let(title::bindText)
        storyData.text?.let(text::bindText)
        // Only the exact string imageTop changes the constraints. The layout is cloned into a
        // ConstraintSet, the title gets horizontal weight 1, and the set is applied back. Any
        // other value, or null, keeps the inflated layout.
        if (storyData.layoutOption == "imageTop") {
            val set = ConstraintSet()
            val layout = this.layout
            set.clone(layout)
            set.getConstraint(title.id).layout.horizontalWeight = 1f
            // pin the image between the parent top and the title
            set.connect(2131362417, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.connect(2131362417, ConstraintSet.BOTTOM, 2131363335, ConstraintSet.TOP)
            set.applyTo(layout)
        }
        imageCenter.load(storyData.imageCenter)

        button.initButtonView(storyData.button)
    }

    // region close button
    private fun ImageView.initCloseView(storyData: FullscreenStory) {
        // isHideCloseIcon is nullable, so only true hides the icon; null or false shows it.
        if (storyData.isHideCloseIcon == true) {
            isGone = true
            return
        }
        // A colour string that Color.parseColor cannot read becomes null, and the icon keeps its
        // default tint instead of throwing. For example, "#FF0000" gives opaque red, while "abc"
        // is caught and yields null.
        val closeColor = storyData.closeColor?.let {
            try {
                Color.parseColor(it)
            } catch (e: Exception) {
                null
            }
        }
        closeColor?.also { color ->
            setColorFilter(color)
        }
        setOnClickListener {
            // The story is read from the presenter's state when the tap happens, and the close is
            // logged before presenter.close runs.
            val story = presenter.stateHolder.args.story
            presenter.storyInteractor.logClose(story)
            presenter.close()
        }
        isVisible = true
    }
    // endregion close button

    // region action button
    private fun AppCompatButton.initButtonView(button: WidgetButton?) {
        // A missing button hides the view and skips all text, colours and listeners.
        if (button == null) {
            isGone = true
            return
        }
        val caption = button.caption
        text = caption.text
        // The text colour and background tint are parsed like the close colour, so a null or
        // unreadable string leaves the current colour unchanged.
        caption.color
            ?.let {
                try {
                    Color.parseColor(it)
                } catch (e: Exception) {
                    null
                }
            }
            ?.also(::setTextColor)
        button.color
            ?.let {
                try {
                    Color.parseColor(it)
                } catch (e: Exception) {
                    null
                }
            }
            ?.also { backgroundTintList = android.content.res.ColorStateList.valueOf(it) }
        val action = button.action
        // Without an action the button stays visible but is not clickable and gets no listener.
        if (action != null) {
            isClickable = true
            setOnClickListener {
                presenter.onButtonClick(button, action)
            }
        } else {
            isClickable = false
        }
        isVisible = true
    }
    // endregion action button

    override fun onBackPressed(): Boolean {
        presenter.analytics.trackBackPressed()
        // Returning true consumes the back press. It is tracked and then closes the story.
        presenter.close()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen-shown event is logged again with DefaultEventParams
        // each time the fragment returns to the foreground.
        presenter.stateHolder.args.story.eventScreenShown?.also { event ->
            presenter.storyInteractor.logEvent(event, DefaultEventParams)
        }
    }

    // args
    override var args: FullscreenStoryArgs
        get() = argsDelegate.getValue(this, ::args) as FullscreenStoryArgs
        set(value) {
            // Stores the value in the fragment's arguments through ArgsUtils, where ArgsDelegate
            // looks for it on its first read.
            ArgsUtils.putArgs(argsDelegate.fragment, value)
        }

    // reads the args from the fragment arguments once and keeps them
    class ArgsDelegate(fragment: Fragment) :
        FragmentArgsDelegate<Parcelable>(fragment) {

        /**
         * Filled on the first getValue; later reads return it without touching the Bundle.
         */
        private var value: Parcelable? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): Parcelable {
            val cached = value
            if (cached == null) {
                val arguments = fragment.arguments
                val parcelable = if (arguments != null) {
                    try {
                        // Setting the class loader lets the Bundle unparcel FullscreenStoryArgs. A
                        // BadParcelableException is turned into null.
                        arguments.classLoader = FullscreenStoryArgs::class.java.classLoader
                        arguments.getParcelableCompat("args_key", FullscreenStoryArgs::class.java)
                    } catch (e: BadParcelableException) {
                        null
                    }
                } else {
                    null
                }
                // Missing arguments, a null result for args_key and a bad parcel all end here as
                // an IllegalStateException, so the fragment cannot work without args.
                checkNotNull(parcelable)
                value = parcelable
                return parcelable
            }
            return cached
        }
    }
}
