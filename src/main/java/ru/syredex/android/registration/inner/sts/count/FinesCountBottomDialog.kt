/*
 * Shows a bottom sheet with a title, a subtitle and a count taken from its arguments, and keeps
 * the count's container bobbing up and down until the view goes away. newInstance packs the three
 * values into the arguments bundle, and onViewCreated reads them back by the same keys, binds them
 * to the views and starts the animation. The running animator is kept in a field so onDestroyView
 * can cancel it, and both the close icon and the add button just dismiss the sheet.
 */
package ru.syredex.android.registration.inner.sts.count

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import moxy.MvpBottomSheetDialogFragment
import ru.syredex.android.R

class FinesCountBottomDialog : MvpBottomSheetDialogFragment() {

    companion object Factory {

        /**
         * The keys must match the strings read back in onViewCreated, or the views get no text.
         */
        fun newInstance(count: Int, title: String, subTitle: String) = FinesCountBottomDialog().apply {
            arguments = bundleOf(
                "argument_count" to count,
                "argument_title" to title,
                "argument_subtitle" to subTitle
            )
        }
    }

    private lateinit var closeButton: ImageView
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var countView: TextView
    private lateinit var countContainer: View
    private lateinit var addButton: Button
    /**
     * Held only while the view exists, so onDestroyView can stop the endless animation.
     */
    private var shiftAnimator: ValueAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_registration_bottom_fines_count, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeButton = view.findViewById(R.id.ivClose)
        titleView = view.findViewById(R.id.tvTitle)
        subtitleView = view.findViewById(R.id.tvSubtitle)
        countView = view.findViewById(R.id.tvCountFines)
        countContainer = view.findViewById(R.id.flCountFines)
        addButton = view.findViewById(R.id.btnAddSts)

        val title: String? = arguments?.getString("argument_title")
        // The count is shown as its decimal text, so 3 becomes "3".
        val count: String? = arguments?.getInt("argument_count").toString()
        val subTitle: String? = arguments?.getString("argument_subtitle")

        titleView.text = title
        subtitleView.text = subTitle
        countView.text = count

        // The whole container moves, not only the text inside it.
        addShiftAnimation(countContainer)

        closeButton.setOnClickListener(::onCloseClicked)
        addButton.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun onDestroyView() {
        // The animator repeats forever and its listener holds the container, so it is cancelled
        // before the view is torn down.
        shiftAnimator?.cancel()
        shiftAnimator = null
        super.onDestroyView()
    }

    private fun addShiftAnimation(view: View) {
        // Keyframes 0, 24, 0 over 1500 ms: at about 750 ms the container sits 24 px lower, then it
        // returns to 0, so each restart begins where the last cycle ended and the loop shows no
        // jump.
        val animator = ValueAnimator.ofFloat(0f, 24f, 0f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = 1500
        }
        animator.addUpdateListener { animation: ValueAnimator -> updateShift(view, animation) }
        animator.start()
        shiftAnimator = animator
    }

    private fun updateShift(view: View, animation: ValueAnimator) {
        // The cast holds because the animator was built with ofFloat.
        val translateY: Float = animation.animatedValue as Float
        view.translationY = translateY
    }
}
