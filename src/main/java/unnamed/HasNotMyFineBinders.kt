package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatCheckBox
import ru.syredex.android.R

/** A multiple-choice answer of the "not my fine" questionnaire: a check box with the answer's text. */
object CheckBoxVoViewHolder : ItemBinderDelegate<CheckBoxVO> {
    override fun createView(parent: ViewGroup): View = AppCompatCheckBox(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: View, item: CheckBoxVO) {
        (view as AppCompatCheckBox).apply {
            text = item.text
            isChecked = item.isChecked
        }
    }
}

/** A single-choice answer of the questionnaire: the radio button row RadioOptionViewHolder inflates. */
internal object RadioButtonVoViewHolder : ItemBinderDelegate<RadioButtonVO> {
    override fun createView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.res_7f0d0159, parent, false)

    override fun bind(view: View, item: RadioButtonVO) {
        (view as RadioButton).apply {
            setText(item.text)
            isChecked = item.isChecked
        }
    }
}
