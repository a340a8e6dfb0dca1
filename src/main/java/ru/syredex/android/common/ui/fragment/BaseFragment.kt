/*
 * Base fragment that splits view setup into onInitView and then onAfterViewCreated, and lets
 * subclasses intercept system back presses. On attach it registers a back callback tied to the
 * fragment's lifecycle, so the callback is active only while the fragment is started.
 */
package ru.syredex.android.common.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import moxy.MvpAppCompatFragment

abstract class BaseFragment : MvpAppCompatFragment {

	constructor() : super()

	@Suppress("unused")
	constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

	@CallSuper
	override fun onAttach(context: Context) {
		super.onAttach(context)
		requireActivity().onBackPressedDispatcher
			.addCallback(this, object : OnBackPressedCallback(true) {
				
				override fun handleOnBackPressed() {
					// When shouldConsumeBack returns false, the callback is disabled before the
					// press is re-dispatched, so the dispatcher skips it and runs the next handler
					// or the default. It is then re-enabled for the next press.
					isEnabled = shouldConsumeBack()
					if (!isEnabled) {
						// default backward action
						requireActivity().onBackPressed()
						isEnabled = true
					}
				}
			})
	}

	@CallSuper
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		onInitView(view)
		onAfterViewCreated()
	}

	open fun onInitView(view: View) = Unit

	/**
	 * Called from `onViewCreated` after `onInitView`.
	 */
	open fun onAfterViewCreated() = Unit

	open fun shouldConsumeBack(): Boolean = false

}
