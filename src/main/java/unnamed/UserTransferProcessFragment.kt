/*
 * Screen that shows the outcome of a transfer process. It inflates its binding by hand, reads its
 * parcelled arguments lazily through ArgsDelegate, and hands them to a Moxy presenter. The
 * presenter drives the view through the loading, error, info, hideDialog and close callbacks,
 * which swap the progress bar for the icon and set the message and button text. Back presses and
 * button clicks both report through finishWithResult: back sends false, and a click sends true
 * once hideDialog has attached the listener.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.main.MainActivity

class UserTransferProcessFragment : BaseMvpFragment<UserTransferProcessBinding>(),
    ErrorDialogView, ArgsHolder<TransferProcessArgs> {

    override var args: TransferProcessArgs by ArgsDelegate(this)

    /**
     * Moxy creates the presenter with args, so the arguments must be readable before the
     * presenter is first used.
     */
    private val presenter by moxyPresenter { App.appComponent.userTransferProcessPresenter().also { it.args = args } }

    /**
     * Reports a false result, then returns true to mark the back press as handled here.
     */
    override fun onBackPressed(): Boolean {
        presenter.finishWithResult(false)
        return true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UserTransferProcessBinding {
        val view = inflater.inflate(2131558617, container, false)
        // id tracks the view being checked, so the exception below can name the first one that is
        // missing; each step advances it before searching.
        var id = 2131361990
        val button = ViewBindings.findChildViewById<View>(view, 2131361990) as AppCompatButton?
        if (button != null) {
            id = 2131362436
            val icon = ViewBindings.findChildViewById<View>(view, 2131362436) as ImageView?
            if (icon != null) {
                id = 2131362650
                // The LinearLayout is only checked for presence and is not kept in the binding.
                if ((ViewBindings.findChildViewById<View>(view, 2131362650) as LinearLayout?) != null) {
                    id = 2131362820
                    val progress = ViewBindings.findChildViewById<View>(view, 2131362820) as ProgressBar?
                    if (progress != null) {
                        id = 2131363312
                        val text = ViewBindings.findChildViewById<View>(view, 2131363312) as TextView?
                        if (text != null) {
                            return UserTransferProcessBinding(view as ConstraintLayout, button, icon, progress, text)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun hideDialog() {
        // Attaches the listener that reports a true result on click; calling this again replaces
        // the earlier listener.
        binding.button.setOnClickListener {
            presenter.finishWithResult(true)
        }
    }

    override fun showErrorMessage(message: String?) {
        binding.apply {
            progress.visibility = View.GONE
            icon.visibility = View.VISIBLE
            // A null message falls back to a default string resource.
            text.text = message ?: getString(2131953536)
            button.text = getString(2131951706)
        }
    }

    override fun showInfoMessage(message: String) {
        binding.apply {
            progress.visibility = View.GONE
            icon.visibility = View.VISIBLE
            text.text = message
            button.text = getString(2131951705)
        }
    }

    fun openNextScreen(bundle: Bundle) {
        startActivity(MainActivity.createIntent(requireContext(), extras = bundle))
    }

    override fun hideLoading() {
        LoadingDialog.dismiss(parentFragmentManager)
    }

    override fun showLoading() {
        LoadingDialog.show(parentFragmentManager)
    }

    override fun close() {
        // Only disables the button, so later clicks stop reaching the presenter.
        binding.button.isEnabled = false
    }

    // Reads the screen arguments from the fragment's bundle on first access and caches them.
    class ArgsDelegate(fragment: Fragment) : FragmentArgsDelegate<TransferProcessArgs>(fragment) {
        /**
         * Stays null until the first successful read; after that, reads return it without touching
         * the bundle.
         */
        var cached: TransferProcessArgs? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): TransferProcessArgs {
            val current = cached
            if (current == null) {
                val arguments = fragment.arguments
                val parcelable = if (arguments != null) {
                    try {
                        // Sets the class loader so the bundle can unparcel TransferProcessArgs; a
                        // BadParcelableException during the read is turned into null.
                        arguments.classLoader = TransferProcessArgs::class.java.classLoader
                        arguments.getParcelableCompat("args_key", TransferProcessArgs::class.java)
                    } catch (e: BadParcelableException) {
                        null
                    }
                } else {
                    null
                }
                // A missing bundle or a failed read ends here in an IllegalArgumentException,
                // which leaves cached null so the next access tries again.
                requireNotNull(parcelable)
                cached = parcelable
                return parcelable
            }
            return current
        }
    }
}
