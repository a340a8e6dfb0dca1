/*
 * Shows a fullscreen pager of stories whose content, colours and loading state are driven by a
 * Moxy presenter. createIntent stores the source under "extra_source", and the presenter factory
 * passes the intent extras on so the presenter can read that key. onCreate binds the views and
 * connects the adapter and the indicator to the pager. After that, the presenter drives the screen
 * through the FullscreenStoriesView methods: filling pages, colouring the screen, switching
 * between loading and content, or handing off a payload and closing.
 */
package ru.syredex.android.storiesfullscreen.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewpager2.widget.ViewPager2
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.FullscreenStory
import ru.syredex.android.common.ui.widget.ViewPagerIndicator
import ru.syredex.android.common.utils.launchIntent
import ru.syredex.android.common.utils.payloadMessage
import ru.syredex.android.storiesfullscreen.activity.pager.StoriesPagerAdapter

class FullscreenStoriesActivity : MvpAppCompatActivity(R.layout.activity_fullscreen_stories),
    FullscreenStoriesView {

    companion object {
        /**
         * The "extra_source" key must match the key the presenter reads; if it is absent there,
         * the source falls back to an empty string.
         */
        fun createIntent(context: Context, source: String): Intent {
            val intent = Intent(context, FullscreenStoriesActivity::class.java)
            intent.putExtra("extra_source", source)
            return intent
        }
    }

    /**
     * Arguments are assigned inside the factory, so they exist before the presenter's first view
     * attach reads them; with no extras an empty bundle is used, giving an empty source.
     */
    private val presenter by moxyPresenter {
        App.component().fullscreenStoriesPresenter().apply {
            arguments = intent.extras ?: Bundle.EMPTY
        }
    }

    private lateinit var container: LinearLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var pagerIndicator: ViewPagerIndicator
    private lateinit var adapter: StoriesPagerAdapter
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        container = findViewById(R.id.llContainer)
        viewPager = findViewById(R.id.viewPager)
        pagerIndicator = findViewById(R.id.pagerIndicator)
        progressBar = findViewById(R.id.pbLoading)

        // The adapter, pager and indicator are lateinit, so any view callback arriving before
        // onCreate finishes would throw.
        adapter = StoriesPagerAdapter(this)
        viewPager.adapter = adapter
        pagerIndicator.setupViewPager2(viewPager)
    }

    override fun showStories(stories: List<FullscreenStory>) {
        adapter.setStories(stories)
    }

    override fun setContainerColor(color: Int) {
        container.setBackgroundColor(color)
        // The status bar takes the same colour so the container visually extends to the top edge.
        window.statusBarColor = color
    }

    /**
     * A null value means that colour could not be parsed, so the indicator keeps its current
     * colour for that state.
     */
    override fun setIndicatorColors(color: Int?, selectedColor: Int?) {
        color?.let { pagerIndicator.setItemColor(it) }
        selectedColor?.let { pagerIndicator.setItemSelectedColor(it) }
    }

    override fun handlePayload(payload: Bundle) {
        // The payload is turned into an intent and launched, then this screen finishes so going
        // back does not return to the stories.
        launchIntent(this, payloadMessage(payload, this))
        finish()
    }

    override fun showLoading() {
        // Loading and content are mutually exclusive: exactly one of the pager and the progress
        // bar is visible.
        viewPager.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    override fun showContent() {
        viewPager.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }
}
