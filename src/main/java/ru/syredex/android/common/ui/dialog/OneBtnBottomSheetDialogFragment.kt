/*
 * Base bottom sheet with a title, a message, one action button and a close icon. Subclasses supply
 * the texts as string resource ids, which are bound in onViewCreated. The view binding exists only
 * between onCreateView and onDestroyView, and reading binding outside that window throws.
 */
package ru.syredex.android.common.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.MvpBottomSheetDialogFragment
import ru.syredex.android.databinding.AutoPaymentAdapter

abstract class OneBtnBottomSheetDialogFragment : MvpBottomSheetDialogFragment() {

    /**
     * Each of these is passed to setText(Int), so each must be a string resource id.
     */
    protected abstract val titleText: Int
    protected abstract val messageText: Int
    protected abstract val buttonText: Int

    private var _binding: AutoPaymentAdapter? = null
    protected val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AutoPaymentAdapter.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		bindTexts()
		binding.ivClose.setOnClickListener {
			dismiss()
		}
	}

    private fun bindTexts() {
		binding.tvTitle.setText(titleText)
		binding.tvMessage.setText(messageText)
		binding.btnAction.setText(buttonText)
    }
}
