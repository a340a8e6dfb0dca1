/*
 * Hosts a screen with a toolbar and a titled content block. inflateBinding binds the layout by
 * hand and throws for any missing required view. onViewCreated then sends toolbar navigation
 * clicks to the activity's back handling, sets the toolbar title from a string resource and sets
 * the content title's text size.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ru.syredex.android.R

class ToolbarScreenFragment : ViewBindingFragment<ToolbarScreenBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ToolbarScreenBinding {
        val view = inflater.inflate(2131558480, container, false)
        // id tracks the last ID looked up in the root, and contentId does the same inside the
        // content view, so every exception names the view that was actually missing.
        var id = 2131362084
        val contentView = ViewBindings.findChildViewById<View>(view, 2131362084)
        if (contentView != null) {
            // The content child must be a ConstraintLayout; any other type throws
            // ClassCastException here.
            val contentLayout = contentView as ConstraintLayout
            var contentId = 2131363113
            // These three TextViews must exist in the content view but are only checked and not
            // kept; only the fourth lookup becomes tvTitle.
            if (ViewBindings.findChildViewById<TextView>(contentView, 2131363113) == null) {
                throw NullPointerException(
                    "Missing required view with ID: " + contentView.resources.getResourceName(contentId)
                )
            }
            contentId = 2131363114
            if (ViewBindings.findChildViewById<TextView>(contentView, 2131363114) == null) {
                throw NullPointerException(
                    "Missing required view with ID: " + contentView.resources.getResourceName(contentId)
                )
            }
            contentId = 2131363115
            if (ViewBindings.findChildViewById<TextView>(contentView, 2131363115) == null) {
                throw NullPointerException(
                    "Missing required view with ID: " + contentView.resources.getResourceName(contentId)
                )
            }
            contentId = 2131363335
            val tvTitle = ViewBindings.findChildViewById<TextView>(contentView, 2131363335)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + contentView.resources.getResourceName(contentId)
                )
            val content = ToolbarScreenContentBinding(contentLayout, tvTitle)
            id = 2131363081
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, 2131363081)
            if (toolbar != null) {
                id = 2131363196
                // This TextView is required, but it is not stored in the binding.
                if (ViewBindings.findChildViewById<TextView>(view, 2131363196) != null) {
                    return ToolbarScreenBinding(view as ConstraintLayout, content, toolbar)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            // When the fragment is detached, activity is null and the click does nothing.
            setNavigationOnClickListener { activity?.onBackPressed() }
            setTitle(R.string.ebs_reports_history_screen_title)
        }
        binding.content.tvTitle.setTextSizeRes(R.dimen.text_header_h2)
    }
}
