/*
 * Shows a bottom sheet with a title, a subtitle, an optional close icon, a button and a progress
 * bar, driven by a Moxy presenter. The args are read from the fragment arguments under "args_key",
 * cached, and handed to the presenter when it is created. The presenter then calls showContent on
 * its first view attach. The button, the close icon and the back press all end in hideDialog,
 * which tells a parent Callback and then dismisses. A cancel notifies the parent in onCancel and
 * tracks the dismiss event.
 */
package ru.syredex.android.loading.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat

import kotlin.reflect.KProperty

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.syredex.android.R
import ru.syredex.android.databinding.LoadingBottomSheetBinding

import unnamed.EventTracker as AnalyticsManager
import unnamed.ArgsHolder
import unnamed.Callback
import unnamed.DispatcherProvider
import unnamed.FragmentArgsDelegate
import unnamed.ViewBindingDialogFragment
import unnamed.setTextOrHide

class LoadingDialogFragment : ViewBindingDialogFragment<LoadingBottomSheetBinding>(),
    LoadingBottomSheetView, ArgsHolder<LoadingDialogPresenter.Args> {

    // Reads the args from the fragment arguments once and caches them.
    override var args: LoadingDialogPresenter.Args by object :
        FragmentArgsDelegate<LoadingDialogPresenter.Args>(this) {
        // Set on the first successful read, so later reads skip the bundle.
        private var cached: LoadingDialogPresenter.Args? = null

        override fun getValue(
            thisRef: ArgsHolder<LoadingDialogPresenter.Args>,
            property: KProperty<*>
        ): LoadingDialogPresenter.Args {
            cached?.let { return it }
            val arguments = fragment.arguments
            val value = if (arguments != null) {
                try {
                    // Sets the class loader on the bundle so the Parcelable Args class can be
                    // resolved when it is unparcelled.
                    arguments.classLoader = LoadingDialogPresenter.Args::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", LoadingDialogPresenter.Args::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // Throws IllegalStateException when the arguments are absent, lack "args_key" or fail
            // to unparcel.
            checkNotNull(value)
            cached = value
            return value
        }
    }

    /**
     * The factory runs only when a new presenter is created, so args must be readable at that
     * point.
     */
    val presenter: LoadingDialogPresenter by moxyPresenter {
        LoadingDialogPresenter(
            actionHandler = get<AnalyticsManager>(),
            dispatcherProvider = get<DispatcherProvider>()
        ).apply {
            args = this@LoadingDialogFragment.args
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LoadingBottomSheetBinding =
        LoadingBottomSheetBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set here, before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Outside taps no longer cancel the dialog, but other cancels still reach onCancel.
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun showContent(args: LoadingDialogPresenter.Args) = with(binding) {
        title.text = args.title
        subtitle.text = args.subtitle
        closeIcon.visibility = if (args.isCloseButtonVisible) View.VISIBLE else View.GONE
        button.setTextOrHide(args.closeButtonText)
        progressBar.visibility = if (args.isProgressVisible) View.VISIBLE else View.GONE
        button.setOnClickListener {
            hideDialog()
        }
        closeIcon.setOnClickListener {
            hideDialog()
        }
    }

    /**
     * The parent is notified before dismiss. A parent that is not a Callback is skipped silently.
     */
    override fun hideDialog() {
        (parentFragment as? Callback)?.onDone()
        dismiss()
    }

    /**
     * Cancelling bypasses hideDialog, so the parent is notified here and the dismiss event is
     * tracked.
     */
    override fun onCancel(dialog: DialogInterface) {
        (parentFragment as? Callback)?.onDone()
        presenter.args.analyticsParams?.onDismissAction?.let {
            presenter.actionHandler.trackEvent(it)
        }
        super.onCancel(dialog)
    }

    /**
     * Tracks the back event and then closes through the view state. That path calls dismiss, not
     * cancel, so no dismiss event is tracked. Returning true reports the back press as consumed.
     */
    override fun isBackHandled(): Boolean {
        presenter.args.analyticsParams?.onBackAction?.let {
            presenter.actionHandler.trackEvent(it)
        }
        presenter.viewState.hideDialog()
        return true
    }
}
