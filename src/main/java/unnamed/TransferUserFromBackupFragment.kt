/*
 * Shows a screen for transferring a user from a backup, with a message, a QR image and done and
 * decline buttons whose clicks are forwarded to the presenter. The view binding is built by hand:
 * each required child view is looked up in turn, and the first one not found causes an exception.
 * The presenter comes from the app component through moxy and receives the backup info. That info
 * is read from the fragment arguments by ArgsDelegate on first access and then cached.
 */
package unnamed

import android.os.BadParcelableException
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import coil.load
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import unnamed.BackupTransferManager as BackupService
import ru.syredex.android.registration.inner.transfer.from_backup.TransferUserFromBackupPresenter

class TransferUserFromBackupFragment : BaseMvpFragment2<FragmentTransferUserFromBackupBinding>(), TransferUserFromBackupView, ArgsHolder<BackupService.BackupInfo> {

    override var args: BackupService.BackupInfo by ArgsDelegate(this)

    /**
     * args is read inside the factory, so the arguments must already hold the backup info when the
     * presenter is created; otherwise ArgsDelegate throws.
     */
    private val presenter by moxyPresenter { App.appComponent.transferUserFromBackupPresenter().apply { setArgs(args) } }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTransferUserFromBackupBinding {
        val view = inflater.inflate(2131558613, container, false)
        // Every required view is looked up in turn; the id of the first missing one is reported
        var id = 2131361941
        // This TextView and the one checked at 2131363157 are only required to exist; they are not
        // passed to the binding.
        if (ViewBindings.findChildViewById<TextView>(view, 2131361941) != null) {
            id = 2131362032
            val btnDecline = ViewBindings.findChildViewById<AppCompatButton>(view, 2131362032)
            if (btnDecline != null) {
                id = 2131362044
                val btnDone = ViewBindings.findChildViewById<AppCompatButton>(view, 2131362044)
                if (btnDone != null) {
                    id = 2131362389
                    val ivImage = ViewBindings.findChildViewById<ImageView>(view, 2131362389)
                    if (ivImage != null) {
                        id = 2131363127
                        if (ViewBindings.findChildViewById<TextView>(view, 2131363127) != null) {
                            id = 2131363157
                            if (ViewBindings.findChildViewById<TextView>(view, 2131363157) != null) {
                                id = 2131363335
                                val tvMessage = ViewBindings.findChildViewById<TextView>(view, 2131363335)
                                if (tvMessage != null) {
                                    // The root view is cast to ScrollView, so a layout with a
                                    // different root type throws ClassCastException.
                                    return FragmentTransferUserFromBackupBinding(view as ScrollView, btnDecline, btnDone, ivImage, tvMessage)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds the view that was being looked
        // up, and its resource name is given in the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun setupViews() {
        binding.btnDone.setOnClickListener { presenter.onDoneClick() }
        binding.btnDecline.setOnClickListener { presenter.onDeclineClicked() }
    }

    override fun onBackPressed(): Boolean {
        presenter.finish()
        // Returns true after delegating to presenter.finish, signalling that the back press was
        // handled here.
        return true
    }

    override fun showMessage(message: String) {
        binding.tvMessage.text = message
    }

    override fun showQrImage(image: String) {
        // Coil treats the string as image data to fetch and fills the ImageView asynchronously.
        binding.ivImage.load(image)
    }

    // Reads the backup info from the fragment arguments once and keeps it
    class ArgsDelegate(fragment: Fragment) : PropertyDelegate<ArgsHolder<*>, BackupService.BackupInfo>(fragment) {
        /**
         * Null until the first successful read and never reset, so every later read returns the
         * same instance.
         */
        var cached: BackupService.BackupInfo? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): BackupService.BackupInfo {
            val cachedArgs = cached
            if (cachedArgs != null) {
                return cachedArgs
            }
            val arguments = (owner as Fragment).arguments
            val parcelable = if (arguments != null) {
                try {
                    // The class loader is set so that BackupInfo can be resolved when the bundle
                    // is unparcelled.
                    arguments.classLoader = BackupService.BackupInfo::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", BackupService.BackupInfo::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // Throws IllegalArgumentException when the arguments are null, the "args_key" entry is
            // missing, or unparcelling failed; nothing is cached in that case.
            val value = requireNotNull(parcelable)
            cached = value
            return value
        }
    }
}
