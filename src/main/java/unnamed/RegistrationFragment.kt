/*
 * Shows the registration screen, driven by a Moxy-held RegistrationPresenter through
 * SingleExecutionView callbacks that show or dismiss a loading dialog and toast error messages.
 * Arguments come from the fragment bundle through ArgsDelegate. On creation the fragment tells the
 * presenter, within its presenterScope, whether it starts fresh or from saved state.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.registration.RegistrationPresenter
import ru.syredex.android.loading.LoadingDialog

class RegistrationFragment : BaseMvpFragment2<FragmentTabsBinding>(), SingleExecutionView, ArgsHolder<ContextArgs> {

    override var args: ContextArgs by ArgsDelegate(this)

    /**
     * Built by PresenterFactory and bound to the Moxy delegate under a tag derived from the
     * delegate and the presenter class.
     */
    private val presenter: RegistrationPresenter by mvpDelegate.let { delegate ->
        MoxyKtxDelegate<RegistrationPresenter>(
            delegate,
            PresenterTags.tagFor(delegate, RegistrationPresenter::class.java, ".presenter"),
            PresenterFactory(2, this)
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTabsBinding =
        FragmentTabsBinding.inflate(inflater, container, false)

    override fun showLoadingDialog() {
        LoadingDialog.show(parentFragmentManager)
    }

    /**
     * The safe call makes this a no-op when no dialog with that tag is shown, and state-loss
     * dismissal does not throw after state has been saved.
     */
    override fun dismissLoadingDialog() {
        (parentFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog?)
            ?.dismissAllowingStateLoss()
    }

    override fun attachBundleToActivity(bundle: Bundle) {
        requireActivity().run {
            showToastMessage(getErrorMessage(bundle))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val registrationPresenter = presenter
        // Null saved state means a fresh creation rather than a restore.
        val isFirstCreation = savedInstanceState == null
        registrationPresenter.presenterScope.launch {
            registrationPresenter.onViewPrepared(isFirstCreation)
        }
    }

    /**
     * Reads the arguments from the fragment once and keeps them.
     */
    class ArgsDelegate(fragment: Fragment) : FragmentArgsProperty<ContextArgs>(fragment) {
        private var cached: ContextArgs? = null

        override fun getValue(thisRef: ArgsHolder<ContextArgs>, property: KProperty<*>): ContextArgs {
            val cachedArgs = cached
            if (cachedArgs != null) return cachedArgs
            val arguments = (fragment as Fragment).arguments
            val parcelable = if (arguments != null) {
                try {
                    // The bundle needs this class loader to unparcel ContextArgs; a
                    // BadParcelableException is treated the same as missing arguments.
                    arguments.classLoader = ContextArgs::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", ContextArgs::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // Absent or unreadable arguments throw IllegalArgumentException, so the fragment must
            // carry a ContextArgs under args_key.
            val value = requireNotNull(parcelable)
            cached = value
            return value
        }
    }
}
