package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView

/** A single-choice answer of the quiz: its text (its id) and whether it is chosen. */
data class AnswerItem(val id: String, val isSelected: Boolean)

/**
 * A multiple-choice answer of the quiz: its type (4 a text answer, 2 a tax document), the
 * document or answer it stands for, its text and whether it is ticked.
 */
data class QuizCheckBoxVO(val type: Int, val payload: Any?, val text: String, val isChecked: Boolean)

/** Draws a QuizCheckBoxVO as a check box row; the row takes the tap. */
object CheckBoxHolderFactory : ItemBinderDelegate<QuizCheckBoxVO> {
    override fun createView(parent: ViewGroup): View = CheckBox(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        isClickable = false
    }

    override fun bind(view: View, item: QuizCheckBoxVO) {
        (view as CheckBox).text = item.text
        view.isChecked = item.isChecked
    }
}

/** Draws an AnswerItem as a radio button row; the row takes the tap. */
object AppInfoVHFactory : ItemBinderDelegate<AnswerItem> {
    override fun createView(parent: ViewGroup): View = RadioButton(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        isClickable = false
    }

    override fun bind(view: View, item: AnswerItem) {
        (view as RadioButton).text = item.id
        view.isChecked = item.isSelected
    }
}
