package ru.syredex.android.taxes.add

import android.view.View
import android.widget.EditText

import com.draravan.android.material.textfield.TextInputLayout

import ru.syredex.android.R

/**
 * Слушатель изменения хинта при изменении фокуса
 */
internal class HintFocusListener(
        val listener: View.OnFocusChangeListener?,
        private val fragment: AddInnFragment,
        val layout: TextInputLayout
) : View.OnFocusChangeListener {

    /**
     * Действие при изменении фокуса
     * @param v вью
     * @param hasFocus поле с фокусом или нет
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        (v as EditText).setHint(if (hasFocus) fragment.getString(R.string.search_inn_date_hint) else "")
        // The hint is set first, then the wrapped listener runs, so earlier focus behaviour is
        // kept. The cast assumes the listener is attached only to an EditText.
        listener?.onFocusChange(v, hasFocus)
    }
}
