/*
 * Shows an offers panel that slides out from a bouncing label icon, with a horizontal list of four
 * animation cards. onViewCreated binds the views, fills the list and starts the looping bounce
 * once the label has a layout. Tapping the label slides the panel in, and the toolbar navigation
 * button or back slides it out. The delete menu item goes to the presenter, which asks for
 * confirmation through showAcceptDialog; accepting leads to markOffersViewed and then closeScreen.
 */
package ru.syredex.android.offer

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.offer.adapter.AnimationsAdapter
import ru.syredex.android.offer.adapter.model.AnimationItem
import ru.syredex.android.profile.transport.policy.add.PolicyAddingFragment
import unnamed.getErrorMessage
import unnamed.showToastMessage

class OffersFragment : BaseFragment(R.layout.dialog_offers), OffersView {

    /**
     * Label icon that bounces in a loop; the panel slides out from its right edge and back into
     * it.
     */
    private lateinit var ivLabel: ImageView
    /**
     * Panel whose x position and visibility are driven by the slide animations.
     */
    private lateinit var screen: View
    private lateinit var rvHorizontal: RecyclerView
    private lateinit var btnAdd: Button
    /**
     * Assigned in createAnimation only when a context is present; reset when the panel opens and
     * released when the navigation button closes it.
     */
    private lateinit var decoration: OffersDecoration
    /**
     * Kept so onDestroyView can stop the endlessly restarting bounce; null before the bounce
     * starts and after teardown.
     */
    private var bounceAnimatorSet: AnimatorSet? = null

