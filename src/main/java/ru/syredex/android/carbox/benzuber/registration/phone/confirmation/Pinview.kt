/*
 * Builds a row of single-digit EditText boxes for entering a numeric code and moves focus between
 * them as digits are typed or deleted. The init block sets horizontal orientation and calls
 * initialize, which computes the spacing, creates pinCount boxes and registers this object as each
 * box's text, focus and key listener. onFocusChange records focusedView, which onKey and
 * onTextChanged use to find the active index. The flags lastPinFilled, deleting and settingValue
 * are shared between these callbacks and the value property, which joins the boxes' texts on read
 * and spreads digits across them on write.
 */
package ru.syredex.android.carbox.benzuber.registration.phone.confirmation

import android.content.Context
import android.graphics.Point
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import ru.syredex.android.R
import unnamed.setTextSizeRes

/**
 * Поле ввода pin-кода из отдельных полей по одной цифре
 */
class Pinview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), TextWatcher, View.OnFocusChangeListener, View.OnKeyListener {

    interface PinViewEventListener

    companion object {
    }

    /**
     * Pin, находящийся в фокусе
     */
    private var focusedView: View? = null

    /**
     * Интервал между каждым pin-кодом
     */
    private var spacing: Int = 0

    /**
     * Количество pin-ов для ввода
     */
    private var pinCount: Int = 5

    /**
     * Список всех pin-ов
     */
    private val pinViews = mutableListOf<AppCompatEditText>()

    /**
     * Ширина и высота pin-кода
     */
    private var pinWidth: Int = resources.getDimensionPixelSize(R.dimen.pin_width)
    private var pinHeight: Int = resources.getDimensionPixelSize(R.dimen.pin_height)

    /**
     * Ресурс размера текста
     */
    private var textSize: Int = R.dimen.text_subheading

    /**
     * Отступы по краям
     */
    private var edgeMargin: Int = resources.getDimensionPixelSize(R.dimen.size_l)

    /**
     * Задаем фон для PIN-кода
     */
    private var pinBackground: Int = R.drawable.bg_pin_code

    /**
     * Задаем фон для ошибки состояния PIN-кода
     */
    private var pinErrorBackground: Int = R.drawable.bg_pin_code_error

    /**
     * Фильтры ввода, применяемые к каждому pin-у
     */
    var filters: Array<InputFilter?> = arrayOfNulls(1)

    /**
     * Признак удаления символа pin-кода
     */
    private var deleting: Boolean = false

    /**
     * когда последний pin-код был заполнен
     */
    private var lastPinFilled: Boolean = false

    /**
     * Pin-код устанавливается программно через value
     */
    private var settingValue: Boolean = false

    private var error: Boolean = false

    /**
     * Rebuilds the boxes from scratch, clearing both the layout and pinViews so that list
     * positions match child order and the tag set in configurePin.
     */
    private fun createPinViews() {
        removeAllViews()
        pinViews.clear()
        for (i in 0 until pinCount) {
            val pinView = AppCompatEditText(context)
            pinView.setTextSizeRes(textSize)
            pinViews.add(i, pinView)
            addView(pinView)
            configurePin(pinView, i)
        }
        // configurePin has already added this watcher, so removing it before adding it again
        // leaves one registration per box.
        resetPinListeners()
    }

    private fun configurePin(pin: EditText, index: Int) {
        // Outer boxes get edgeMargin on their outside edge, and each inner gap is split in half
        // between its two neighbours; with spacing 62, each side gets 31, so two adjacent boxes
        // are 62 apart.
        val startMargin = if (index == 0) edgeMargin else spacing / 2
        val endMargin = if (pinCount - 1 == index) edgeMargin else spacing / 2
        val params = LayoutParams(pinWidth, pinHeight).apply { setMargins(startMargin, 0, endMargin, 0) }
        // Every box shares the same filters array, and slot 0 is overwritten with a one-character
        // limit on each call.
        filters[0] = InputFilter.LengthFilter(1)
        pin.filters = filters
        pin.layoutParams = params
        pin.gravity = Gravity.CENTER
        pin.setCursorVisible(true)
        pin.setBackgroundResource(pinBackground)
        pin.setPadding(0, 0, 0, 0)
        pin.tag = index.toString()
        pin.inputType = InputType.TYPE_CLASS_NUMBER
        pin.addTextChangedListener(this)
        pin.onFocusChangeListener = this
        pin.setOnKeyListener(this)
    }

