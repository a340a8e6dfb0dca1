/*
 * Shows an info screen about taxes: an HTML description and two tappable text links, all taken
 * from string resources. Two Moxy presenters back it. The taxes presenter's router handles both
 * back paths and the second link's result, and the support presenter handles the first link. All
 * view setup runs in onViewCreated after the superclass call.
 */
package unnamed

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.MvpView
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.support.SupportPresenter
import ru.syredex.android.taxes.about.AboutTaxesPresenter

class AboutTaxesFragment : BaseMvpFragment<AboutTaxesBinding>(), MvpView {

    private val presenter: AboutTaxesPresenter by moxyPresenter { App.appComponent.aboutTaxesPresenter() }

    private val supportPresenter: SupportPresenter by moxyPresenter { App.appComponent.supportPresenter() }

    /**
     * Hardware back and the toolbar arrow both go through the same router back call.
     */
    override fun onBackPressed(): Boolean {
        presenter.router.back()
        return true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = AboutTaxesBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val binding = binding

        binding.toolbarBinding.toolbar.apply {
            setNavigationOnClickListener {
                presenter.router.back()
            }
            setNavigationIcon(R.drawable.ic_back)
        }

        @Suppress("DEPRECATION")
        binding.description.text = Html.fromHtml(
            getString(R.string.about_taxes_description),
            Html.FROM_HTML_MODE_LEGACY
        )

        // The same argument string is formatted into the first link's message and also passed as
        // the span argument, so the two always match.
        with(getString(R.string.about_taxes_link1Args1)) {
            AppUtils.setClickableSpan(
                binding.link1,
                getString(R.string.about_taxes_link1, this),
                this,
                true
            ) { supportPresenter.onSupportClick() }

            AppUtils.setClickableSpan(
                binding.link2,
                getString(R.string.wtd_screen_help_how_to_add_car_msg),
                getString(R.string.wtd_screen_help_how_to_add_car_link),
                true
            ) { presenter.router.sendResult(ArticlesScreen.CAR_ARTICLE_NAME, ArticlesScreen.CAR_ARTICLE_VALUE) }
        }
    }

}
