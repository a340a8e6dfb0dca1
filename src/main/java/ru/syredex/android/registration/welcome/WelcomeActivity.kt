/*
 * Runs the onboarding pager shown before registration. onCreate binds the views and wires pager
 * scrolling, page selection, the next button and the skip link to the presenter. The presenter
 * answers through the WelcomeView methods here to build the pages, switch texts and colors,
 * scroll, or open registration. It is created through Moxy and receives the launch extras,
 * including the ServiceType that createIntent puts in. Every view method uses lateinit fields, so
 * it works only after bindViews has run in onCreate.
 */
package ru.syredex.android.registration.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.viewpager2.widget.ViewPager2
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.widget.ViewPagerIndicator
import ru.syredex.android.common.utils.applyBackgroundColor
import ru.syredex.android.common.utils.setUpActivity
import ru.syredex.android.registration.RegistrationActivity

class WelcomeActivity : MvpAppCompatActivity(R.layout.activity_welcome), WelcomeView {
    /**
     * The lambda builds the presenter and hands it the launch extras; an intent without extras
     * yields Bundle.EMPTY, so setExtras never receives null.
     */
    private val presenter: WelcomePresenter by moxyPresenter {
        App.appComponent.welcomePresenter().apply {
            val extras = intent.extras ?: Bundle.EMPTY
            setExtras(extras)
        }
    }

    private lateinit var viewPager: ViewPager2
    private lateinit var tvTitle: TextView
    private lateinit var tvSubtitle: TextView
    private lateinit var pagerIndicator: ViewPagerIndicator
    private lateinit var btnNext: View
    private lateinit var tvButtonTitle: TextView
    private lateinit var ivArrow: View
    private lateinit var tvSkip: TextView

    /**
     * Assigned only in initAdapter and replaced whole when the presenter sends a new item list.
     */
    private lateinit var adapter: WelcomePagerAdapter

    private fun bindViews() {
        viewPager = findViewById(R.id.vpContent)
        tvTitle = findViewById(R.id.tvTitle)
        tvSubtitle = findViewById(R.id.tvSubtitle)
        pagerIndicator = findViewById(R.id.pagerIndicator)
        btnNext = findViewById(R.id.btnNext)
        tvButtonTitle = findViewById(R.id.tvButtonTitle)
        ivArrow = findViewById(R.id.ivArrow)
        tvSkip = findViewById(R.id.tvSkip)
    }

    private fun setupListeners() {
        // Every scroll frame reaches the presenter as the left page index plus the fraction moved,
        // e.g. position 1 and offset 0.5 mean halfway between pages 1 and 2; the selected index is
        // reported separately.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                presenter.onPageScrolled(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                presenter.onPageSelected(position)
            }
        })
        btnNext.setOnClickListener { presenter.onNextClick() }
        tvSkip.setOnClickListener { presenter.onSkipClick() }
    }

    override fun selectFirstPage() {
        viewPager.currentItem = 0
    }

    override fun updateBackgroundColor(color: Int) {
        viewPager.applyBackgroundColor(color)
        // Pager and button get the same color so the button matches the page background.
        btnNext.applyBackgroundColor(color)
    }

    override fun updateText(
        @StringRes title: Int,
        @StringRes subtitle: Int,
        @StringRes buttonTitle: Int,
        isShowArrow: Boolean
    ) {
        tvTitle.setText(title)
        tvSubtitle.setText(subtitle)
        tvButtonTitle.setText(buttonTitle)
        // GONE, unlike INVISIBLE, also frees the arrow's layout space.
        ivArrow.visibility = if (isShowArrow) View.VISIBLE else View.GONE
    }

    override fun smoothScrollToPosition(position: Int) {
        viewPager.setCurrentItem(position, true)
    }

    override fun initAdapter(items: List<Item>) {
        adapter = WelcomePagerAdapter(this, items)
        viewPager.adapter = adapter
        // The indicator is set up only after the pager has its adapter.
        pagerIndicator.setupViewPager2(viewPager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpActivity()
        bindViews()
        // Listeners are registered after bindViews because they dereference viewPager, btnNext and
        // tvSkip.
        setupListeners()
    }

    override fun openRegistration() {
        startActivity(RegistrationActivity.createIntent(this))
        // finish removes the welcome screen, so Back from registration does not return here.
        finish()
    }

    /**
     * Describes one page: title and subtitle string resources, a color value and a drawable
     * resource for the image.
     */
    data class Item(
        @StringRes val title: Int,
        @StringRes val subtitle: Int,
        val color: Int,
        @DrawableRes val imageResId: Int
    )

    companion object ActivityLauncher {
        private const val EXTRA_TYPE = "extra_type"

        fun createIntent(context: Context, type: ServiceType) =
            Intent(context, WelcomeActivity::class.java).apply {
                // The enum is both Serializable and Parcelable; the cast picks the Parcelable overload
                putExtra(EXTRA_TYPE, type as Parcelable)
            }
    }

    /**
     * Crosses a Parcel as its name string: writeToParcel writes name, and createFromParcel maps it
     * back with valueOf, which throws if no constant matches; a null string fails at the !!
     * instead.
     */
    enum class ServiceType : Parcelable {
        FINES_FIRST,
        FINES_SECOND,
        OSAGO,
        FINES_LOW_FEE;

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<ServiceType> {
            override fun createFromParcel(parcel: Parcel): ServiceType {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<ServiceType>(size)
        }
    }
}
