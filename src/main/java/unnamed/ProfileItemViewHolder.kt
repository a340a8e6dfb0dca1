/*
 * Shows a ProfileItemModel in an inflated profile item layout. The image goes through
 * ImageSource.binder, title and subtitle are set as text, and an optional width overrides the
 * container's layout width. bind assumes the item is a ProfileItemModel and that the binding came
 * from createBinding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

class ProfileItemViewHolder(parent: ViewGroup) : BaseViewHolder(parent) {

    override fun bind(item: Any) {
        item as ProfileItemModel
        val binding = binding as ProfileItemBinding

        ImageSource.binder.bind(item.image, binding.image)

        binding.title.setText(item.title)
        binding.subtitle.setText(item.subtitle)

        // A null width keeps the layout's own width. Otherwise the value is converted with toInt,
        // and the params are assigned back so the view lays out again.
        if (item.width != null)
            with(binding.container) {
                (layoutParams as RecyclerView.LayoutParams).let {
                    it.width = item.width.toInt()
                    layoutParams = it
                }
            }
    }

    override fun createBinding(parent: ViewGroup): ProfileItemBinding {
        val view = LayoutInflater.from(context).inflate(R.layout.temp_profile_item, parent, false)
        val container = view as ConstraintLayout
        // id holds the ID being looked up at each step, so the exception names the first missing
        // view in the order image, subtitle, title.
        var id = R.id.image
        val image = ViewBindings.findChildViewById<ImageView>(view, id)
        if (image != null) {
            id = R.id.subtitle
            val subtitle = ViewBindings.findChildViewById<TextView>(view, id)
            if (subtitle != null) {
                id = R.id.title
                val title = ViewBindings.findChildViewById<TextView>(view, id)
                if (title != null) {
                    return ProfileItemBinding(container, container, image, subtitle, title)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
