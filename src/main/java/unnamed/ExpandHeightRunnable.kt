/*
 * Sets the fragment's root height to the given view's measured height plus an extra dimension
 * resource. measuredHeight holds a real value only after a layout pass, so this must run after the
 * view is measured.
 */
package unnamed

import android.view.View

class ExpandHeightRunnable(

		private val fragment: AddTaxDocsFragment,
		private val view: View

) : Runnable {

	override fun run() {
		val root = (fragment.binding as AddTaxDocsBinding).root
		val layoutParams = root.layoutParams
		if (layoutParams != null) {
			val measuredHeight = view.measuredHeight
			layoutParams.height =
					view.resources.getDimensionPixelSize(AddTaxDocsFragment.extraHeightRes) + measuredHeight
			// Assigning the params back is what makes the new height take effect.
			root.layoutParams = layoutParams
		} else {
			// A root that has no layout params is an error.
			throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
		}
	}

}
