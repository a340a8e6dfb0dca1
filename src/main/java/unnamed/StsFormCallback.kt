/*
 * Acts as a one-argument callback whose behaviour is chosen by type. Type 0 treats target as an
 * AddStsPresenter and, on a Result2, enables submission and then navigates on. Any other type
 * treats target as an OutlineTextFieldRenderer and applies an OutlineTextFieldVO to its binding:
 * text, hint placement, error colours and, on error, a shake. The renderer's lastText carries
 * state between calls.
 */
package unnamed

import android.animation.ValueAnimator
import android.os.Build
import android.view.animation.AccelerateDecelerateInterpolator
import ru.syredex.android.registration.inner.car.sts.AddStsPresenter

internal class StsFormCallback(
    private val type: Int,
    private val target: Any,
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (type) {
            0 -> {
                val presenter = target as AddStsPresenter
                // A p1 of any other type makes this cast throw ClassCastException.
                p1 as TransportInfoUseCase.Result2
                presenter.enableSubmission()
                presenter.navigateNext()
            }
            else -> {
                val newVO = p1 as OutlineTextFieldVO
                val text = newVO.text
                val isError = newVO.isError
                val hint = newVO.textHint

                val binding = (target as OutlineTextFieldRenderer).binding
                val oldText = (target as OutlineTextFieldRenderer).lastText

                // The input is rewritten only when the text differs from the last applied value;
                // blank or null text clears it to null.
                if (text != oldText) {
                    binding.input.setText(if (text.isNullOrBlank()) null else text)
                }
                (target as OutlineTextFieldRenderer).lastText = text

                if (hint == null) {
                    binding.layout.hint = null
                    binding.input.hint = null
                }
                else if (binding.input.text == null) {
                    binding.input.hint = hint
                } else {
                    binding.layout.hint = hint
                }

                // The colour resource is picked by isError, and the same list tints the hint, the
                // default hint and the box stroke.
                val colorStateList = x92.b(
                    (target as OutlineTextFieldRenderer).context,
                    if (isError) 2131099798 else 2131099687
                )
                binding.input.setHintTextColor(colorStateList)

                if (isError) {
                    // Haptic feedback is requested only on API level 30 or higher.
                    if (Build.VERSION.SDK_INT >= 30) {
                        binding.layout.performHapticFeedback(17)
                    }
                    val shakeView = binding.layout
                    val interpolator = AccelerateDecelerateInterpolator()
                    val keyframeValues = mutableListOf<Float>()
                    // Three cycles of 0, -a, 0, +a with a = 30·(1 − 0.25·i) give amplitudes 30,
                    // 22.5 and 15, plus a closing 0. That makes 13 keyframes played over 300 ms.
                    var i = 0
                    while (i < 3) {
                        keyframeValues.add(0f)
                        keyframeValues.add(-30f * (1f - 0.25f * i.toFloat()))
                        keyframeValues.add(0f)
                        keyframeValues.add(30f * (1f - 0.25f * i.toFloat()))
                        i++
                    }
                    keyframeValues.add(0f)
                    val floatArray = keyframeValues.toFloatArray()
                    val animator = ValueAnimator.ofFloat(*floatArray)
                    animator.addUpdateListener(ShakeAnimationListener(shakeView))
                    animator.interpolator = interpolator
                    animator.duration = 300L
                    animator.start()
                }

                binding.layout.setDefaultHintTextColor(colorStateList)
                // The box stroke is updated only when the colour lookup returned a list.
                if (colorStateList != null) {
                    binding.layout.setBoxStrokeColorStateList(colorStateList)
                }
            }
        }
    }
}
