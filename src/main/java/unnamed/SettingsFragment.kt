/*
 * Drives a settings screen whose Moxy presenter is built from screen arguments that are read
 * lazily from the fragment bundle and cached. The view binding is assembled by hand, and the
 * toolbar and listener setup forward clicks and back presses to the presenter. onCreate tells the
 * presenter whether the screen is new or being restored from saved state.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.settings.SettingsPresenter

class SettingsFragment : BaseMvpFragment2(), SettingsView, ArgsHolder<SettingsArgs> {
    companion object
    override var args: SettingsArgs by ArgsDelegate(this)
    /**
     * Moxy builds the presenter lazily and reads args at that moment, so the arguments bundle must
     * already hold SettingsArgs, or the delegate's requireNotNull throws.
     */
    private val presenter: SettingsPresenter by moxyPresenter { injector.getSettingsPresenter(args.alwaysShowActionButton) }
    override fun showMessage(messageRes: Int) {
        showToast(requireContext(), messageRes)
    }
    override fun onBackPressed(): Boolean {
        // Whatever the analytics call does, this method returns true in every case.
        presenter.analytics.onBackPressed()
        return true
    }
    // Binds the settings layout by hand; every listed view is required.
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(2131558601, container, false)
        // id is reassigned before each lookup, so when a lookup fails the exception below names
        // that view; for example, a missing toolbar leaves id at the toolbar's value.
        var id = 2131362083
        val itemLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (itemLayout != null) {
            id = 2131362107
            val actionLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
            if (actionLayout != null) {
                id = 2131362488
                // These two ImageViews, and the two TextViews further down, are only checked for
                // presence and are not passed into SettingsBinding.
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = 2131362572
                    if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                        id = 2131363081
                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
                        if (toolbar != null) {
                            id = 2131363225
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                id = 2131363354
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = 2131363385
                                    val touchView = ViewBindings.findChildViewById<View>(view, id)
                                    if (touchView != null) {
                                        // The cast needs the inflated layout's root to be a
                                        // LinearLayout.
                                        return SettingsBinding(view as LinearLayout, itemLayout, actionLayout, toolbar, touchView)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    override fun setActionVisible(visible: Boolean) {
        (binding as SettingsBinding).actionLayout.apply {
            // Each call sets a fresh listener that replaces the old one, and GONE also removes the
            // view from the layout.
            setOnClickListener { presenter.onActionClick() }
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
    override fun initListeners() {
        (binding as SettingsBinding).itemLayout.setOnClickListener { presenter.onItemClick() }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // True only on first creation; false when the fragment is recreated from saved state.
        presenter.pendingFlag = savedInstanceState == null
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun setupToolbar() {
        val toolbar = (binding as SettingsBinding).toolbar
        toolbar.title = getString(R.string.settings_toolbar_title)
        toolbar.setNavigationOnClickListener { presenter.onBackClick() }
        // Each setupToolbar call makes a new TouchTracker, and the touch listener returns its
        // result as whether the event was consumed.
        val touchTracker = TouchTracker()
        (binding as SettingsBinding).touchView.setOnTouchListener { _, event -> touchTracker.onTouch(event) }
    }

    // Reads the screen arguments from the fragment's bundle once and caches them.
    private class ArgsDelegate(fragment: Fragment) : FragmentArgsDelegate<SettingsArgs>(fragment) {
        var cached: SettingsArgs? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): SettingsArgs {
            val current = cached
            if (current != null) {
                return current
            }
            val arguments = (fragment as Fragment).arguments
            val parcelable = if (arguments != null) {
                try {
                    // The class loader is set so the bundle can unmarshal SettingsArgs with its
                    // own class.
                    arguments.classLoader = SettingsArgs::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", SettingsArgs::class.java)
                } catch (e: BadParcelableException) {
                    // A malformed parcel is handled the same way as an absent one.
                    null
                }
            } else {
                null
            }
            // A missing bundle, a missing key or a bad parcel all end here with an
            // IllegalArgumentException.
            val value = requireNotNull(parcelable)
            // The value is cached only after a successful read, so a failed read is tried again on
            // the next access.
            cached = value
            return value
        }
    }
}
