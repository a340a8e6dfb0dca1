/*
 * Shows a screen, named by ContainerForFragmentArgs, inside a full-height bottom sheet dialog and
 * tracks the activity screen that opened it. On creation it records that opener's uniqueId. On
 * each activity back stack change, the sheet is shown again if the top screen is the opener.
 * Otherwise it is hidden: the window turns transparent with no dim, and touches pass to the screen
 * underneath. The hidden flag and opener id survive recreation through saved state, and onResume
 * hides the sheet again. The child screen gets "is_dialog_screen_key", so isDialogScreen can
 * recognise it, and it can close the sheet by sending a fragment result.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.syredex.android.R
import ru.syredex.android.common.activity.ContainerActivity
import ru.syredex.android.common.app.App

class PrepayBottomSheetDialog : ViewBindingDialogFragment<PrepayBottomSheetBinding>() {

    // The shown screen (its class and arguments), put under "args_key" by whoever opens the sheet.
    private val args: ContainerActivity.ContainerForFragmentArgs
        get() = requireNotNull(
            BundleCompat.getParcelable(requireArguments(), ArgsUtils.KEY_ARGS, ContainerActivity.ContainerForFragmentArgs::class.java)
        )
    /**
     * True while another screen covers the opener; saved under "IS_HIDED".
     */
    private var isSheetHidden = false
    /**
     * The window dim captured before the first hide, so showing can restore it; it stays null
     * until then.
     */
    private var dimAmount: Float? = null
    private var dialogScreen: BaseFragment? = null
    /**
     * The opener's uniqueId, which the back stack listener and isBackHandled compare against the
     * top screen.
     */
    private var creatorId: String? = null

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): PrepayBottomSheetBinding = PrepayBottomSheetBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            isSheetHidden = savedInstanceState.getBoolean("IS_HIDED")
            creatorId = savedInstanceState.getString("creator_id_key")
        } else {
            // On a fresh start, the activity's last fragment counts as the opener. After
            // recreation, dialogScreen stays null until the back stack listener or isBackHandled
            // sets it.
            dialogScreen = activity?.supportFragmentManager?.fragments?.lastOrNull() as? BaseFragment
            creatorId = dialogScreen?.uniqueId
        }
        setStyle(STYLE_NORMAL, R.style.PrepayDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        // While the sheet is hidden its touches go to the screen under it.
        binding.root.setOnTouchListener { _, event ->
            if (isSheetHidden) dialogScreen?.view?.dispatchTouchEvent(event) ?: true else false
        }
        // Registered here and removed in onDestroyView, because the listener touches binding and
        // so must not outlive the view.
        activity?.supportFragmentManager?.addOnBackStackChangedListener(backStackListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(backStackListener)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Only the last child fragment is notified, and only if it implements DismissCallback.
        val dismissCallback = childFragmentManager.fragments.lastOrNull() as? DismissCallback
        dismissCallback?.onDismiss()
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        if (isSheetHidden) hideSheet()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expanding on show opens the sheet at full height without stopping at the collapsed
        // state.
        dialog.setOnShowListener { expandSheet() }
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun isBackHandled(): Boolean {
        dialogScreen = activity?.supportFragmentManager?.fragments?.lastOrNull() as? BaseFragment
        // If a different screen sits above the opener, back closes it through the navigator and is
        // consumed. If the opener is on top, or the top fragment is not a BaseFragment, default
        // handling runs.
        val thesameScreen = dialogScreen?.uniqueId == creatorId
        if (dialogScreen != null && !thesameScreen) {
            App.appComponent.navigator().exit()
            return true
        } else return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("IS_HIDED", isSheetHidden)
        outState.putString("creator_id_key", creatorId)
    }

    fun saveState(): ContainerActivity.ContainerForFragmentArgs = args

    fun restoreState(savedState: Parcelable) {
        // Takes the value that saveState returned; any other Parcelable type makes the cast throw.
        ArgsUtils.putArgs(this, savedState as ContainerActivity.ContainerForFragmentArgs)
    }

    override fun setupViews() {
        childFragmentManager.setFragmentResultListener(
            "prepay_bottom_dialog_request_key", this
        ) { _, _ ->
            // The shown screen asks the sheet to close.
            dismiss()
        }
        // The child is added only when the container is empty, so after recreation the restored
        // child is kept instead of a second one being added.
        if (childFragmentManager.findFragmentById(R.id.containerView) == null) childFragmentManager.commit {
            setReorderingAllowed(true)
            val fragmentClass = args.fragmentClass
            val bundleArgs = args.bundleArgs
            // The flag is written into the args' own bundle, which is then passed to the child.
            add(R.id.containerView, fragmentClass, bundleArgs.apply {
                putBoolean("is_dialog_screen_key", true)
            })
        }
    }

    private fun expandSheet() {
        (view?.parent as View?)?.let {
            it.layoutParams = it.layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isDraggable = true
            }
        }
    }

    private fun hideSheet() {
        isSheetHidden = true
        dialog?.window?.let {
            isCancelable = false
            // Dim is saved only on the first hide, since later hides would read the 0 set below;
            // 0.5 is used when the window has no attributes.
            if (dimAmount == null) dimAmount = dialog?.window?.attributes?.dimAmount ?: 0.5f
            it.setDimAmount(0f)
            it.decorView.alpha = 0f
        }
        // The sheet stays expanded and cannot be dragged while hidden, so only its content and
        // window become invisible.
        binding.containerView.isVisible = false
        (view?.parent as View?)?.let {
            BottomSheetBehavior.from(it).apply {
                skipCollapsed = true
                isDraggable = false
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    interface DismissCallback {

        /**
         * Called when [PrepayBottomSheetDialog] is dismissed.
         */
        fun onDismiss()
    }

    companion object DialogScreenChecker {

        fun isDialogScreen(fragment: Fragment): Boolean {
            // False when the fragment has no arguments or the flag is absent.
            return fragment.arguments?.getBoolean("is_dialog_screen_key") ?: false
        }
    }

    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        dialogScreen = activity?.supportFragmentManager?.fragments?.lastOrNull() as? BaseFragment
        // Showing undoes each step of hideSheet: cancelable again, content visible, dim and alpha
        // restored, sheet expanded.
        if (dialogScreen?.uniqueId == creatorId) {
            isCancelable = true
            isSheetHidden = false
            binding.containerView.isVisible = true
            dialog?.window?.run {
                dimAmount?.let { setDimAmount(it) }
                with(decorView) {
                    alpha = 1f
                    isVisible = true
                }
            }
            expandSheet()
        } else hideSheet()
    }
}
