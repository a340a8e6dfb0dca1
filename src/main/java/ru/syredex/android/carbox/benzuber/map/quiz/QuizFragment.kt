/*
 * Shows the quiz screen as a Moxy view: it builds the filter list and the offer text, forwards
 * clicks, back presses and toolbar navigation to the presenter, and applies the presenter's
 * callbacks for items, submit state, progress, documents and navigation. setupViews must run
 * before showItems, because the list adapter it installs is read back from the RecyclerView.
 */
package ru.syredex.android.carbox.benzuber.map.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import hg.GasStationsScreenFiltersAdapter
import lg.QuizView
import moxy.ktx.moxyPresenter
import unnamed.BaseMvpFragment
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.document.DocumentActivity
import ru.syredex.android.document.DocumentPresenter
import sj.OfferSpan
import unnamed.handlePayload
import sj.setTextWithSpans
import xj.QuizBinding

internal class QuizFragment : BaseMvpFragment<QuizBinding>(), QuizView {
	/**
	 * The presenter comes from the app component and is held by Moxy, so its state outlives view
	 * recreation.
	 */
	private val presenter by moxyPresenter { App.AppComponent.component().quizPresenter() }

	override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
		QuizBinding.inflate(inflater, container, false)

	override fun setupViews() {
		setupList()
		with(binding) {
			btnSubmit.setOnClickListener { presenter.applyFilters() }
			btnSkip.setOnClickListener { presenter.onSkipClick() }
			toolbar.setNavigationOnClickListener { presenter.close() }
		}
		setupOffer()
	}

	override fun handlePayload(payloadBundle: Bundle) = requireContext().handlePayload(payloadBundle)

	/**
	 * Returning true marks the press as handled, and the presenter decides whether to close or go
	 * back.
	 */
	override fun onBackPressed(): Boolean {
		presenter.onBackPressed()
		return true
	}

	override fun showItems(items: List<Any>) {
		filtersAdapter.submitList(items)
	}

	override fun setSubmitEnabled(enabled: Boolean) {
		binding.btnSubmit.isEnabled = enabled
	}

	override fun showProgress() {
		binding.progressBar.visibility = View.VISIBLE
	}

	override fun hideProgress() {
		binding.progressBar.visibility = View.GONE
	}

	override fun openDocument(title: String, type: DocumentPresenter.Type) {
		// Does nothing if the fragment is no longer attached to a context.
		context?.let { startActivity(DocumentActivity.createIntent(it, title, type)) }
	}

	override fun closeScreen() {
		requireActivity().finish()
	}

	override fun navigateUp() {
		findNavController().T()
	}

	private fun setupList() {
		with(binding.rvItems) {
			layoutManager = LinearLayoutManager(context)
			// Each row click passes the item and its action to the presenter unchanged.
			adapter = GasStationsScreenFiltersAdapter { item, action ->
				presenter.onItemClick(item, action)
			}
		}
	}

	private fun setupOffer() {
		val textView = binding.tvOffer
		val text = getString(R.string.benzuber_quiz_offer)
		val offerLicense = getString(R.string.benzuber_quiz_offer_license_agreement_span)
		val offerPersonal = getString(R.string.benzuber_quiz_offer_personal_data_agreement_span)
		val offerPolicy = getString(R.string.benzuber_quiz_offer_personal_data_policy_span)
		// Each phrase becomes a clickable span that calls a presenter method, and the phrases come
		// from string resources.
		val spans = arrayOf(
			createOfferSpan(offerLicense) { presenter.showUserAgreement() },
			createOfferSpan(offerPersonal) { presenter.showLicenseAgreement() },
			createOfferSpan(offerPolicy) { presenter.showPersonalDataPolicy() }
		)
		textView.setTextWithSpans(text, *spans)
	}

	private fun createOfferSpan(text: String, onClick: () -> Unit) = OfferSpan(
		text, onClick, true, R.color.base_black, R.color.base_light_gray
	)

	/**
	 * Casts the RecyclerView's adapter, which throws if setupList has not installed it yet.
	 */
	private val filtersAdapter: GasStationsScreenFiltersAdapter
		get() = binding.rvItems.adapter as GasStationsScreenFiltersAdapter
}
