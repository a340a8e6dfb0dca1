/*
 * Hosts the STS entry screen as a Moxy view. It binds the toolbar, STS field, accept button and
 * custom keyboard, and forwards clicks and resume events to an AddStsPresenter. It also carries
 * out the presenter's commands. Accepted values go to whichever known host activity contains it.
 * Dialogs are shown in its child fragment manager, so the remind sheet can call back through its
 * Listener. Subclasses pass their layout, which must contain the four bound view ids, and can
 * override onExtraActionDefault.
 */
package ru.syredex.android.registration.inner.sts

import android.animation.Animator
import android.animation.ValueAnimator
import android.inputmethodservice.Keyboard
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.XmlRes
import androidx.appcompat.widget.Toolbar

import moxy.MvpAppCompatFragment
import moxy.ktx.MoxyKtxDelegate

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.widget.StsEditText
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView
import ru.syredex.android.common.ui.widget.keyboard.KeyboardAttacher
import ru.syredex.android.common.utils.TextWatcherHelper
import ru.syredex.android.profile.AboutDialog
import ru.syredex.android.profile.sts.AddOnlyStsActivity
import ru.syredex.android.profile.top.adding.AddingActivity
import ru.syredex.android.registration.RegistrationActivity
import ru.syredex.android.registration.inner.sts.count.FinesCountBottomDialog
import ru.syredex.android.registration.inner.sts.remind.AddStsRemindBottomDialog

open class BaseAddStsFragment(@LayoutRes contentLayoutId: Int) : MvpAppCompatFragment(contentLayoutId), AddStsView, AddStsRemindBottomDialog.Listener {

    /**
     * The presenter is created through the app component under the key class name plus
     * ".presenter". readArguments runs inside the factory, so the fields are set before
     * onFirstViewAttach.
     */
    val presenter: AddStsPresenter by MoxyKtxDelegate(mvpDelegate, AddStsPresenter::class.java.name + ".presenter") {
        App.appComponent.addStsPresenter().apply {
            readArguments(arguments)
        }
    }

