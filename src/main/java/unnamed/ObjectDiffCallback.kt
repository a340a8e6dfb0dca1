package unnamed

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Items match when they have the same class; contents match when they are equal.
 */
object ObjectDiffCallback : DiffUtil.ItemCallback<Any>() {

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Any two objects compare by equals here.
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Any two instances of one class match here, whatever their contents.
        return oldItem.javaClass == newItem.javaClass
    }
}
