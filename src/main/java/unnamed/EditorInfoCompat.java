/*
 * Puts surrounding text and selection offsets into an EditorInfo, either as extras keys or through
 * EditorInfo's own setter on newer platforms. It also turns on stylus handwriting.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

public final class EditorInfoCompat {

	public static final class Api30Impl {

		public static void setSurroundingSubText(EditorInfo editorInfo, CharSequence charSequence) {
			// Offset 0 marks the sub-text as starting at the beginning of the initial surrounding
			// text.
			editorInfo.setInitialSurroundingSubText(charSequence, 0);
		}
	}

	public static final class Api33Impl {

		public static void enableStylusHandwriting(EditorInfo editorInfo) {
			editorInfo.setStylusHandwritingEnabled(true);
		}
	}

	public static void setSurroundingText(EditorInfo editorInfo, CharSequence sourceText, int headOffsetInSource, int tailOffsetInSource) {
		// extras may be null on a fresh EditorInfo, so a Bundle is created before the puts.
		if (editorInfo.extras == null) {
			editorInfo.extras = new Bundle();
		}

		// The text is copied into a SpannableStringBuilder so its spans are kept; null text stores
		// a null entry under the key.
		SpannableStringBuilder sb = sourceText == null ? null : new SpannableStringBuilder(sourceText);
		editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", sb);
		editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", headOffsetInSource);
		editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", tailOffsetInSource);
	}
}
