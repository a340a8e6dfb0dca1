/*
 * Shows a payment-status overlay whose four states cross-fade into each other. Setting type works
 * out a target alpha or scale for each child view, reads each view's current value as the start,
 * and plays them together in one AnimatorSet of 300 ms animators. The pay buttons fade only after
 * that group. Retry and support taps go to the Listener, and retry taps raise retryCount, which
 * decides at the next ERROR whether the retry icon or the support text is shown.
 */
package ru.syredex.android.common.ui.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.syredex.android.R
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart

class ProgressPayButton : ConstraintLayout {

    var type = State.HIDE
        set(value) {
            // Only HIDE fades the root out; LOADING, ERROR and SUCCESS all keep it fully visible.
            val endAlpha = if (State.HIDE == value) 0f else 1f
            val endLoadingIndicatorAlpha = if (State.LOADING == value || State.ERROR == value) 1f else 0f
            val endProgressBackgroundAlpha = if (State.LOADING == value || State.ERROR == value) 1f else 0f
            val endProgressBarScaleX = if (State.LOADING == value) 1f else 0f
            val endErrorBarScaleX = if (State.ERROR == value) 1f else 0f
            // The check runs when ERROR is set, so retryCount must be raised first: with a count
            // of 3 the retry icon shows (3 <= 3), and with 4 the support text shows instead.
            val endRetryButtonScaleX = if (State.ERROR == value && retryCount <= RETRY_COUNT_TO_SUPPORT) 1f else 0f
            val endSupportAlpha = if (State.ERROR == value && retryCount > RETRY_COUNT_TO_SUPPORT) 1f else 0f
            val endMessageAlpha = if (State.ERROR == value || State.LOADING == value) 1f else 0f
            val endPayButtonAlpha = if (State.SUCCESS == value) 1f else 0f

            // HIDE jumps straight to zero, so every animator below goes from 0 to 0 and only hides
            // views at its end, with no visible fade-out.
            if (State.HIDE == value) {
                this.alpha = 0f
                viewBackground.alpha = 0f
                llProgress.alpha = 0f
                pbProgress.scaleX = 0f
                pbProgress.scaleY = 0f
                payButtonsView.alpha = 0f
                ivError.scaleX = 0f
                ivError.scaleY = 0f
                ivRetry.scaleX = 0f
                ivRetry.scaleY = 0f
                tvSupport.alpha = 0f
                tvMessage.alpha = 0f
            }

            // Cancelling first stops two sets from driving the same properties, so the new
            // animation starts from wherever the last one stopped.
            animatorSet?.cancel()
            animatorSet = AnimatorSet()

            // The text is taken at this moment, so errorMessage must be set before switching to
            // ERROR; changing it later does not update the view.
            tvMessage.text = if (State.ERROR == value) errorMessage else currentMessage

            // Start values are read after a possible reset above
            val startAlpha = this.alpha
            val startLoadingIndicatorAlpha = llProgress.alpha
            val startProgressBackgroundAlpha = viewBackground.alpha
            val startProgressBarScaleX = pbProgress.scaleX
            val startErrorBarScaleX = ivError.scaleX
            val startRetryButtonScaleX = ivRetry.scaleX
            val startSupportAlpha = tvSupport.alpha
            val startMessageAlpha = tvMessage.alpha
            val startPayButtonAlpha = payButtonsView.alpha

            // before() attaches to the root fade, so the pay buttons start only after that 300 ms
            // animation ends, for about 600 ms in all.
            animatorSet?.let { set ->
                set.play(createFadeAnimator(this, startAlpha, endAlpha))
                    .with(createFadeAnimator(llProgress, startLoadingIndicatorAlpha, endLoadingIndicatorAlpha))
                    .with(createFadeAnimator(viewBackground, startProgressBackgroundAlpha, endProgressBackgroundAlpha))
                    .with(createScaleAnimator(pbProgress, startProgressBarScaleX, endProgressBarScaleX))
                    .with(createScaleAnimator(ivError, startErrorBarScaleX, endErrorBarScaleX))
                    .with(createScaleAnimator(ivRetry, startRetryButtonScaleX, endRetryButtonScaleX))
                    .with(createFadeAnimator(tvSupport, startSupportAlpha, endSupportAlpha))
                    .with(createFadeAnimator(tvMessage, startMessageAlpha, endMessageAlpha))
                    .before(createFadeAnimator(payButtonsView, startPayButtonAlpha, endPayButtonAlpha))

                set.start()
            }

            // The field is assigned only after the animation starts, so code reading type during
            // the setter still sees the previous state.
            field = value
        }

