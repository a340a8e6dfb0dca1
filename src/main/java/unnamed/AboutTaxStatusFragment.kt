/*
 * Shows a taxpayer's status in a dialog. A Moxy presenter calls the view methods below to fill in
 * the name, number, progress bar, infraction list, status message, description and update date,
 * and to make hidden blocks visible. createBinding must find every required child of the layout,
 * or it fails at once. onViewCreated then sets up the toolbar and the infraction list. That
 * adapter has to be in place before showTaxPayer runs, or the items are dropped. Clicks go back to
 * the presenter, and closing sends an empty result before dismissing.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.ui.adapter.SnappyLinearLayoutManager
import ru.syredex.android.support.SupportPresenter
import ru.syredex.android.taxes.details.status.AboutTaxStatusPresenter

class AboutTaxStatusFragment : DialogFragment2<AboutTaxStatusBinding>(), AboutTaxStatusView {

    /**
     * Created lazily by Moxy from the TaxPayerInfoVO that getVoName returns; every click handler
     * in this fragment reports to this presenter.
     */
    private val presenter by moxyPresenter {
        AboutTaxStatusPresenter(getVoName<TaxPayerInfoVO>())
    }

    private val supportPresenter by moxyPresenter { SupportPresenter() }

    companion object

    /**
     * Inflates the layout without attaching it to parent, then looks up each required child by id.
     * Any missing child throws a NullPointerException that names the resource, so a broken layout
     * fails here rather than on first use.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): AboutTaxStatusBinding {
        val view = inflater.inflate(2131558497, parent, false)
        val supportButton = ViewBindings.findChildViewById<AppCompatButton>(view, 2131362026)
            ?: throw missingView(view, 2131362026)
        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362085)
            ?: throw missingView(view, 2131362085)
        // These ids are only checked for presence; their views are not kept in the binding.
        ViewBindings.findChildViewById<ImageView>(view, 2131362440) ?: throw missingView(view, 2131362440)
        ViewBindings.findChildViewById<ImageView>(view, 2131362441) ?: throw missingView(view, 2131362441)
        ViewBindings.findChildViewById<ImageView>(view, 2131362442) ?: throw missingView(view, 2131362442)
        val progressLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362634)
            ?: throw missingView(view, 2131362634)
        ViewBindings.findChildViewById<NestedScrollView>(view, 2131362780) ?: throw missingView(view, 2131362780)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131362821)
            ?: throw missingView(view, 2131362821)
        val infoLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362869)
            ?: throw missingView(view, 2131362869)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362889)
            ?: throw missingView(view, 2131362889)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, 2131363081)
            ?: throw missingView(view, 2131363081)
        // The same toolbar view serves as both the root and the toolbar of the nested binding.
        val toolbarLayout = ToolbarBinding(toolbar, toolbar)
        val dateText = ViewBindings.findChildViewById<TextView>(view, 2131363153)
            ?: throw missingView(view, 2131363153)
        val descriptionText = ViewBindings.findChildViewById<TextView>(view, 2131363181)
            ?: throw missingView(view, 2131363181)
        val segmentTitleText = ViewBindings.findChildViewById<TextView>(view, 2131363184)
            ?: throw missingView(view, 2131363184)
        ViewBindings.findChildViewById<TextView>(view, 2131363185) ?: throw missingView(view, 2131363185)
        ViewBindings.findChildViewById<TextView>(view, 2131363186) ?: throw missingView(view, 2131363186)
        val subtitleText = ViewBindings.findChildViewById<TextView>(view, 2131363194)
            ?: throw missingView(view, 2131363194)
        val titleText = ViewBindings.findChildViewById<TextView>(view, 2131363239)
            ?: throw missingView(view, 2131363239)
        val messageText = ViewBindings.findChildViewById<TextView>(view, 2131363335)
            ?: throw missingView(view, 2131363335)
        // The root is cast to ConstraintLayout, so a layout with any other root type throws
        // ClassCastException here.
        return AboutTaxStatusBinding(
            view as ConstraintLayout,
            supportButton,
            contentLayout,
            progressLayout,
            progressBar,
            infoLayout,
            recyclerView,
            toolbarLayout,
            dateText,
            descriptionText,
            segmentTitleText,
            subtitleText,
            titleText,
            messageText
        )
    }

    /**
     * Resolves the id to its full resource name so the error shows which view is missing.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarLayout.toolbar.apply {
            setTitle(R.string.fragment_tax_about_status_title)
            setNavigationOnClickListener { presenter.onCloseButtonClicked() }
            setNavigationIcon(R.drawable.ic_close)
        }

        binding.segmentTitleText.setText(R.string.fragment_tax_about_status_segment_infraction_title)

        // A scroll duration of 1500 and a DecelerateInterpolator with factor 2.5 make programmatic
        // scrolls slow down sharply at the end.
        val layoutManager = SnappyLinearLayoutManager(view.context, RecyclerView.VERTICAL).apply {
            setScrollDuration(1500)
            setScrollInterpolator(DecelerateInterpolator(2.5f))
        }

        binding.recyclerView.apply {
            setLayoutManager(layoutManager)
            // Toggle clicks go straight to the presenter, and offset 2 is handed to the adapter as
            // is. InfractionItem rows are drawn by InfractionDelegate.
            adapter = InfractionAdapter(
                clickListener = presenter::onInfractionToggleClicked,
                offset = 2
            ).apply {
                delegatesManager.addDelegate(InfractionItem::class to InfractionDelegate)
            }
        }
    }

    override fun showTaxPayer(
        fio: String,
        inn: String,
        progress: Int,
        infractions: List<InfractionItem>
    ) {
        // If the adapter is not an InfractionAdapter, for example because none has been set yet,
        // the as? cast leaves the list untouched.
        with(binding) {
            titleText.text = fio
            subtitleText.text = inn
            // ProgressBar clamps the value to its range, so out-of-range input shows as empty or
            // full.
            progressBar.progress = progress

            // These blocks are only ever made visible; nothing in this fragment hides them again.
            contentLayout.isVisible = true
            progressLayout.isVisible = true

            (recyclerView.adapter as? InfractionAdapter)?.setItems(infractions)
        }
    }

    override fun setStatusMessage(messageRes: Int) {
        binding.messageText.setText(messageRes)
    }

    /**
     * Formats the infraction text with the contacts string as its argument, then makes that same
     * substring an underlined link that reports to the presenter. For example, "Call %s" with
     * contacts "support" gives "Call support", with "support" clickable. This shares
     * descriptionText with setDescription, so whichever runs last wins.
     */
    override fun showContactsText(infractionRes: Int, contactsRes: Int) {
        val contacts = getString(contactsRes)
        val message = getString(infractionRes, contacts)

        binding.descriptionText.setTextWithLink(
            text = message,
            highlightedText = contacts,
            highlightUnderlined = true,
            listener = presenter::onInfractionContactsClicked
        )
    }

    override fun showSupportButton() {
        binding.supportButton.apply {
            isVisible = true
            // setOnClickListener replaces any earlier listener, so repeated calls do not stack
            // handlers.
            setOnClickListener { presenter.onConstantSupportButtonClicked() }
        }
    }

    override fun setDescription(segmentRes: Int) {
        binding.descriptionText.setText(segmentRes)
    }

    override fun showInfoBlock() {
        binding.infoLayout.isVisible = true
    }

    override fun showUpdateDate(info: String) {
        binding.dateText.apply {
            // The output pattern comes from a string resource filled with a date part and a time
            // part; DateFormats.format then reformats info with it.
            text = DateFormats.format(
                info,
                resources.getString(2131951830, "dd MMMM yyyy", "HH:mm")
            )
            isVisible = true
        }
    }

    override fun closeWithResult() {
        // The result is sent before the dialog closes. The bundle carries no values, so only its
        // arrival matters.
        sendResult(Bundle.EMPTY)
        dismiss()
    }

    override fun showCorrectionDate() {
        // Does nothing when the fragment is not attached to a context.
        context?.let { it.showToastMessage(it.getString(R.string.fragment_tax_about_status_correction_date)) }
    }
}
