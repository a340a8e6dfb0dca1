/*
 * Shows a support screen backed by a Moxy-managed SupportPresenter. createBinding inflates the
 * layout, checks that three TextViews exist, and wraps the root NestedScrollView and the first
 * label in a ScrollableTextBinding; onBindView then attaches a click listener to that label.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import moxy.MvpView
import moxy.ktx.MoxyKtxDelegate

import ru.syredex.android.support.SupportPresenter

class SupportFragment : BaseMvpFragment2(), MvpView {

    private val supportPresenter: SupportPresenter by mvpDelegate.let { delegate ->
        MoxyKtxDelegate(
            delegate,
            PresenterTags.of(delegate, SupportPresenter::class.java, ".presenter"),
            PresenterFactory(1)
        )
    }

    /**
     * The cast only holds after createBinding has returned a binding.
     */
    private val binding: ScrollableTextBinding
        get() = viewBinding as ScrollableTextBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): kmc? {
        val view = inflater.inflate(2131558594, container, false)
        // Id reported when a required child view is missing
        var missingId = 2131362046
        val answerLabel = lmc.a(view, 2131362046) as TextView?
        if (answerLabel != null) {
            // missingId advances before each lookup, so on failure it names the first absent view;
            // if only the second lookup fails, the message names 2131363157.
            missingId = 2131363157
            if (lmc.a(view, 2131363157) as TextView? != null) {
                missingId = 2131363335
                if (lmc.a(view, 2131363335) as TextView? != null) {
                    return ScrollableTextBinding(view as NestedScrollView, answerLabel)
                }
            }
        }
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // Null is returned whenever any of the three lookups fails.
        return null
    }

    override fun onBindView(view: View) {
        binding.ansTxtLbl.setOnClickListener(FragmentClickListener(this, 1))
    }
}
