/*
 * Shows a full-screen onboarding dialog with two choices whose clicks go to
 * TaxesOnboardingPresenter, which logs them and calls back onInnSearchRequested or
 * onUinAddRequested on this view. The INN choice only closes the dialog, while the payment-order
 * choice first opens AddTaxDocsActivity for the UIN document type.
 */
package ru.syredex.android.taxes.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.MvpFullScreenDialogFragment
import ru.syredex.android.taxes.add.combo.AddTaxDocsActivity
import unnamed.DocumentType

class TaxesOnboardingFragment : MvpFullScreenDialogFragment(), TaxesOnboardingView {
    /**
     * Kept under its class name plus ".presenter"; the app component builds a new one only when
     * Moxy has none stored under that tag.
     */
    private val presenter: TaxesOnboardingPresenter by MoxyKtxDelegate(
        mvpDelegate,
        TaxesOnboardingPresenter::class.java.name + ".presenter"
    ) {
        App.appComponent.taxesOnboardingPresenter()
    }

    override fun onInnSearchRequested() {
        dismiss()
    }

    override fun onUinAddRequested() {
        // If the fragment has no context, no activity starts, but the dialog is still dismissed.
        context?.let { startActivity(AddTaxDocsActivity.createIntent(it, type = DocumentType.UIN)) }
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_taxes_onboarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.llFindByInn)?.setOnClickListener { presenter.onFindByInnClick() }
        view.findViewById<View>(R.id.llPayByOrder)?.setOnClickListener { presenter.onPayByOrderClick() }
    }
}
