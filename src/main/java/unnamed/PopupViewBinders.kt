package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import ru.syredex.android.main.popup.item.ButtonPopupItem
import ru.syredex.android.main.popup.item.TextPopupItem

// The binders CustomBottomDialog registers for its items. Click types and extras are the ones
// CustomBottomDialogPresenter.clickItem reads: 0 a button (event, action), 1 a checkbox and 2 a
// radio option (position, id), 3 typed text (position, input).

private fun rowLayout(parent: ViewGroup, orientation: Int) = LinearLayout(parent.context).apply {
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    this.orientation = orientation
}

private fun LinearLayout.addQuestion(question: String) {
    addView(TextView(context).apply { text = question })
}

private fun LinearLayout.addButton(button: ButtonPopupVO, onClick: (Any, Bundle) -> Unit) {
    val width = if (button.style == ButtonPopupItem.ButtonStyle.FILLED) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
    addView(Button(context).apply {
        text = button.text
        setTextColor(Color.parseColor(button.textColor))
        AppUtils.setBackgroundTint(this, Color.parseColor(button.backgroundColor))
        setOnClickListener { onClick(0, bundleOf("event" to button.event, "action" to button.action)) }
    }, LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, if (width == 0) 1f else 0f))
}

/** A picture across the sheet; isNeedSpace puts a gap above it. */
object ImageViewBinder : PopupItemBinder<ImageVo> {
    override fun createView(parent: ViewGroup): View = ImageView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        adjustViewBounds = true
    }

    override fun bind(view: View, item: ImageVo, position: Int, onClick: (Any, Bundle) -> Unit) {
        val space = if (item.isNeedSpace) view.resources.getDimensionPixelSize(R.dimen.spacing_item_small) else 0
        view.setPadding(0, space, 0, 0)
        (view as ImageView).load(item.url)
    }
}

/** An icon in the middle of the sheet, tinted with its color when it has one. */
object IconViewBinder : PopupItemBinder<IconVO> {
    override fun createView(parent: ViewGroup): View = ImageView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: View, item: IconVO, position: Int, onClick: (Any, Bundle) -> Unit) {
        val imageView = view as ImageView
        imageView.load(item.url)
        // A reused view still carries the last item's tint, so no color clears it.
        val color = item.color
        if (color != null) AppUtils.setImageTint(imageView, Color.parseColor(color)) else imageView.imageTintList = null
    }
}

/** A text in its font, size, gravity and color (primary_grey when it has none). */
object TextViewBinder : PopupItemBinder<TextVO> {
    override fun createView(parent: ViewGroup): View = TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tag = textSize
    }

    override fun bind(view: View, item: TextVO, position: Int, onClick: (Any, Bundle) -> Unit) {
        val textView = view as TextView
        textView.text = item.text
        val color = item.textColor
        textView.setTextColor(if (color != null) Color.parseColor(color) else AppUtils.getColorCompat(view.context, R.color.primary_grey))
        textView.typeface = when (item.font) {
            TextPopupItem.FontWeight.REGULAR -> Typeface.DEFAULT
            TextPopupItem.FontWeight.MEDIUM -> Typeface.create("sans-serif-medium", Typeface.NORMAL)
            TextPopupItem.FontWeight.BOLD -> Typeface.DEFAULT_BOLD
        }
        if (item.textSize > 0) textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize.toFloat())
        else textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.tag as Float)
        textView.gravity = when (item.gravity) {
            TextPopupItem.Gravity.LEFT -> Gravity.START
            TextPopupItem.Gravity.CENTER -> Gravity.CENTER_HORIZONTAL
        }
    }
}

/** A block of buttons side by side, in the order of their positions. */
object HorizontalButtonsViewBinder : PopupItemBinder<ButtonBlockVO> {
    override fun createView(parent: ViewGroup): View = rowLayout(parent, LinearLayout.HORIZONTAL)

    override fun bind(view: View, item: ButtonBlockVO, position: Int, onClick: (Any, Bundle) -> Unit) {
        val container = view as LinearLayout
        // Cleared first, so a reused row does not keep the buttons of its last item.
        container.removeAllViews()
        item.items.sortedBy { it.position }.forEach { container.addButton(it, onClick) }
    }
}

/** A single button on its own line. */
object VerticalButtonsViewBinder : PopupItemBinder<ButtonPopupVO> {
    override fun createView(parent: ViewGroup): View = rowLayout(parent, LinearLayout.VERTICAL)

    override fun bind(view: View, item: ButtonPopupVO, position: Int, onClick: (Any, Bundle) -> Unit) {
        val container = view as LinearLayout
        container.removeAllViews()
        container.addButton(item, onClick)
    }
}

/** A question with a checkbox per option; a tap is handed on, the presenter flips the option. */
object CheckBoxesViewBinder : PopupItemBinder<CheckBoxBlock> {
    override fun createView(parent: ViewGroup): View = rowLayout(parent, LinearLayout.VERTICAL)

    override fun bind(view: View, item: CheckBoxBlock, position: Int, onClick: (Any, Bundle) -> Unit) {
        val container = view as LinearLayout
        container.removeAllViews()
        container.addQuestion(item.question)
        item.options.forEach { option ->
            container.addView(CheckBox(view.context).apply {
                text = option.option
                isChecked = option.isChecked
                setOnClickListener { onClick(1, bundleOf("position" to position, "id" to option.id)) }
            })
        }
    }
}

/** A question with one radio button per option; the presenter keeps only the tapped one on. */
object RadioButtonsViewBinder : PopupItemBinder<SurveyQuestion> {
    override fun createView(parent: ViewGroup): View = rowLayout(parent, LinearLayout.VERTICAL)

    override fun bind(view: View, item: SurveyQuestion, position: Int, onClick: (Any, Bundle) -> Unit) {
        val container = view as LinearLayout
        container.removeAllViews()
        container.addQuestion(item.question)
        val group = RadioGroup(view.context)
        item.options.forEach { option ->
            group.addView(RadioButton(view.context).apply {
                text = option.option
                isChecked = option.isSelected
                setOnClickListener { onClick(2, bundleOf("position" to position, "id" to option.id)) }
            })
        }
        container.addView(group)
    }
}

/** A question with a field; every change of the text is handed on. */
object EditTextViewBinder : PopupItemBinder<EditTextVO> {
    override fun createView(parent: ViewGroup): View = rowLayout(parent, LinearLayout.VERTICAL)

    override fun bind(view: View, item: EditTextVO, position: Int, onClick: (Any, Bundle) -> Unit) {
        val container = view as LinearLayout
        container.removeAllViews()
        container.addQuestion(item.question)
        container.addView(EditText(view.context).apply {
            hint = item.hint
            setText(item.userInput)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    onClick(3, bundleOf("position" to position, "input" to s.toString()))
                }
            })
        })
    }
}