    private fun getScreenWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.x
    }

    /**
     * Инициализация default значений, стилей view
     * @param context
     */
    private fun initialize(context: Context) {
        removeAllViews()
        setWillNotDraw(false)
        // Whatever width remains after the boxes and both edge margins is shared among the
        // pinCount - 1 gaps; for example, a width of 1080, pinWidth 150, five pins and edgeMargin
        // 40 give (1080 - 750 - 80) / 4 = 62 with integer division.
        spacing = (getScreenWidth(context) - pinWidth * pinCount - edgeMargin * 2) / (pinCount - 1)
        createPinViews()
        // This handler goes on the layout itself: a click focuses the first empty box and opens
        // the keyboard, or it focuses the last box when every box holds a digit.
        super.setOnClickListener {
            for (pinView in pinViews) {
                if (pinView.length() == 0) {
                    pinView.requestFocus()
                    showSoftKeyboard()
                    return@setOnClickListener
                }
            }
            if (pinViews.isNotEmpty()) {
                pinViews.last().requestFocus()
            }
        }
        // Показать клавиатуру при первом заходе
        pinViews.first().postDelayed({
            showSoftKeyboard()
        }, 200)
    }

    private fun focusNextPin(currentIndex: Int) {
        // Only called when currentIndex < pinCount - 1 (see onTextChanged), so currentIndex + 1 is
        // a valid position in pinViews.
        val nextView = pinViews[currentIndex + 1]
        nextView.isEnabled = true
        nextView.requestFocus()
    }

    /**
     * Toggle the soft keyboard
     */
    private fun showSoftKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // toggleSoftInput flips the keyboard's current state rather than only showing it.
        imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /**
     * Resetting pin listeners
     */
    private fun resetPinListeners() {
        for (pinView in pinViews) {
            pinView.removeTextChangedListener(this)
            pinView.transformationMethod = null
            pinView.addTextChangedListener(this)
        }
    }

    private fun getIndexOfCurrentFocus(): Int {
        // Returns -1 when focusedView is null or is not one of the boxes.
        return pinViews.indexOf(focusedView)
    }

    override fun afterTextChanged(editable: Editable) {}

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Запоминает pin, получивший фокус
     * @param view pin
     * @param hasFocus фокус
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            focusedView = view
        } else {
            view.clearFocus()
        }
    }

    /**
     * Удаление pin-кода с клавиатуры
     */
    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // Only the key-up of DEL is consumed; the key-down still reaches the EditText, which
        // deletes the character first, and every other key falls through unchanged.
        if (keyEvent.action == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                val index = getIndexOfCurrentFocus()
                val pinEditText = pinViews[index].text
                // There are three cases. In the last box after it was filled, the box is cleared
                // and lastPinFilled is reset. In a later box that is already empty, focus steps
                // back one box. In the first box, the box is cleared if it holds a digit.
                if (index == pinCount - 1 && lastPinFilled) {
                    if (pinEditText != null && pinEditText.isNotEmpty()) {
                        pinViews[index].setText("")
                    }
                    lastPinFilled = false
                } else if (index > 0) {
                    deleting = true
                    if (pinEditText == null || pinEditText.isEmpty()) {
                        pinViews[index - 1].requestFocus()
                    }
                } else if (pinEditText != null && pinEditText.isNotEmpty()) {
                    pinViews[index].setText("")
                }
                return true
            }
        }
        return false
    }

    /**
     * Перемещение фокуса между pin-ами
     */
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // A one-character text means the focused box just got a digit. Focus moves on one
        // millisecond later, after the current text change finishes, and filling the last box sets
        // lastPinFilled for onKey.
        if (charSequence.length == 1 && focusedView != null) {
            val focusIndex = getIndexOfCurrentFocus()
            if (focusIndex < pinCount - 1) {
                postDelayed({ focusNextPin(focusIndex) }, 1)
            }

            if (focusIndex == pinCount - 1) {
                lastPinFilled = true
            }
        } else if (charSequence.isEmpty() && !settingValue) {
            var index = getIndexOfCurrentFocus()
            if (index >= 0) {
                deleting = true
                index = getIndexOfCurrentFocus()
                val pinEditText = pinViews[index].text
                if (pinEditText == null || pinEditText.isEmpty()) {
                } else {
                    pinViews[index].setText("")
                }
            } else {
                return
            }
        }

        for (pinView in pinViews) {
            val pin = pinView.text
            if (pin != null && pin.isNotEmpty()) {
                pinViews.indexOf(pinView)
            }
        }
    }

    var value: String
        get() {
            // Joins the boxes in order, and empty boxes add nothing; for example, digits 1 and 2
            // in the first two of five boxes give "12".
            val codeString = StringBuilder()
            for (pinView in pinViews) {
                codeString.append(pinView.text.toString())
            }
            return codeString.toString()
        }
        set(value) {
            // The regex accepts only ASCII digits, including the empty string, which clears every
            // box.
            val pattern = Regex("[0-9]*")
            // This flag stays raised while setText runs, so onTextChanged does not treat the boxes
            // being cleared as user deletions.
            settingValue = true

            if (pattern.matches(value) && pinViews.isNotEmpty()) {
                var lastFilledIndex = -1

                // Digits beyond pinCount are ignored; for example, "123" on five boxes fills boxes
                // 0 to 2, clears boxes 3 and 4, and leaves lastFilledIndex at 2.
                for (index in pinViews.indices) {
                    if (value.length > index) {
                        lastFilledIndex = index
                        pinViews[index].setText(value[index].toString())
                    } else {
                        pinViews[index].setText("")
                    }
                }

                if (pinCount > 0) {
                    // Focus always ends on the last box. lastPinFilled is set only when the value
                    // reached that box, so a DEL there clears it.
                    focusedView = pinViews[pinCount - 1]
                    if (lastFilledIndex == pinCount - 1) {
                        focusedView = pinViews[pinCount - 1]
                        lastPinFilled = true
                    }
                    focusedView?.requestFocus()
                }
                settingValue = false
            }
        }

    fun setError(value: Boolean) {
        // Backgrounds are swapped only when the state changes, so repeated calls with the same
        // flag leave the boxes untouched.
        if (this.error != value) {
            for (pinView in pinViews) {
                pinView.setBackgroundResource(if (value) pinErrorBackground else pinBackground)
            }
        }
        this.error = value
    }

    fun setPinViewEventListener(listener: PinViewEventListener?) {
    }

    fun setTextColor(color: Int) {
        for (pinView in pinViews) {
            pinView.setTextColor(color)
        }
    }

    /**
     * This block is declared after all property initializers, so pinWidth, edgeMargin and the
     * other defaults are already set when initialize runs.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.START
        initialize(context)
    }
}