    /**
     * Moxy creates the presenter from the app component factory and attaches this fragment as its
     * view.
     */
    private val presenter by moxyPresenter {
        App.appComponent.offersPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivLabel = view.findViewById(R.id.ivLabel)
        screen = view.findViewById(R.id.screen)
        rvHorizontal = view.findViewById(R.id.rvAnimations)
        createAnimation()

        ivLabel.setOnClickListener {
            openScreen()
        }
        btnAdd = view.findViewById(R.id.btnAdd)
        btnAdd.setOnClickListener {
            // Opens the policy-adding dialog; nothing happens when the fragment has no fragment
            // manager.
            fragmentManager?.let {
                PolicyAddingFragment().show(it, null)
            }
        }

        view.findViewById<Toolbar>(R.id.toolbar).apply {
            inflateMenu(R.menu.menu_offers)
            // Menu clicks go through onOptionsItemSelected, where delete is handled.
            setOnMenuItemClickListener(::onOptionsItemSelected)
            setNavigationOnClickListener {
                decoration.release()
                hideScreen(ivLabel, screen)
            }
        }

        // Bounce values are taken from ivLabel.x, so they must wait for the label's laid-out
        // position; before the first layout, the listener defers the start.
        if (ViewCompat.isLaidOut(ivLabel) && !ivLabel.isLayoutRequested) {
            playBounceAnimation(ivLabel)
        } else {
            ivLabel.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                ) {
                    // Removed first so later layout passes don't start extra bounce loops on top
                    // of the running one.
                    v.removeOnLayoutChangeListener(this)

                    playBounceAnimation(ivLabel)
                }
            })
        }
    }

    private fun createAnimation() {
        val adapter = AnimationsAdapter()
        with(rvHorizontal) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@OffersFragment.context, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
            o().b(this)
        }

        // Four pages, each with a raw animation, a title and a subtitle; only the last passes the
        // extra true flag.
        adapter.submitList(
            listOf(
                AnimationItem(R.raw.animation1, R.string.offers_title1, R.string.offers_subtitle1),
                AnimationItem(R.raw.animation2, R.string.offers_title2, R.string.offers_subtitle2),
                AnimationItem(R.raw.animation3, R.string.offers_title3, R.string.offers_subtitle3),
                AnimationItem(R.raw.animation4, R.string.offers_title4, R.string.offers_subtitle4, true),
            )
        )

        context?.let {
            decoration = OffersDecoration(it, rvHorizontal)
            rvHorizontal.addItemDecoration(decoration)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The presenter answers with showAcceptDialog rather than deleting immediately.
            R.id.action_delete -> {
                presenter.onDeleteSelected()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Resets the list and decoration before the panel slides in, then logs the open event with no
     * parameters.
     */
    private fun openScreen() {
        rvHorizontal.l1(0)
        decoration.reset()
        startLabelAnimation(ivLabel, screen)
        App.appComponent.analyticsManager().logEvent(
            R.string.event_offer_osago_open,
            emptyMap(),
        )
    }

    /**
     * When the panel is visible, back slides it out and returns true so back is consumed;
     * otherwise false lets back proceed normally.
     */
    override fun shouldConsumeBack(): Boolean {
        return screen.isVisible.apply {
            if (this) hideScreen(ivLabel, screen)
        }
    }

    override fun onDestroyView() {
        // Listeners are removed before cancel because cancel also ends the set, and
        // SequenceRestartListener would otherwise start it again on a destroyed view.
        bounceAnimatorSet?.removeAllListeners()
        bounceAnimatorSet?.cancel()
        bounceAnimatorSet = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the decoration only when the activity itself is finishing, not when the
        // fragment is destroyed for another reason.
        if (activity?.isFinishing == true) {
            decoration.release()
        }
    }

    /**
     * Worked example: a label at x=300 and 48 px wide moves the panel's x from 348 to 0 in 300 ms.
     * The accelerating interpolator makes the panel appear to come out of the label's right edge.
     */
    private fun startLabelAnimation(btn: View, screen: View) {
        rvHorizontal.adapter?.j()
        val from = 0f
        // Экран выезжает от иконки к левому краю
        val animator =
            ValueAnimator.ofFloat(
                btn.x + btn.width,
                from
            ).apply {
                repeatMode = ValueAnimator.RESTART
                interpolator = AccelerateInterpolator()
                duration = 300
            }

        // The panel becomes visible only as the slide begins, so it is not shown at full width
        // before moving.
        animator.addListener(RevealOnStartListener(screen))
        animator.addUpdateListener { updateScreenX(screen, it) }
        animator.start()
    }

    private fun updateScreenX(screen: View, animator: ValueAnimator) {
        screen.x = animator.animatedValue as Float
    }

    /**
     * Worked example: a label at x=100 moves to 120 in 700 ms while slowing down, then returns to
     * 100 in 300 ms. The set then restarts, so one cycle lasts about a second until it is
     * cancelled.
     */
    private fun playBounceAnimation(ivLabel: View) {
        val bounceOffset = 20f

        // Анимация перемещения иконки
        val bounceAnimator = ValueAnimator.ofFloat(
            ivLabel.x,
            ivLabel.x + bounceOffset,
        ).apply {
            interpolator = DecelerateInterpolator()
            addUpdateListener { updateLabelOffset(ivLabel, it) }
            duration = 700
        }

        // Обратная пружина назад для создания эффекта "подпрыгивания"
        val backBounceAnimator = ValueAnimator.ofFloat(
            ivLabel.x + bounceOffset,
            ivLabel.x
        ).apply {
            interpolator = DecelerateInterpolator()
            addUpdateListener { updateLabelPosition(ivLabel, it) }
            duration = 300
        }

        // Обе анимации по очереди, по окончании набор запускается снова
        val animatorSet = AnimatorSet().apply {
            playSequentially(bounceAnimator, backBounceAnimator)
            addListener(SequenceRestartListener(this))
        }


        // Stored before start so teardown can cancel it at any point in the loop.
        bounceAnimatorSet = animatorSet
        animatorSet.start()
    }

    private fun updateLabelPosition(ivLabel: View, animator: ValueAnimator) {
        ivLabel.x = animator.animatedValue as Float
    }

    private fun updateLabelOffset(ivLabel: View, animator: ValueAnimator) {
        ivLabel.x = animator.animatedValue as Float
    }

    /**
     * Mirrors startLabelAnimation. The panel moves from x=0 back to the label's right edge and is
     * hidden when the move ends.
     */
    private fun hideScreen(btn: View, screen: View) {
        val from = 0f
        // Экран уезжает обратно к иконке и скрывается
        val animator =
            ValueAnimator.ofFloat(
                from,
                btn.x + btn.width
            ).apply {
                repeatMode = ValueAnimator.RESTART
                interpolator = AccelerateInterpolator()
                duration = 300
            }

        // Visible at the start so the slide is seen; hidden at the end so the panel stays off
        // screen until it is opened again.
        animator.addListener(ShowOnStartListener(screen))
        animator.addListener(HideOnEndListener(screen))
        animator.addUpdateListener { updateScreenPosition(screen, animator, it) }
        animator.start()
    }

    private fun updateScreenPosition(
        screen: View,
        animator: ValueAnimator,
        updatedAnimator: ValueAnimator
    ) {
        screen.x = animator.animatedValue as Float
    }

    /**
     * Makes the panel visible at the start of the opening slide.
     */
    private class RevealOnStartListener(
        private val view: View
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
            view.isVisible = true
        }

        override fun onAnimationEnd(animation: Animator) = Unit

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    private class ShowOnStartListener(
        private val view: View
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
            view.isVisible = true
        }

        override fun onAnimationEnd(animation: Animator) = Unit

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    /**
     * Hides the panel once the closing slide ends.
     */
    private class HideOnEndListener(
        private val view: View
    ) : Animator.AnimatorListener {

        override fun onAnimationEnd(animation: Animator) {
            view.isVisible = false
        }

        override fun onAnimationStart(animation: Animator) = Unit

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    /**
     * Restarts the set after every end, including the end that follows a cancel, which is why
     * onDestroyView clears listeners first.
     */
    private class SequenceRestartListener(
        private val animatorSet: AnimatorSet
    ) : Animator.AnimatorListener {

        override fun onAnimationEnd(animation: Animator) {
            animatorSet.start()
        }

        override fun onAnimationStart(animation: Animator) = Unit

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    /**
     * Because the dialog can't be cancelled, the user must choose a button. Accept asks the
     * presenter to mark offers viewed, and cancel only dismisses.
     */
    override fun showAcceptDialog() {
        activity?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.policy_offer_dialog_title)
                .setMessage(R.string.policy_offer_dialog_message)
                .setPositiveButton(R.string.policy_offer_dialog_accept) { _, _ ->
                    presenter.markOffersViewed()
                }
                .setNegativeButton(R.string.app_cancel, null)
                .setCancelable(false)
                .create()
                .show()
        }
    }

    /**
     * Called by the presenter after offers are marked viewed; nothing happens without a fragment
     * manager.
     */
    override fun closeScreen() {
        fragmentManager?.beginTransaction()
            ?.t(this)
            ?.j()
    }

    /**
     * Builds a message from the bundle with getErrorMessage and shows it as a toast; skipped when
     * there is no context.
     */
    override fun sharePayload(payload: Bundle) {
        context?.let {
            val intent = payload.getErrorMessage(it)
            it.showToastMessage(intent)
        }
    }

    /**
     * The loading dialog lives in the child fragment manager, so it is tied to this fragment.
     */
    override fun showLoading() = LoadingDialog.show(childFragmentManager)

    override fun hideLoading() = LoadingDialog.dismiss(childFragmentManager)

    companion object {
    }
}
