/*
 * Shows the result of checking a document and carries out the commands of CheckStsPresenter. It
 * fills in and reveals the certificate and name texts, shows and dismisses a loading dialog in the
 * child fragment manager, and opens a web view captcha there. Click listeners are set on the views
 * of the binding built by createBinding, which throws a NullPointerException naming the first
 * required view it can't find. Screen arguments are read from the fragment bundle under "args_key"
 * by ArgsDelegate, which reads them once and then returns the cached copy. Back presses go to the
 * presenter's stsInteractor and are always reported as handled.
 */
package unnamed

import android.os.BadParcelableException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import moxy.ktx.moxyPresenter
import ru.syredex.android.registration.inner.car.sts.check.CheckStsPresenter
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment
import kotlin.reflect.KProperty

/**
 * Экран: "Добавление СТС" - Проверка информации по СТС
 **/
class StsCheckFragment : BaseMvpFragment2<AddStsCheckBinding>(), CheckStsView, ArgsHolder<AddStsArgs> {

    /**
     * The presenter comes from checkStsPresenterFactory through moxy's delegate; launchScanner and
     * handleBack both reach it through this property.
     */
    private val presenter by moxyPresenter { checkStsPresenterFactory }

    override var args: AddStsArgs by ArgsDelegate(this)

    override fun showStsInfo(cert: String, name: String) {
        binding.apply {
            tvCert.text = cert
            tvName.text = name
            // The root is made visible only here, after both texts are set.
            root.visibility = View.VISIBLE
        }
    }

    override fun launchScanner() {
        AppUtils.registerResultListener(this, presenter, childFragmentManager)
    }

    override fun handleBack(): Boolean {
        // The interactor decides where back leads; returning true reports the press as handled,
        // whatever the interactor does.
        presenter.stsInteractor.back()
        return true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AddStsCheckBinding {
        val view = inflater.inflate(2131558519, container, false)
        // id последнего проверенного view, для сообщения об ошибке
        var id = 2131362005
        // Each lookup runs only after the previous view was found, and id is updated just before
        // it, so the exception below names the first missing view; for example, a missing
        // btnFurther leaves id at 2131362044.
        val tvScanAgain = ViewBindings.findChildViewById<Button>(view, 2131362005)
        if (tvScanAgain != null) {
            id = 2131362010
            val tvAboutDoc = ViewBindings.findChildViewById<Button>(view, 2131362010)
            if (tvAboutDoc != null) {
                id = 2131362044
                val btnFurther = ViewBindings.findChildViewById<Button>(view, 2131362044)
                if (btnFurther != null) {
                    id = 2131362541
                    // This ImageView and the TextView checked next must exist, but neither is
                    // passed to the binding.
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131362541) != null) {
                        id = 2131363226
                        val tvCert = ViewBindings.findChildViewById<TextView>(view, 2131363226)
                        if (tvCert != null) {
                            id = 2131363321
                            if (ViewBindings.findChildViewById<TextView>(view, 2131363321) != null) {
                                id = 2131363335
                                val tvName = ViewBindings.findChildViewById<TextView>(view, 2131363335)
                                if (tvName != null) {
                                    // The root is cast to ConstraintLayout, so a layout with
                                    // another root type fails here with ClassCastException
                                    // instead.
                                    return AddStsCheckBinding(
                                        view as ConstraintLayout,
                                        tvScanAgain,
                                        tvAboutDoc,
                                        btnFurther,
                                        tvCert,
                                        tvName
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun setupClickListeners() = binding.run {
        tvScanAgain.setOnClickListener(ScanAgainClickListener(this@StsCheckFragment))
        tvAboutDoc.setOnClickListener(DispatchingClickListener(this@StsCheckFragment, 0))
        btnFurther.setOnClickListener(ActionClickListener(this@StsCheckFragment, 0))
    }

    /**
     * The dialog is found by the tag "LoadingDialog"; if no fragment has that tag, ?. makes this a
     * no-op, and dismissAllowingStateLoss lets it run even after the fragment's state was saved.
     */
    override fun dismissLoading() {
        (childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialogFragment2?)?.dismissAllowingStateLoss()
    }

    override fun showLoading() {
        LoadingDialogFragment2.show(childFragmentManager)
    }

    override fun showCaptcha(args: UrlArgs, requestKey: String) {
        // requestKey is handed to the captcha fragment, which is shown with no tag, so unlike the
        // loading dialog it can't be found by tag later.
        CaptchaUtils.createCaptchaFragment(
            WebViewCaptchaFragment.Companion,
            args,
            requestKey
        ).show(childFragmentManager, null)
    }

    /**
     * Читает аргументы экрана из bundle фрагмента и кэширует их.
     */
    class ArgsDelegate(fragment: Fragment) : FragmentArgsDelegate<AddStsArgs>(fragment) {

        /**
         * Null until the first successful read and never cleared, so later changes to the
         * arguments bundle are not seen.
         */
        private var cached: AddStsArgs? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): AddStsArgs {
            val current = cached
            if (current == null) {
                val arguments = (owner as Fragment).arguments
                val parcelable: AddStsArgs? = if (arguments != null) {
                    try {
                        // The bundle's class loader is set so that AddStsArgs can be found when
                        // the parcel is read.
                        arguments.classLoader = AddStsArgs::class.java.classLoader
                        BundleCompat.getParcelable(arguments, "args_key", AddStsArgs::class.java)
                    } catch (e: BadParcelableException) {
                        // A bundle that can't be unparcelled counts as missing and ends in the
                        // same exception as an absent key.
                        null
                    }
                } else {
                    null
                }
                if (parcelable != null) {
                    cached = parcelable
                    return parcelable
                }
                // Reached when arguments are null, when "args_key" is absent, or when unparcelling
                // failed.
                throw IllegalStateException("Required value was null.")
            }
            return current
        }
    }

    companion object
}
