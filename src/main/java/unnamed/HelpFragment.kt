/*
 * Renders the help screen. It builds its view binding by hand from fragment_help, failing fast on
 * any missing view. It then wires toolbar navigation and card clicks to the HelpPresenter. The
 * presenter calls back into the view methods to set the description, show a link, a thank-you
 * toast or the support dialog. Status text arrives in a keyed map and is drawn with clickable link
 * ranges. The setup and view methods all cast binding to HelpBinding, so they rely on it having
 * been inflated first.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.configurablefeatures.ScreenConfigPresenter
import ru.syredex.android.help.HelpAction
import ru.syredex.android.help.HelpPresenter
import ru.syredex.android.support.SupportDialogFragment

class HelpFragment : BaseMvpFragment<HelpBinding>(), HelpView, ScreenConfigView, HasRetainedInstance {

    /**
     * Every click handler below forwards to this presenter, which is obtained through
     * moxyPresenter from HelpPresenterFactory.
     */
    val presenter: HelpPresenter by moxyPresenter(factory = HelpPresenterFactory())
    /**
     * The factory result is cast to ScreenConfigPresenter; any other type throws
     * ClassCastException when the delegate first creates it.
     */
    private val screenConfigPresenter: ScreenConfigPresenter by moxyPresenter { ScreenConfigFactory().invoke() as ScreenConfigPresenter }

    // Inflates the help layout and fails on the first required view that is missing
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HelpBinding {
        val view = inflater.inflate(R.layout.fragment_help, container, false)
        // The layout root must itself be a LinearLayout, or this cast throws.
        val root = view as LinearLayout
        // The logo, scroll_view and site_link are only checked for presence and are not kept in
        // the binding.
        ViewBindings.findChildViewById<ImageView>(view, R.id.logo)
            ?: throw missingView(view, R.id.logo)
        val contentView = ViewBindings.findChildViewById<View>(view, R.id.content_container)
            ?: throw missingView(view, R.id.content_container)
        val contentRoot = contentView as LinearLayout
        // The description and link views are searched inside content_container, not the root, and
        // grouped into HelpContentBinding.
        val description = ViewBindings.findChildViewById<TextView>(contentView, R.id.description)
            ?: throw missingView(contentView, R.id.description)
        val link = ViewBindings.findChildViewById<TextView>(contentView, R.id.link)
            ?: throw missingView(contentView, R.id.link)
        val contentContainer = HelpContentBinding(contentRoot, description, link)
        val reportBugCard = ViewBindings.findChildViewById<LinearLayout>(view, R.id.report_bug_card)
            ?: throw missingView(view, R.id.report_bug_card)
        val helpBookCard = ViewBindings.findChildViewById<LinearLayout>(view, R.id.help_book_card)
            ?: throw missingView(view, R.id.help_book_card)
        val helpRemoveFinesCard = ViewBindings.findChildViewById<LinearLayout>(view, R.id.help_remove_fines_card)
            ?: throw missingView(view, R.id.help_remove_fines_card)
        val helpCard = ViewBindings.findChildViewById<LinearLayout>(view, R.id.help_card)
            ?: throw missingView(view, R.id.help_card)
        val supportProjectCard = ViewBindings.findChildViewById<LinearLayout>(view, R.id.support_project_card)
            ?: throw missingView(view, R.id.support_project_card)
        val feedbackCard = ViewBindings.findChildViewById<LinearLayout>(view, R.id.feedback_card)
            ?: throw missingView(view, R.id.feedback_card)
        ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll_view)
            ?: throw missingView(view, R.id.scroll_view)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw missingView(view, R.id.toolbar)
        val statusMessage = ViewBindings.findChildViewById<TextView>(view, R.id.status_message)
            ?: throw missingView(view, R.id.status_message)
        ViewBindings.findChildViewById<TextView>(view, R.id.site_link)
            ?: throw missingView(view, R.id.site_link)
        return HelpBinding(
            root,
            contentContainer,
            reportBugCard,
            helpBookCard,
            helpRemoveFinesCard,
            helpCard,
            supportProjectCard,
            feedbackCard,
            toolbar,
            statusMessage
        )
    }

    /**
     * The exception is built here and thrown by the caller; getResourceName gives the
     * package-qualified name of the missing id.
     */
    private fun missingView(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun setupToolbar() {
        (binding as HelpBinding).toolbar.apply {
            setTitle(R.string.help_toolbar_title)
            // Back navigation goes through the app-wide navigator from App.appComponent rather
            // than the fragment's own manager.
            setNavigationOnClickListener { App.appComponent.navigator().back() }
        }
    }

    override fun setupListeners() {
        (binding as HelpBinding).apply {
            reportBugCard.setOnClickListener { presenter.onReportClick() }
            // Three cards share onHelpCardClick and differ only in the HelpAction they pass, while
            // report, book and feedback have their own handlers.
            helpRemoveFinesCard.setOnClickListener { presenter.onHelpCardClick(HelpAction.REMOVE_FINES) }
            helpCard.setOnClickListener { presenter.onHelpCardClick(HelpAction.HELP) }
            helpBookCard.setOnClickListener { presenter.onHelpBookCardClick() }
            supportProjectCard.setOnClickListener { presenter.onHelpCardClick(HelpAction.SUPPORT_PROJECT) }
            feedbackCard.setOnClickListener { presenter.onFeedbackClick() }
        }
    }

    override fun setDescription(description: String) {
        (binding as HelpBinding).contentContainer.description.text = description
    }

    override fun showLink(link: String) {
        (binding as HelpBinding).contentContainer.link.apply {
            text = link
            // Each showLink call replaces the previous listener, and a tap always goes to
            // onLinkClick whatever the link text is.
            setOnClickListener { presenter.onLinkClick() }
        }
    }

    override fun showMessage() {
        // activity is null once the fragment is detached, and the toast is then skipped.
        activity?.let { Toast.makeText(it, R.string.text_thanks, Toast.LENGTH_SHORT).show() }
    }

    override fun showDialog() {
        // Shown through childFragmentManager with no tag, so this fragment owns the dialog.
        SupportDialogFragment().show(childFragmentManager, null)
    }

    override fun setTextFields(statuses: Map<String, PrefillValue>) {
        // Null when the key is absent; the null is passed on to setLinkedText unchanged.
        // The text of SCREEN_ID_OTHER_HELPS (ScreenConfigFactory), under its text id.
        val status = statuses["other_helps_text"]

        (binding as HelpBinding).statusMessage.setLinkedText(
            status,
            false,
            R.color.text_orange,
            R.color.text_orange
        ) {
            // Every link span in the status text triggers onInstructionClick; links and plain text
            // share text_orange, and bold is off.
            presenter.onInstructionClick()
        }
    }

    /**
     * The text with each of its links made clickable (all run onClick), in linkColor over
     * textColor; a null text clears the view.
     */
    private fun TextView.setLinkedText(info: TextInfo?, bold: Boolean, linkColor: Int, textColor: Int, onClick: () -> Unit) {
        // A null info only empties the text and leaves the colour and movement method as they
        // were.
        if (info == null) {
            text = null
            return
        }
        val spannable = SpannableString(info.text)
        // Span ends are exclusive, so a link with start 5 and end 12 covers characters 5 to 11.
        // SPAN_EXCLUSIVE_EXCLUSIVE stops a span from growing over text inserted at its edges.
        info.links.forEach { link ->
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick()

                override fun updateDrawState(ds: TextPaint) {
                    // The colour is resolved from the resource on each draw, and the underline is
                    // removed so links stand out by colour alone.
                    ds.color = ContextCompat.getColor(context, linkColor)
                    ds.isUnderlineText = false
                }
            }, link.startPosition, link.endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (bold) spannable.setSpan(StyleSpan(Typeface.BOLD), link.startPosition, link.endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setTextColor(ContextCompat.getColor(context, textColor))
        text = spannable
        // ClickableSpan taps only reach onClick with LinkMovementMethod set; without it the links
        // stay inert.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
