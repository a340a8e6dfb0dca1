package unnamed

import android.os.BadParcelableException
import android.os.Parcelable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import kotlin.reflect.KProperty

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

import ru.syredex.android.uin.find.PayByUinFindPresenter

class PayByUinFindFragment : BaseMvpFragment2R(),
    PayByUinFindView, ArgsHolder {


    /**
     * The presenter comes from Koin, with the presenter class as its parameter, and is held by
     * moxy across configuration changes.
     */
    private val presenter: PayByUinFindPresenter by moxyPresenter { get(parameters = { parametersOf(PayByUinFindPresenter::class.java) }) }

    private val args: PayArgs by ArgsDelegate(this)

    override fun onBackPressed(): Boolean {
        // The system back press is always consumed and reported with isBack=false, while the
        // toolbar arrow reports isBack=true, so the presenter can tell the two apart.
        presenter.proceed(isBack = false)

        return true
    }

    // Inflates the layout and binds its views, failing when one of them is missing
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BaseBinding {
        val view = inflater.inflate(R.layout.fragment_pay_by_uin_find, container, false)
        // missingId always holds the id being looked up, so the exception names the first missing
        // view. Lookups run in the order image, toolbar, thirdText, firstText, action, secondText.
        var missingId = R.id.image
        if (BindingViews.findView<ImageView>(view, R.id.image) != null) {
            missingId = R.id.toolbar
            val toolbar = BindingViews.findView<Toolbar>(view, R.id.toolbar)
            if (toolbar != null) {
                missingId = R.id.thirdText
                val thirdText = BindingViews.findView<TextView>(view, R.id.thirdText)
                if (thirdText != null) {
                    missingId = R.id.firstText
                    val firstText = BindingViews.findView<TextView>(view, R.id.firstText)
                    if (firstText != null) {
                        missingId = R.id.action
                        val action = BindingViews.findView<TextView>(view, R.id.action)
                        if (action != null) {
                            missingId = R.id.secondText
                            val secondText = BindingViews.findView<TextView>(view, R.id.secondText)
                            if (secondText != null) {
                                // The root view must be a ConstraintLayout; any other root type
                                // throws ClassCastException here.
                                return PayByUinFindBinding(
                                    view as ConstraintLayout,
                                    toolbar,
                                    thirdText,
                                    firstText,
                                    action,
                                    secondText
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun restoreState(state: Parcelable) {
        // Only PayArgs can be restored; any other Parcelable throws ClassCastException.
        FragmentArgs.setArgs(this, state as PayArgs)
    }

    override fun saveState(): Parcelable {
        // Reading args here parses the fragment arguments on first use, and fails if they are
        // missing.
        return args
    }

    override fun openFromBundle(bundle: Bundle) {
        context?.let {
            AppUtils.showToastMessage(it, AppUtils.getErrorMessage(it, bundle))
        }
    }

    override fun showDetails(actionTitle: Int, firstLine: String, secondLine: String, thirdLine: String) {
        // This requires that the binding already exists; calling it before then throws
        // NullPointerException.
        val viewBinding = binding!! as PayByUinFindBinding
        viewBinding.firstText.setText(firstLine)
        viewBinding.secondText.setText(secondLine)
        viewBinding.thirdText.setText(thirdLine)
        viewBinding.action.setText(actionTitle)
        // Each call replaces the earlier click listener, so only one payment action is ever
        // attached.
        viewBinding.action.setOnClickListener {
            presenter.setPayDone()
        }
    }

    override fun showStatus(title: Int) {
        val toolbar = (binding!! as PayByUinFindBinding).toolbar
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener {
            presenter.proceed(isBack = true)
        }
        toolbar.setTitle(title)
    }

    override fun showLoading() {
        LoadingDialogFragment2.show(childFragmentManager)
    }

    override fun dismissLoading() {
        // When no dialog with this tag is shown, nothing happens. Dismissing with state loss
        // allowed keeps it safe to call after the state has been saved.
        val dialog = childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialogFragment2?
        dialog?.dismissAllowingStateLoss()
    }

    // Reads the screen arguments from the fragment's bundle once and keeps them
    class ArgsDelegate(fragment: Fragment) : FragmentDelegate(fragment) {
        var cached: PayArgs? = null

        override fun getValue(thisRef: ArgsHolder, property: KProperty<*>): PayArgs {
            val current = cached
            if (current == null) {
                val arguments = (fragment as Fragment).arguments
                val loaded: PayArgs? = if (arguments != null) {
                    try {
                        // The class loader is set so that PayArgs can be unparcelled from the
                        // bundle.
                        arguments.classLoader = PayArgs::class.java.classLoader
                        BundleParcels.getParcelable(arguments, "args_key", PayArgs::class.java)
                    } catch (e: BadParcelableException) {
                        // A bad parcel is treated like missing arguments.
                        null
                    }
                } else {
                    null
                }
                // Missing or unreadable arguments throw IllegalArgumentException here. Only a
                // successful read is cached, so a failed read is retried on the next access.
                val parcelable = requireNotNull(loaded)
                cached = parcelable
                return parcelable
            }
            return current
        }
    }
}
