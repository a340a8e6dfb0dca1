/*
 * Lets the user pick a bank for an Sbp payment, then hands off to the payment screen and the
 * bank's app. A Moxy presenter, built lazily from the fragment arguments, fills the list through
 * showBanks, gets item clicks through the adapter, and drives the view with showBankApp,
 * openPayment and close. openPayment goes to the payment screen in Sbp mode. When a deep link is
 * present, it also launches the bank app, and if no activity handles that, it opens the link as a
 * URL instead. The adapter is lateinit, so it must be created in initViews before showBanks runs.
 */
package ru.syredex.android.prepay.paymethod

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import lj.BaseBottomSheetDialog
import moxy.ktx.moxyPresenter
import rn.SelectSbpBankView
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.network.response.Bank
import ru.syredex.android.common.utils.openUrl
import ru.syredex.android.payment.PaymentFragment
import ru.syredex.android.prepay.entity.SbpPaymentData
import sj.ImageSizeTransformation
import sn.SbpBankAdapter
import xj.SelectSbpBankBinding

class SelectSbpBankDialog : BaseBottomSheetDialog<SelectSbpBankBinding>(), SelectSbpBankView {

    // Methods
    // ------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppBottomSheetTransparentDialogTheme)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): SelectSbpBankBinding {
        return SelectSbpBankBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        initAdapter()
        binding.closeBtn.setOnClickListener(::onCloseClick)
    }

    private fun initAdapter() {
        // Item clicks go straight to the presenter. If showBanks runs before this line, the
        // lateinit adapter throws UninitializedPropertyAccessException.
        adapter = SbpBankAdapter(presenter::onItemClick)
        binding.banksRv.adapter = adapter
    }

    override fun showBanks(banks: List<Bank>) {
        adapter.setItems(banks)
    }

    override fun showBankApp(bank: Bank) {
        val packageName = bank.packageName
        // A bank without a package name leaves the list showing and the details panel hidden.
        if (packageName != null) {
            showBankInfo(packageName, bank.logoUrl)
        }
    }

    override fun openPayment(paymentData: SbpPaymentData, bank: Bank) {
        findNavController().navigate(
            R.id.action_selectBankDialog_to_paymentFragment,
            PaymentFragment.createArguments(
                paymentData = paymentData.payment,
                uinInfoNumberData = paymentData.uinInfo,
                paymentType = PaymentFragment.PaymentType.PAYMENT_TYPE_SBP,
                cardIcon = paymentData.cardIcon,
                cardNumber = paymentData.cardNumber,
            )
        )
        // Navigation comes first. With no deep link only the payment screen opens; with one, the
        // bank app is launched on top of it.
        paymentData.deepLink?.let { deepLink ->
            openBankApp(deepLink, bank.packageName.orEmpty(), bank.scheme)
        }
    }

    override fun close() {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun showBankInfo(packageName: String, logoUrl: String) {
        context?.let { context ->
            val pm = context.packageManager
            // The list is hidden and the details panel shown. If the context is already gone, this
            // whole block is skipped.
            binding.content.visibility = View.GONE
            binding.bankDetailsV.root.isVisible = true
            binding.bankDetailsV.nameTv.text = try {
                // If the package is not installed, NameNotFoundException is thrown and the name
                // field shows the package name itself.
                pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0))
            } catch (e: PackageManager.NameNotFoundException) {
                packageName
            }
        }

        // An empty logo URL skips loading, so the logo view keeps whatever it showed before.
        if (logoUrl.isNotEmpty()) {
            App.appComponent().imageLoader().load(logoUrl)
                .transform(ImageSizeTransformation(resources.getDimensionPixelSize(R.dimen.size_l), 0))
                .into(binding.bankDetailsV.logoImg)
        }
    }

    private fun openBankApp(url: String, packageName: String, scheme: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // Only the scheme is replaced: a URL with scheme a and a bank scheme b keeps its host,
            // path and query but becomes scheme b.
            data = Uri.parse(url).buildUpon().scheme(scheme).build()
            // The package restricts the intent to that bank's app, so another app cannot take the
            // link.
            setPackage(packageName)
        }
        try {
            startActivity(intent)
        } catch (exc: ActivityNotFoundException) {
            // The fallback opens the original URL, with its scheme unchanged, through openUrl.
            requireContext().openUrl(url)
        }
    }

    // Presenter
    // ------------------------------------------------------------------------------------------

    private val presenter by moxyPresenter {
        App.appComponent().selectSbpBankPresenter().apply {
            // When no arguments are set, an empty Bundle is passed so the presenter never gets
            // null.
            setArguments(arguments ?: Bundle.EMPTY)
        }
    }

    // Object
    // ------------------------------------------------------------------------------------------

    private lateinit var adapter: SbpBankAdapter

    // Arguments
    // ------------------------------------------------------------------------------------------

    companion object SelectSbpBankArgs {
        fun createArgs(
            paymentData: SbpPaymentData,
            isSaveSbpBank: Boolean,
            selectedBank: Bank? = null
        ): Bundle {
            // The payment data goes under "banks", and a null selectedBank is stored as a null
            // value.
            return bundleOf(
                "banks" to paymentData,
                "is_save_sbp_bank" to isSaveSbpBank,
                "selected_bank" to selectedBank
            )
        }
    }

}
