/*
 * Shows a welcome pager with an indicator, title, subtitle, action and skip buttons, driven by
 * WelcomePresenter. inflateBinding builds WelcomeBinding by hand and fails with the id of the
 * first missing child view. The presenter calls the view methods to set the adapter, move pages,
 * change text and tint colors. setupViews forwards pager scroll, page selection and button clicks
 * back to the presenter. openRegistration hands over to RegistrationActivity and closes the host
 * activity. WelcomeService and Item are the parcelable service enum and the page data model.
 */
package ru.syredex.android.registration.welcome

import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.widget.ViewPagerIndicator
import ru.syredex.android.registration.RegistrationActivity
import unnamed.AppUtils
import unnamed.BaseMvpFragment2
import androidx.viewbinding.ViewBindings
import unnamed.WelcomeBinding

class WelcomeFragment : BaseMvpFragment2<WelcomeBinding>(), WelcomeView {

    companion object {}

    /**
     * Parcelled by constant name, so renaming a constant breaks reading values that were written
     * earlier.
     */
    enum class WelcomeService : Parcelable {
        OSAGO,
        TAXES,
        ;

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

        companion object CREATOR : Parcelable.Creator<WelcomeService> {
            // A null string fails at !!, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<WelcomeService?> = arrayOfNulls(size)
        }
    }

    /**
     * All fields are resource ids except color, which is a packed color int.
     */
    data class Item(
        @StringRes val title: Int,
        @StringRes val subtitle: Int,
        @ColorInt val color: Int,
        @DrawableRes val imageResId: Int,
    )

    /**
     * moxyPresenter obtains the presenter from App.appComponent, and Moxy keeps that instance for
     * the fragment across recreation.
     */
    internal val presenter: WelcomePresenter by moxyPresenter { App.appComponent.welcomePresenter() }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): WelcomeBinding {
        // Inflated with attachToParent false, because the fragment attaches the view itself.
        val view = inflater.inflate(2131558620, container, false)
        // Each required child view is looked up in turn; the id of a missing one is reported
        var id = 2131362015
        val buttonAction = ViewBindings.findChildViewById<View>(view, id)
        if (buttonAction != null) {
            id = 2131362399
            val imageView = ViewBindings.findChildViewById<ImageView>(view, id)
            if (imageView != null) {
                // The root is cast without a check, so a layout whose root is not a
                // ConstraintLayout throws ClassCastException here.
                val root = view as ConstraintLayout
                id = 2131362808
                val viewPagerIndicator = ViewBindings.findChildViewById<ViewPagerIndicator>(view, id)
                if (viewPagerIndicator != null) {
                    id = 2131362951
                    // The Space here and the LinearLayout below are only required to exist; they
                    // are not stored in the binding.
                    if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                        id = 2131363137
                        val textViewAction = ViewBindings.findChildViewById<TextView>(view, id)
                        if (textViewAction != null) {
                            id = 2131363308
                            val buttonSkip = ViewBindings.findChildViewById<TextView>(view, id)
                            if (buttonSkip != null) {
                                id = 2131363321
                                val textViewSubTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                if (textViewSubTitle != null) {
                                    id = 2131363335
                                    val textViewTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (textViewTitle != null) {
                                        id = 2131363395
                                        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                            id = 2131363456
                                            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, id)
                                            if (viewPager != null) {
                                                return WelcomeBinding(
                                                    root,
                                                    buttonAction,
                                                    imageView,
                                                    viewPagerIndicator,
                                                    textViewAction,
                                                    buttonSkip,
                                                    textViewSubTitle,
                                                    textViewTitle,
                                                    viewPager,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because every successful path returns
        // above.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun initAdapter(items: List<WelcomeActivity.Item>) = with(binding) {
        // The adapter is built with this fragment as its host, and the indicator is attached to
        // the pager after the adapter is set.
        val adapter = WelcomePagerAdapter(this@WelcomeFragment, items)
        viewPager.adapter = adapter
        viewPagerIndicator.setupViewPager2(viewPager)
    }

    override fun smoothScrollToPosition(position: Int) =
        binding.viewPager.setCurrentItem(position, true)

    override fun selectFirstPage() {
        binding.viewPager.setCurrentItem(0)
    }

    override fun updateText(
        @StringRes title: Int,
        @StringRes subTitle: Int,
        @StringRes buttonTitle: Int,
        isVisible: Boolean
    ) {
        binding.apply {
            textViewTitle.setText(title)
            textViewSubTitle.setText(subTitle)
            textViewAction.setText(buttonTitle)
            // isVisible affects only the image; the three texts are always set.
            imageView.isVisible = isVisible
        }
    }

    override fun updateBackgroundColor(@ColorInt color: Int) {
        binding.apply {
            // The pager and the action button get the same tint, so the button follows the current
            // page color.
            AppUtils.setBackgroundTint(viewPager, color)
            AppUtils.setBackgroundTint(buttonAction, color)
        }
    }

    override fun setupViews() {
        binding.apply {
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // The presenter blends the page colors and keeps the page position (the same calls
                // as WelcomeActivity's pager).
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // positionOffset runs from 0 to 1 between position and the next page.
                    presenter.onPageScrolled(position, positionOffset)
                }

                override fun onPageSelected(position: Int) {
                    presenter.onPageSelected(position)
                }
            })
            // The clicks carry no state; the presenter decides what next and skip do.
            buttonAction.setOnClickListener { presenter.onNextClick() }
            buttonSkip.setOnClickListener { presenter.onSkipClick() }
        }
    }

    override fun openRegistration() {
        // requireContext throws if the fragment is detached. finish on the host then removes the
        // welcome screen from the back stack.
        startActivity(RegistrationActivity.createIntent(requireContext()))
        activity?.finish()
    }
}
