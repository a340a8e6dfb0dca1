/*
 * Builds the RecyclerView rows of a transport's policy section in code. Each binder makes a row in
 * createView and writes an item's data into it in bind. Cards are a vertical LinearLayout holding
 * an image and two texts, which bind reaches by child index. Eight status binders share
 * PolicyStatusCardBinder and differ only in the lambda that picks an item's PolicyStatusItem.
 * Spacer, divider, policy and offer rows have their own binders.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import ru.syredex.android.policy.status.entity.PolicyStatusItem

/** Draws a SpaceVO as an empty row of its size (a dimen) in its color. */
class SpaceItemBinder : ItemBinderDelegate<SpaceVO> {
    override fun createView(parent: ViewGroup): View = View(parent.context)

    /**
     * Layout params are set in bind rather than in createView, because the height comes from each
     * item. item.size and item.color are resource ids, resolved here to pixels and to a color.
     */
    override fun bind(view: View, item: SpaceVO) {
        view.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            view.resources.getDimensionPixelSize(item.size),
        )
        view.setBackgroundColor(ContextCompat.getColor(view.context, item.color))
    }
}

/**
 * Draws a policy status card (PolicyStatusViewHolder2's content: icon from the status image, title,
 * subtitle). A tap on the row reaches the presenter through the list's onItemClick.
 */
abstract class PolicyStatusCardBinder<T>(private val status: (T) -> PolicyStatusItem) : ItemBinderDelegate<T> {
    /**
     * The child order image, title, subtitle is fixed here, and bind reads it by index 0, 1 and 2,
     * so the two must change together.
     */
    override fun createView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_item_small)
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
        setPadding(padding, padding, padding, padding)
        addView(ImageView(context).apply { adjustViewBounds = true })
        addView(TextView(context))
        addView(TextView(context))
    }

    override fun bind(view: View, item: T) {
        val card = view as LinearLayout
        // The subclass's lambda chooses which PolicyStatusItem the item holds. Image, title and
        // subtitle are then written to all three children on each bind, so no text from an earlier
        // item stays.
        val status = status(item)
        (card.getChildAt(0) as ImageView).load(status.image)
        (card.getChildAt(1) as TextView).text = status.title
        (card.getChildAt(2) as TextView).text = status.subtitle
    }
}

class BuyPolicyItemBinder(host: ProfileTransportFragment) : PolicyStatusCardBinder<BuyPolicyVO>({ it.status })

class PolicyCalculationsItemBinder(host: ProfileTransportFragment) :
    PolicyStatusCardBinder<PolicyCalculationsOffersVO>({ it.status })

class PolicyOfferUnpaidBinder(host: ProfileTransportFragment) : PolicyStatusCardBinder<PolicyOfferUnpaidVO>({ it.status })

/**
 * The only subclass whose lambda reads policyStatusItem instead of status.
 */
class PolicyStatusBinder(host: ProfileTransportFragment) : PolicyStatusCardBinder<PolicyStatusVo>({ it.policyStatusItem })

class PolicyDocumentBinder(host: ProfileTransportFragment) : PolicyStatusCardBinder<PolicyDocumentVO>({ it.status })

class PolicyProlongationBinder(host: ProfileTransportFragment) : PolicyStatusCardBinder<PolicyProlongationVO>({ it.status })

class OfferPaidItemBinder(host: ProfileTransportFragment) : PolicyStatusCardBinder<OfferPaidVO>({ it.status })

class PolicyReceivedBinder(host: ProfileTransportFragment) : PolicyStatusCardBinder<PolicyReceivedVO>({ it.status })

/**
 * Draws a policy of the transport (PolicyDocumentItem): its company, series and number; an ended
 * policy is dimmed.
 */
class PolicyDocumentItemBinder(host: ProfileTransportFragment) : ItemBinderDelegate<PolicyDocumentItem> {
    // Same three-child layout as PolicyStatusCardBinder.createView. Here bind fills it with the
    // logo, the company name, and the series with the number.
    override fun createView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_item_small)
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
        setPadding(padding, padding, padding, padding)
        addView(ImageView(context).apply { adjustViewBounds = true })
        addView(TextView(context))
        addView(TextView(context))
    }

    override fun bind(view: View, item: PolicyDocumentItem) {
        val card = view as LinearLayout
        // Alpha is set both ways on each bind, so a view bound again after an ended policy returns
        // to full opacity. An active policy gives 1, an ended one 0.5.
        card.alpha = if (item.isActive) 1f else 0.5f
        (card.getChildAt(0) as ImageView).load(item.policy.companyLogoUrl)
        (card.getChildAt(1) as TextView).text = item.policy.companyName
        (card.getChildAt(2) as TextView).text = "${item.policy.series} ${item.policy.number}"
    }
}

/** Draws the Divider closing the policy list as a thin line. */
class DividerItemBinder : ItemBinderDelegate<Divider> {
    override fun createView(parent: ViewGroup): View = View(parent.context)

    override fun bind(view: View, item: Divider) {
        // A full-width line one pixel high, in the color R.color.divider_lines.
        view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 1)
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.divider_lines))
    }
}

/**
 * Draws a policy offer (PolicyOfferVo): its title image, subtitle and button caption on its
 * background color. A tap on the row reaches the presenter through the list's onItemClick.
 */
class PolicyOfferItemBinder(host: ProfileTransportFragment) : ItemBinderDelegate<PolicyOfferVo> {
    override fun createView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_item_small)
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
        setPadding(padding, padding, padding, padding)
        addView(ImageView(context).apply { adjustViewBounds = true })
        addView(TextView(context))
        addView(TextView(context))
    }

    override fun bind(view: View, item: PolicyOfferVo) {
        val card = view as LinearLayout
        val offer = item.policyOffer
        // A missing or unparsable color leaves the card without a background color.
        val color = offer.backgroundColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }
        // Clearing the background matters when the same view is bound again: otherwise an offer
        // without a usable color would keep the previous offer's color. Example: "#FF0000" parses
        // and is applied, "red" also parses as a named color, and "xyz" throws, is caught, and
        // clears the background. A null subtitle or caption below sets the text to null, which
        // shows nothing.
        if (color != null) card.setBackgroundColor(color) else card.background = null
        (card.getChildAt(0) as ImageView).load(offer.titleImage)
        (card.getChildAt(1) as TextView).text = offer.subtitle?.text
        (card.getChildAt(2) as TextView).text = offer.button?.caption?.text
    }
}
