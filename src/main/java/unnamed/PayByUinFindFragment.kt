/*
 * Runs a moxy MVP screen that shows three lines of details and an action button under a toolbar.
 * The presenter calls these view methods. showStatus sets up the toolbar, showDetails fills in the
 * texts and the action, showError shows a toast, and showLoading and hideLoading add and remove a
 * LoadingDialog. ArgsDelegate reads the screen args from the fragment's arguments and caches them,
 * and the presenter gets them when moxy first creates it. The system back press and the action
 * button call initParams(false); the toolbar arrow calls initParams(true).
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import kotlin.reflect.KProperty

import moxy.ktx.moxyPresenter

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.uin.find.PayByUinFindPresenter
import ru.syredex.android.uin.find.UinFindArgs

class PayByUinFindFragment : BaseMvpFragment2<PayByUinFindBinding>(),
    PayByUinFindView, ArgsHolder<UinFindArgs> {


    /**
     * The presenter comes from the object graph with the screen's args, and is held by moxy across
     * configuration changes.
     */
    private val presenter: PayByUinFindPresenter by moxyPresenter {
        // Reading args here means the fragment's arguments must already hold "args_key" when moxy
        // builds the presenter, or the delegate throws.
        App.appComponent.payByUinFindPresenter().also { it.args = args }
    }

    override var args: UinFindArgs by ArgsDelegate(this)

    override fun onBackPressed(): Boolean {
        // The system back press is always consumed and goes on with the document check, while the
        // toolbar arrow skips it (as the pay-by-order find screen's close does).
        presenter.initParams(false)

        return true
    }

    // Inflates the layout and binds its views, failing when one of them is missing
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PayByUinFindBinding {
        val view = inflater.inflate(R.layout.fragment_pay_by_uin_find, container, false)
        // missingId is moved ahead before each lookup so the exception names the first view not
        // found. For example, if image and toolbar are found but thirdText is not, the message
        // names thirdText.
        var missingId = R.id.image
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.image) != null) {
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            if (toolbar != null) {
                missingId = R.id.thirdText
                val thirdText = ViewBindings.findChildViewById<TextView>(view, R.id.thirdText)
                if (thirdText != null) {
                    missingId = R.id.firstText
                    val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.firstText)
                    if (firstText != null) {
                        missingId = R.id.action
                        val action = ViewBindings.findChildViewById<TextView>(view, R.id.action)
                        if (action != null) {
                            missingId = R.id.secondText
                            val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.secondText)
                            if (secondText != null) {
                                // The root must be a ConstraintLayout or the cast throws. The
                                // image view is only checked for presence and is not kept in the
                                // binding.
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

    /**
     * Does nothing when the fragment has no context, for example after it is detached.
     */
    override fun showError(bundle: Bundle) {
        context?.let {
            AppUtils.showToastMessage(it, AppUtils.getErrorMessage(it, bundle))
        }
    }

    /**
     * actionTitle is a string resource id, while the three lines are plain strings. Each call
     * replaces the action's click listener.
     */
    override fun showDetails(actionTitle: Int, firstLine: String, secondLine: String, thirdLine: String) {
        val viewBinding = binding
        viewBinding.firstText.setText(firstLine)
        viewBinding.secondText.setText(secondLine)
        viewBinding.thirdText.setText(thirdLine)
        viewBinding.action.setText(actionTitle)
        viewBinding.action.setOnClickListener {
            presenter.initParams(false)
        }
    }

    /**
     * title is a string resource id. The arrow passes true, unlike the back press and the action
     * button.
     */
    override fun showStatus(title: Int) {
        val toolbar = binding.toolbar
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener {
            presenter.initParams(true)
        }
        toolbar.setTitle(title)
    }

    override fun showLoading() {
        LoadingDialog.show(childFragmentManager)
    }

    override fun hideLoading() {
        // If no fragment with this tag is found, nothing happens. dismissAllowingStateLoss lets
        // the dialog close even after state has been saved.
        val dialog = childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog?
        dialog?.dismissAllowingStateLoss()
    }

    // Reads the screen arguments from the fragment's bundle once and keeps them
    class ArgsDelegate(fragment: Fragment) : PropertyDelegate<ArgsHolder<*>, UinFindArgs>(fragment) {
        /**
         * Stays null until a read succeeds.
         */
        var cached: UinFindArgs? = null

        /**
         * Null arguments, a missing key or a BadParcelableException all end at requireNotNull,
         * which throws IllegalArgumentException. Nothing is cached then, so the next read tries
         * the bundle again.
         */
        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): UinFindArgs {
            val current = cached
            if (current == null) {
                val arguments = owner.arguments
                val loaded: UinFindArgs? = if (arguments != null) {
                    try {
                        // The class loader is set so that UinFindArgs can be unparcelled from the
                        // bundle.
                        arguments.classLoader = UinFindArgs::class.java.classLoader
                        arguments.getParcelableCompat("args_key", UinFindArgs::class.java)
                    } catch (e: BadParcelableException) {
                        null
                    }
                } else {
                    null
                }
                val parcelable = requireNotNull(loaded)
                cached = parcelable
                return parcelable
            }
            return current
        }
    }
}