    private lateinit var toolbar: Toolbar
    private lateinit var stsEditText: StsEditText
    private lateinit var acceptButton: Button
    private lateinit var keyboardView: CustomKeyboardView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupToolbar()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested on every resume, so the STS field regains it after returning from
        // another screen or dialog.
        presenter.onFocusRequested()
    }

    override fun showAboutDialog() {
        AboutDialog.newInstance(AboutDialog.AboutType.STS).show(childFragmentManager, null)
    }

    override fun focusSts() {
        // Posting defers the focus request to the view's message queue, so it runs after the
        // current layout pass.
        stsEditText.post {
            stsEditText.requestFocus()
        }
    }

    override fun showFinesCountDialog(count: Int, title: String, subtitle: String) {
        FinesCountBottomDialog.newInstance(count, title, subtitle).show(childFragmentManager, null)
    }

    override fun showCountInfo(title: String, subtitle: String) {
    }

    /**
     * Only these three host activities are handled; inside any other activity, or with no
     * activity, the accepted STS goes nowhere. On the AddOnlyStsActivity path a null STS becomes
     * an empty string.
     */
    override fun openNextScreen(sts: String?, grz: String?, isOrganization: Boolean) {
        activity?.let {
            if (it is AddingActivity) {
                it.submitDocument(sts = sts, grz = grz)
            } else if (it is RegistrationActivity) {
                it.submitRegistration(sts = sts, grz = grz, isOrganization = isOrganization)
            } else if (it is AddOnlyStsActivity) {
                it.submitSts(sts ?: "")
            }
        }
    }

    override fun setToolbarTitle(title: String) {
        toolbar.title = title
    }

    override fun setGrz(grz: String) {
        val activity = activity
        // Hosts other than RegistrationActivity ignore the GRZ.
        if (activity is RegistrationActivity) {
            activity.onGrzEntered(grz)
        }
    }

    override fun showStsError() {
        stsEditText.showError()
    }

    /**
     * Called by the remind sheet once a remind is added, and routes to the subclass hook.
     */
    override fun onRemindAdded() {
        onExtraActionDefault()
    }

    /**
     * Empty by default; subclasses override it to act after a remind is added.
     */
    open fun onExtraActionDefault() {
    }

    override fun setAcceptButtonText(@StringRes text: Int) {
        acceptButton.setText(text)
    }

    override fun setKeyboard(@XmlRes keyboard: Int) {
        // Rebuilds the keyboard from the XML resource, then disables letters until the text
        // watcher sees a length inside the allowed range.
        keyboardView.setKeyboard(Keyboard(keyboardView.context, keyboard))
        keyboardView.lettersDisable = true
    }

    override fun closeScreen() {
        // Closing goes through the activity's back handling, so the host decides what happens.
        activity?.onBackPressed()
    }

    override fun showRemindDialog() {
        AddStsRemindBottomDialog().apply {
            // Because the sheet is not cancelable, a back press or a touch outside does not
            // dismiss it.
            isCancelable = false
            // This screen's child manager (inside apply, childFragmentManager would be the new
            // dialog's own, which is not attached yet); the sheet finds this screen as its
            // parentFragment listener.
            show(this@BaseAddStsFragment.childFragmentManager, null)
        }
    }

    private fun setupListeners() {
        toolbar.setNavigationOnClickListener {
            presenter.onBackClick()
        }
        acceptButton.setOnClickListener {
            // The field supplies both the number and its own length check. The presenter then
            // picks the next screen or the error.
            presenter.onStsAccepted(stsEditText.stsNumber, stsEditText.isLengthValid())
        }

        KeyboardAttacher.attach(keyboardView, activity)
        // The three pieces joined give the length that the rule below checks. For example, a
        // length of 3 enables letters and a length of 5 disables them.
        TextWatcherHelper.addTextChangedListener(stsEditText) { before, _, new, after ->
            // Letters are only allowed while the entered text is 2 to 4 characters long
            keyboardView.lettersDisable = (before + new + after).length !in 2..4
        }
    }

    private fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.elevation = 0F
    }

    /**
     * The lateinit fields throw if any command reads them before this assignment runs in
     * onViewCreated.
     */
    private fun bindViews(view: View) {
        view.run {
            toolbar = findViewById(R.id.app_toolbar)
            stsEditText = findViewById(R.id.etSts)
            acceptButton = findViewById(R.id.btnAccept)
            keyboardView = findViewById(R.id.keyboard)
        }
    }

    /**
     * Slides the view from twice its height above down to its place over 600 ms; for example, a
     * height of 50 starts at -100. The view is made visible when the animation starts, so it can
     * be hidden beforehand.
     */
    fun animateSlideIn(targetView: View) {
        ValueAnimator.ofFloat(-2f * targetView.height.toFloat(), 0F).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 600L
            addListener(object : Animator.AnimatorListener {

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                    targetView.visibility = View.VISIBLE
                }
            })

            addUpdateListener { anim ->
                targetView.translationY = anim.animatedValue as Float
            }
        }.start()
    }

    /**
     * Fades from transparent to opaque over 300 ms. Alpha is reset to 0 at start, so an already
     * visible view does not flash at full opacity first.
     */
    fun animateFadeIn(targetView: View) {
        ValueAnimator.ofFloat(0F, 1F).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300L
            addListener(object : Animator.AnimatorListener {

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                    targetView.alpha = 0F
                    targetView.visibility = View.VISIBLE
                }
            })

            addUpdateListener { anim ->
                targetView.alpha = anim.animatedValue as Float
            }
        }.start()
    }

    /**
     * Each constant is written to a Parcel as its name and restored with valueOf, so renaming a
     * constant breaks parcels written with the old name.
     */
    enum class ScreenType : Parcelable {
        DEFAULT, FIRST, SECOND;

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<ScreenType> {

                override fun createFromParcel(parcel: Parcel): ScreenType {
                    // A null string fails at the !! check, and an unknown name makes valueOf throw
                    // IllegalArgumentException.
                    return ScreenType.valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<ScreenType?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object
}
