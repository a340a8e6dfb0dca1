/*
 * Base fragment for Moxy screens: each instance gets an id that survives state restore, a
 * main-thread handler cleared on stop, and a back-press hook. Subclasses set up views in
 * setupViews and then onViewsReady, which onViewCreated calls in that order; onAttach is final, so
 * every subclass gets the back handling.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import java.util.UUID
import moxy.MvpAppCompatFragment
import ru.syredex.android.registration.welcome.WelcomeFragment

public abstract class BaseFragment : MvpAppCompatFragment {
	var uniqueId: String? = null
		private set
	protected val mainHandler: Handler = Handler(Looper.getMainLooper())

	public constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

	protected constructor() : super()

	final override fun onAttach(context: Context) {
		super.onAttach(context)

		requireActivity().onBackPressedDispatcher.addCallback(
			this,
			object : OnBackPressedCallback(true) {
				override fun handleOnBackPressed() {
					// Checked on each press: on the welcome screen the callback stays enabled and
					// consumes the press; elsewhere it disables itself so the onBackPressed call
					// below passes to other handlers instead of reaching this one again.
					isEnabled = isWelcomeScreen()

					if (!isEnabled) {
						requireActivity().onBackPressed()
					}
				}
			}
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// On restore the saved id is reused, so it stays the same across recreation.
		uniqueId = if (savedInstanceState != null) {
			savedInstanceState.getString(UNIQUE_ID)
		} else {
			UUID.randomUUID().toString()
		}
	}

	public override fun onResume() {
		toString()

		super.onResume()
	}

	protected open fun isWelcomeScreen(): Boolean = this is WelcomeFragment

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		setupViews(view)
		onViewsReady()
	}

	public override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putString(UNIQUE_ID, uniqueId)
	}

	override fun onStop() {
		super.onStop()
		// A null token removes every pending callback and message, so nothing posted runs after
		// stop.
		mainHandler.removeCallbacksAndMessages(null)
	}

	/**
	 * Called in [onViewCreated].
	 * Override this method to setup views instead of [onViewCreated].
	 *
	 * @param view A created and [onViewCreated] view
	 */
	protected open fun setupViews(view: View) {}

	/**
	 * Called in [onViewCreated] after [setupViews].
	 * Override this method for work with ready views instead of [onViewCreated].
	 */
	protected open fun onViewsReady() {}

	companion object {
		private const val UNIQUE_ID = "UNIQUE_ID"
	}
}
