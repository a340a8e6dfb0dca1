/*
 * Binds a DeleteFinesItem into a TaxItemBinding row: texts, icon visibility, a state-dependent
 * details line, an optional colored badge and a click listener.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.syredex.android.R

class FineItemViewHolder2(parent: ViewGroup) : BaseViewHolder<DeleteFinesItem>(parent) {
    override fun createBinding(group: ViewGroup): RootHolder {
        return TaxItemBinding.inflate(LayoutInflater.from(context), group)
    }

    override fun bind(model: DeleteFinesItem) {
        // createBinding returns the binding typed as RootHolder, so this cast recovers the
        // concrete type.
        val binding = binding as TaxItemBinding
        val statusTextView = binding.statusText
        val detailsTextView = binding.detailsText
        val badgeTextView = binding.badgeText
        statusTextView.text = model.statusLabel
        binding.valueText.text = model.dateMillis.formatRubles(context)
        binding.rightIcon.visibility = if (model.showRightIcon) View.VISIBLE else View.GONE
        binding.leftIcon.visibility = if (model.showLeftIcon) View.VISIBLE else View.GONE
        binding.amountText.text = model.amountLabel
        binding.dateLabelText.text = model.dateLabel
        // Only the exact state "in_progress" shows the fixed payment string in the paid-badge
        // green. Any other value shows detailsLabel in the secondary color.
        if (model.state == "in_progress") {
            detailsTextView.setText(R.string.tax_available_payment)
            detailsTextView.setTextColor(context.getColor(R.color.colorGreenForPaidBadge))
        } else {
            detailsTextView.text = model.detailsLabel
            detailsTextView.setTextColor(context.getColor(R.color.secondaryText))
        }
        // Badge colors go through Color.parseColor, which throws on an unparseable string. Without
        // a badge the view is hidden so a recycled row keeps no stale badge.
        model.badge?.let { badge ->
            badgeTextView.visibility = View.VISIBLE
            badgeTextView.text = badge.text
            badgeTextView.setBackgroundTintColor(Color.parseColor(badge.backgroundColor))
            badgeTextView.setTextColor(Color.parseColor(badge.textColor))
        } ?: run {
            badgeTextView.visibility = View.GONE
        }
        // A new listener is set on each bind, so it refers to the current model.
        rootView().setOnClickListener(FineItemClickListener(this, model))
    }
}
