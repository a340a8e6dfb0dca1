/*
 * Handles each text change of a NewGrzEditText, called with the edit text, place, number, region
 * and entered text. It formats those parts into an uppercase number, stores it on the widget and
 * keeps only the masks that contain the current text's digit and letter pattern. When masks
 * remain, it updates the dirty flag, the allowed next characters, region focus, the displayed
 * number and the hint. When none remain, it falls back to the unformatted joined parts.
 */
package unnamed

import android.widget.EditText
import java.util.Locale
import ru.syredex.android.common.ui.widget.NewGrzEditText

class GrzTextChangeHandler(val grzEditText: NewGrzEditText) : FiveArgFunction {

    override fun invoke2(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any {
        // Every argument is cast without checking, so a call with other types throws
        // ClassCastException.
        val editText = p1 as EditText
        val enteredPlace = p2 as String
        val enteredNumber = p3 as String
        val enteredRegion = p4 as String
        val enteredText = p5 as String

        val newNumberPart = StringUtils2.joinStrings(
            StringBuilder(),
            enteredPlace,
            enteredNumber,
            enteredText
        )

        val finalText = PlateFormatter.format(enteredPlace, enteredRegion, enteredText)
            .uppercase(Locale.getDefault())

        grzEditText.number = finalText

        // Keeps the masks matching the current text with digits and letters normalized
        val filteredMasks: MutableList<String> = mutableListOf()
        grzEditText.numberMasks.forEach { mask ->
            val onlyNumber = grzEditText.text.replace(grzEditText.digitRegex, "0")
            val withLetters = onlyNumber.replace(grzEditText.cyrillicRegex, "\u0410")
            if (mask.contains(withLetters)) filteredMasks.add(mask)
        }

        grzEditText.masks = filteredMasks

        if (grzEditText.masks.isNotEmpty()) {
            // Dirty only when exactly one mask is left and the text is at most one character short
            // of it; for example, a mask of length 9 with text of length 8 gives true.
            grzEditText.isDirty =
                (grzEditText.masks.size == 1
                        && grzEditText.text.length
                    >= grzEditText.masks[0].length - 1)

            // Characters the masks allow at the next input position
            val symbolsForRestrict = mutableSetOf<Char>()

            // Each mask contributes the character at the index where the next input goes; masks no
            // longer than the text give null and are skipped.
            grzEditText.masks.mapNotNullTo(symbolsForRestrict) { mask ->
                mask.getOrNull(grzEditText.text.length)
            }

            // A formatted result that came out empty from non-empty raw parts is reported as the
            // field having been cleared.
            if (finalText.isEmpty() && newNumberPart.isNotEmpty()) {
                grzEditText.clearTextListener?.invoke()
            }

            // A space at the next position means a mask expects the region part now, so '0' is
            // also allowed and focus moves to the region field once the posted runnable runs.
            if (symbolsForRestrict.contains(' ')) {
                symbolsForRestrict.add('0')

                grzEditText.hasRegionPart = true
                grzEditText.etRegion.post(RegionFocusRunnable(grzEditText))
            }

            grzEditText.setTextSafely(grzEditText.etNumber, grzEditText.number)

            // The hint is the typed text followed by the rest of the first mask; with text of
            // length 3 and a mask of length 9, mask characters 3 to 8 are appended.
            grzEditText.setHint(grzEditText.text + grzEditText.masks[0].subSequence(
                grzEditText.text.length,
                grzEditText.masks[0].length
            ))

            grzEditText.charListener?.invoke(symbolsForRestrict)
        } else {
            // With no matching mask, the raw joined parts replace the formatted number.
            grzEditText.number = newNumberPart
            grzEditText.setGrz(grzEditText.text)
        }
        return Unit
    }
}