    /**
     * Holds the running set so the next state change can cancel it.
     */
    private var animatorSet: AnimatorSet? = null

    private val ivError: View
    private val ivRetry: ImageView
    private val pbProgress: ProgressBar
    private val tvMessage: TextView
    private val tvSupport: TextView
    private val llProgress: View
    private val viewBackground: View
    lateinit var payButtonsView: PayButtonsView
    private var currentMessage: String? = null
    var errorCode: Int? = null
    /** Handled errors so far; after RETRY_COUNT_TO_SUPPORT of them ERROR offers support instead of retry. */
    var retryCount = 0
    var errorMessage: String? = null
    var listener: Listener? = null

    /**
     * Keeps currentMessage and the shown text together, so a later switch back from ERROR restores
     * this text.
     */
    private var progressMessage: String?
        get() = currentMessage
        set(value) {
            tvMessage.text = value
            currentMessage = value
        }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_progress_pay_button, this)
        payButtonsView = findViewById(R.id.buttonsView)
        ivError = findViewById(R.id.iv_error)
        ivRetry = findViewById(R.id.iv_retry)
        pbProgress = findViewById(R.id.progress)
        tvMessage = findViewById(R.id.tv_message)
        tvSupport = findViewById(R.id.tv_support)
        llProgress = findViewById(R.id.ll_progress)
        viewBackground = findViewById(R.id.view_progress_background)
        ivRetry.setOnClickListener {
            // The count goes up before the listener runs, so an ERROR set from onRetry already
            // sees the new value.
            retryCount++
            listener?.onRetry()
        }
        tvSupport.setOnClickListener { listener?.onSupport() }
        // Consumes clicks so they don't reach the views underneath
        setOnClickListener {
        }
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.ProgressPayButton, 0, 0)
        // The state and the message attributes. An unknown state value makes from()
        // return null, and the !! then throws.
        val integer = obtainStyledAttributes.getInteger(R.styleable.ProgressPayButton_state, State.HIDE.value)
        // This setter call runs the first animation; the State.HIDE initializer above sets the
        // field directly and does not call it.
        type = State.from(integer)!!
        // Set after type, so the attribute message replaces the empty text that the setter wrote
        // while currentMessage was still null.
        progressMessage = obtainStyledAttributes.getString(R.styleable.ProgressPayButton_message)
        obtainStyledAttributes.recycle()
    }

    /**
     * value is the integer that the state attribute in the layout XML maps to.
     */
    enum class State(val value: Int) {
        HIDE(0),
        LOADING(1),
        ERROR(2),
        SUCCESS(3);

        companion object {
            fun from(value: Int) = entries.firstOrNull { it.value == value }
        }
    }

    interface Listener {
        fun onRetry()
        fun onSupport()
    }

    private companion object {

        /**
         * Highest retryCount that still offers retry.
         */
        const val RETRY_COUNT_TO_SUPPORT = 3

        /**
         * The animator only produces values; its update listener applies them to the view. A view
         * animated in is made visible at the start, one animated out is hidden at the end.
         */
        fun createFadeAnimator(v: View, alpha: Float, finalAlpha: Float): ValueAnimator {
            val fadeAlphaAnimator = ValueAnimator.ofFloat(alpha, finalAlpha)
            fadeAlphaAnimator.interpolator = AccelerateDecelerateInterpolator()
            fadeAlphaAnimator.duration = 300
            fadeAlphaAnimator.doOnStart { if (finalAlpha > 0f) v.visibility = View.VISIBLE }
            fadeAlphaAnimator.doOnEnd { if (finalAlpha == 0f) v.visibility = View.INVISIBLE }
            fadeAlphaAnimator.addUpdateListener { v.alpha = it.animatedValue as Float }
            return fadeAlphaAnimator
        }

        /**
         * One animated value drives both axes, while the setter reads only scaleX as the start, so
         * both axes are expected to stay equal.
         */
        fun createScaleAnimator(v: View, scale: Float, finalScale: Float): ValueAnimator {
            val scaleAnimator = ValueAnimator.ofFloat(scale, finalScale)
            scaleAnimator.interpolator = AccelerateDecelerateInterpolator()
            scaleAnimator.duration = 300
            // Same visibility rule as the fade animator, so a view scaled to 0 is left INVISIBLE.
            scaleAnimator.doOnStart { if (finalScale > 0f) v.visibility = View.VISIBLE }
            scaleAnimator.doOnEnd { if (finalScale == 0f) v.visibility = View.INVISIBLE }
            scaleAnimator.addUpdateListener {
                v.scaleX = it.animatedValue as Float
                v.scaleY = it.animatedValue as Float
            }
            return scaleAnimator
        }

    }

}
