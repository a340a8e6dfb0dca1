/*
 * Base bottom sheet with a title, a message, negative and positive buttons and a close icon that
 * dismisses it. Subclasses supply the texts as string resource ids, which are bound in
 * onViewCreated. applyColors restyles only the positive button and, like every use of binding,
 * works only while the view exists.
 */
package ru.syredex.android.common.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.MvpBottomSheetDialogFragment
import unnamed.AppUtils
import ru.syredex.android.databinding.DialogTwoBtnBottomSheetBinding

abstract class TwoBtnBottomSheetDialogFragment : MvpBottomSheetDialogFragment() {

    protected abstract val titleText: Int
    protected abstract val messageText: Int
    protected abstract val negativeButtonText: Int
    protected abstract val positiveButtonText: Int

    private var _binding: DialogTwoBtnBottomSheetBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    protected val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogTwoBtnBottomSheetBinding.inflate(inflater, container, false)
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
        binding.btnNegative.setText(negativeButtonText)
        binding.btnPositive.setText(positiveButtonText)
    }
	
	/**
	 * Uses binding and requireContext, so call it only while the view exists, for example from
	 * onViewCreated after super has run.
	 */
	protected fun applyColors(btnColor: Int, txtColor: Int) {
		binding.btnPositive.also {
			AppUtils.setBackgroundTint(it, btnColor)
			it.setTextColor(AppUtils.getColorCompat(requireContext(), txtColor))
		}
	}
}
