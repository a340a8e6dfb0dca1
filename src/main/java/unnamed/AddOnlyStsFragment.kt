/*
 * Hosts a screen whose presenter decides which of two child fragments fills a single container
 * view, while the fragment shows or hides a loading dialog and toasts error messages from result
 * bundles. The presenter is created lazily from args, which ArgsDelegate reads from the fragment's
 * arguments bundle, so valid args must be in that bundle before the presenter is first accessed.
 * Each show call uses replace on childFragmentManager, so it discards the previous child. The
 * binding is built only after checking that the inflated layout contains all its required child
 * views.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import ru.syredex.android.profile.sts.AddOnlyStsContract
import ru.syredex.android.profile.sts.AddOnlyStsPresenter
import ru.syredex.android.profile.transport.sts.StsFragment
import ru.syredex.android.registration.inner.car.sts.AddStsFragment

class AddOnlyStsFragment : BaseMvpFragment<FragmentAddOnlyStsBinding>(), StsFragmentView,
    ArgsHolder<AddOnlyStsContract.Args> {

    /**
     * Reading args throws IllegalArgumentException when the bundle has no readable parcelable
     * under args_key.
     */
    override var args: AddOnlyStsContract.Args by ArgsDelegate(this)

    /**
     * The factory reads args, so the first presenter access also triggers the bundle lookup.
     */
    private val presenter: AddOnlyStsPresenter by moxyPresenter { getAddOnlyStsPresenter(args) }

    override fun onSendResultBundle(resultBundle: Bundle) {
        context?.run { showToastMessage(getErrorMessage(resultBundle)) }
    }

    override fun showLoading() {
        LoadingDialogFragment.create(childFragmentManager)
    }

    override fun dismissLoading() {
        // With no fragment under this tag, nothing happens; dismissAllowingStateLoss still works
        // after the fragment state is saved.
        val dialog = childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialogFragment?
        dialog?.dismissAllowingStateLoss()
    }

    override fun showAddStsFragment(gra: Long, grz: String) {
        val fragment = AddStsFragment().apply {
            // Args are set on the new instance before the transaction commits it.
            args = AddStsArgs(
                requestType = OperationType.ADD,
                grz = grz,
                gra = gra,
                isAddOnlyStsScreen = true
            )
        }
        // The same id is required as a FragmentContainerView in the binding check below; commit
        // only schedules the swap, so it runs later.
        childFragmentManager.beginTransaction()
            .replace(2131362269, fragment)
            .commit()
    }

    override fun showStsFragment(gra: Long, vehicleId: Long) {
        childFragmentManager.beginTransaction()
            .replace(2131362269, StsFragment.create(gra, vehicleId))
            .commit()
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAddOnlyStsBinding {
        val view = inflater.inflate(2131558428, container, false)
        // Throws ClassCastException if the layout root is not a FrameLayout.
        val root = view as FrameLayout
        // Every child view of the layout must be present; the id of the first missing one is reported
        var missingId = 2131362269
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, 2131362269) != null) {
            missingId = 2131362282
            if (ViewBindings.findChildViewById<FrameLayout>(view, 2131362282) != null) {
                missingId = 2131362820
                if (ViewBindings.findChildViewById<ProgressBar>(view, 2131362820) != null) {
                    return FragmentAddOnlyStsBinding(root)
                }
            }
        }
        // For example, if the first lookup succeeds and the second fails, the message names
        // 2131362282.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    // Reads the screen arguments from the fragment bundle once and keeps them; writing stores them in the bundle
    class ArgsDelegate(fragment: Fragment) : FragmentArgsProperty<AddOnlyStsContract.Args>(fragment) {

        private var cached: AddOnlyStsContract.Args? = null

        override fun getValue(
            thisRef: ArgsHolder<AddOnlyStsContract.Args>,
            property: KProperty<*>
        ): AddOnlyStsContract.Args {
            // After the first successful read, the bundle is not consulted again.
            cached?.let { return it }
            val arguments = fragment.arguments
            val parcelable = if (arguments != null) {
                try {
                    // The class loader lets the bundle rebuild the Args class; a
                    // BadParcelableException counts as no value.
                    arguments.classLoader = AddOnlyStsContract.Args::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", AddOnlyStsContract.Args::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // No arguments, a missing key or a failed read all end here, and nothing is cached.
            val value = requireNotNull(parcelable)
            cached = value
            return value
        }

        override fun setValue(
            thisRef: ArgsHolder<AddOnlyStsContract.Args>,
            property: KProperty<*>,
            value: AddOnlyStsContract.Args
        ) {
            // Only the bundle is written; cached stays as it is.
            putArgs(fragment, value)
        }
    }
}
