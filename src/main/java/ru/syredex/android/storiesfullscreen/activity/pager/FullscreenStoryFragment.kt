/*
 * Renders one story page inside the stories pager. newInstance parcels the story into the fragment
 * arguments. onInitView binds the views, and onAfterViewCreated reads the story back and fills
 * them; because the views are lateinit, binding depends on onInitView having run first. The action
 * button routes its link either to the deep-link screen or to the browser, and the close icon
 * finishes the whole host activity.
 */
package ru.syredex.android.storiesfullscreen.activity.pager

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import ru.syredex.android.R
import ru.syredex.android.common.entities.FullscreenStory
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.utils.ColorParser
import ru.syredex.android.common.utils.isAnyDeepLink
import ru.syredex.android.common.utils.openUrlInBrowser
import ru.syredex.android.common.utils.setButtonColor
import ru.syredex.android.common.utils.tintDrawable
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.feed.view.extensions.applyText
import ru.syredex.android.feed.view.extensions.loadImageUrl
import ru.syredex.android.feed.widget.base.WidgetButton

class FullscreenStoryFragment : BaseFragment(R.layout.fragment_fullscreen_story) {

    companion object {
        private const val ARGUMENT_FULLSCREEN_STORY = "argument_fullscreen_story"

        /**
         * Keeping the story in arguments lets it survive fragment re-creation, unlike a
         * constructor parameter.
         */
        fun newInstance(story: FullscreenStory): FullscreenStoryFragment {
            val fragment = FullscreenStoryFragment()
            fragment.arguments = bundleOf(ARGUMENT_FULLSCREEN_STORY to story)
            return fragment
        }
    }

    private lateinit var storyNameText: TextView
    private lateinit var closeIcon: ImageView
    private lateinit var titleText: TextView
    private lateinit var bodyText: TextView
    private lateinit var centerImage: ImageView
    private lateinit var actionButton: Button

    override fun onInitView(view: View): Unit = with(view) {
        storyNameText = findViewById(R.id.tvStoryName)
        closeIcon = findViewById(R.id.ivClose)
        titleText = findViewById(R.id.tvTitle)
        bodyText = findViewById(R.id.tvText)
        centerImage = findViewById(R.id.ivCenter)
        actionButton = findViewById(R.id.btnAction)
    }

    override fun onAfterViewCreated() {
        // If the story is missing, the page is left unbound with the layout's defaults.
        arguments?.getParcelable<FullscreenStory>(ARGUMENT_FULLSCREEN_STORY)?.let(::bindStory)
    }

    private fun bindStory(story: FullscreenStory) {
        storyNameText.applyText(story.name)
        bindCloseButton(story.closeColor)
        titleText.applyText(story.title)
        bodyText.applyText(story.text)
        // Posted so that the image view's measured width is available
        Handler(Looper.getMainLooper()).post {
            centerImage.loadImageUrl(story.imageUrl, centerImage.measuredWidth, 0, true)
        }
        bindActionButton(actionButton, story.button)
    }

    /**
     * The tint is applied only for a parseable colour. Closing finishes the activity, dismissing
     * every story, not just this page.
     */
    private fun bindCloseButton(color: String) {
        ColorParser.parseColor(color)?.let {
            closeIcon.tintDrawable(it)
        }
        closeIcon.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * A null action hides the button; otherwise the button is always shown, even when it has no
     * link.
     */
    private fun bindActionButton(button: Button, action: WidgetButton?) {
        if (action == null) {
            button.visibility = View.GONE
            return
        }

        button.setText(action.label.text)
        ColorParser.parseColor(action.label.color)?.let {
            button.setTextColor(it)
        }
        ColorParser.parseColor(action.backgroundColor)?.let {
            button.setButtonColor(it)
        }
        // setOnClickListener returns Unit, which is non-null, so the run branch executes only when
        // the link itself is null, leaving a visible but non-clickable button.
        action.action?.let { link ->
            button.isClickable = true
            button.setOnClickListener { handleLink(link) }
        } ?: run {
            button.isClickable = false
        }
        button.visibility = View.VISIBLE
    }

    private fun handleLink(link: String) {
        when {
            // Blank links such as "" or "  " are ignored; isAnyDeepLink alone decides between the
            // deep-link screen and the browser.
            link.isBlank() -> return
            link.isAnyDeepLink() -> openDeepLink(link)
            else -> openUrl(link)
        }
    }

    private fun openDeepLink(deeplink: String) {
        // When the fragment is detached, activity or context is null and the click is silently
        // dropped.
        activity?.let { startActivity(DeepLinkActivity.createIntent(it, deeplink)) }
    }

    private fun openUrl(url: String) {
        context?.let { openUrlInBrowser(it, url) }
    }
}
