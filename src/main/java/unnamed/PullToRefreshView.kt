/*
 * A pull-down header for a refresh layout that shows status text and a spinning loader. The layout
 * reports phase changes through onStateChanged, which swaps the prompt text and shows or fades the
 * loader. One phase also starts a coroutine that keeps cycling through the type's title list with
 * a fade. onFinish stops that cycle and fades in a success or error message chosen by the current
 * type. setType uses the same type to pick the title list.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.syredex.android.common.ui.widget.RotateLoading

internal class PullToRefreshView @JvmOverloads constructor(
    context: Context
) : SimpleComponent(
    context, null, 0
), RefreshHeader {

    /**
     * Each type selects a title array in setType, the first loading text in getFirstTextId and the
     * finished text in onFinish.
     */
    enum class RefreshType {
        FINES, TAXES, FEED, TOLL_ROAD
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Must stay above the view lookups: initializers run in declaration order, so titleView and
     * loadingView are found only after the layout is inflated.
     */
    init {
        View.inflate(context, R.layout.view_pull_to_refresh, this)
    }

    private val titleView = findViewById<TextView>(R.id.pullToRefreshTitleText)
    private val loadingView = findViewById<RotateLoading>(R.id.pullToRefreshLoading)

    private var type = RefreshType.FINES
    /**
     * Starts as the FINES list to match the initial type; startTitleUpdate does nothing while this
     * list is empty.
     */
    var titles = resources.getStringArray(R.array.fines_refresh_titles).toList()

    private var titleJob: Job? = null

    fun setType(newRefreshType: RefreshType) {
        type = newRefreshType

        val refreshTitleArray = when (type) {
            RefreshType.FINES -> R.array.fines_refresh_titles
            RefreshType.TAXES -> R.array.taxes_refresh_titles
            RefreshType.FEED -> R.array.feed_refresh_titles
            RefreshType.TOLL_ROAD -> R.array.toll_road_refresh_titles
        }
        // A running title loop reads this property at the start of each pass, so the new list
        // takes effect after the current pass ends.
        titles = resources.getStringArray(refreshTitleArray).toList()
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Branches are selected by the ordinal of the new refresh phase
        when (newState.ordinal) {
            0, 1 -> {
                titleView.setText(R.string.pull_to_refresh_pull_down)
                loadingView.visibility = GONE
                // Ends any title cycle left over from a prior refresh so it cannot overwrite the
                // prompt text.
                titleJob?.cancel(null)
            }
            5 -> {
                titleView.setText(R.string.pull_to_refresh_pull_release)
                loadingView.visibility = GONE
                titleJob?.cancel(null)
            }
            9                           -> {
                loadingView.visibility = VISIBLE
                titleView.setText(getFirstTextId())
                loadingView.fadeIn()
            }
            11                      -> {
                titleView.setText(getFirstTextId())
                loadingView.visibility = VISIBLE
                if (!loadingView.running) {
                    loadingView.fadeIn()
                }

                startTitleUpdate()
            }
            14                        -> {
                loadingView.fadeOut()
            }
            else -> {
                //do nothing
            }
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        titleJob?.cancel(null)

        val textId = when (type) {
            RefreshType.FINES -> R.string.pull_to_refresh_updated_fines
            RefreshType.TAXES -> R.string.pull_to_refresh_updated_taxes
            RefreshType.FEED -> R.string.pull_to_refresh_updated_feed
            RefreshType.TOLL_ROAD -> R.string.pull_to_refresh_updated_toll_road
        }
        animateTitle(context.getString(if (success) textId else R.string.pull_to_refresh_updated_error))

        // The title swap above takes 600 ms in all (300 ms fading out, 300 ms fading back), and
        // this same value is returned to the refresh layout.
        return 600
    }

    fun animateTitle(text: String) {
        // Alpha runs from 1 to 0 over 300 ms, then REVERSE with one repeat plays it back from 0 to
        // 1. The text is swapped at the repeat, when the title is fully transparent.
        val animator = ValueAnimator.ofFloat(1f, 0f).apply {
            repeatMode = ValueAnimator.REVERSE
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = 1
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    titleView.setText(text)
                }

                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit
            })
            addUpdateListener { titleView.alpha = it.animatedValue as Float }
        }
        animator.start()
    }

    fun startTitleUpdate() {
        titleJob?.cancel(null)

        if (titles.isEmpty()) {
            return
        }

        // Without a lifecycle owner in the view tree, titleJob stays null and the title does not
        // cycle. Otherwise the job is tied to that owner's lifecycle scope.
        val lifecycleOwner: LifecycleOwner? = findViewTreeLifecycleOwner()
        titleJob = lifecycleOwner?.lifecycleScope?.launch {
            while (isActive) {
                for (title in titles) {
                    // Waits 2 to 6 whole seconds before each title, so a list of three titles
                    // takes 6 to 18 seconds per pass.
                    delay(getDelay() * 1000L)
                    animateTitle(title)
                }
            }
        }
    }

    private fun getFirstTextId(): Int {
        return when (type) {
            RefreshType.FINES -> R.string.pull_to_refresh_fines
            RefreshType.TAXES -> R.string.pull_to_refresh_taxes
            RefreshType.FEED -> R.string.pull_to_refresh_feed
            RefreshType.TOLL_ROAD -> R.string.pull_to_refresh_toll_road
        }
    }

    private fun getDelay() = (2..6).random().toLong()
}
