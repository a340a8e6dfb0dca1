/*
 * Writes received clip content into a TextView's editable text. Payloads whose source equals 2 are
 * returned untouched. Otherwise every clip item is coerced to text and placed at the selection,
 * and null is returned instead of a leftover payload.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class ContentReceiver
implements ContentReceiveListener {
    @Override
    public final ContentPayload onReceive(View view, ContentPayload payload) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        ContentPayload.Info info = payload.info;
        if (info.getSource() == 2) {
            return payload;
        }
        ClipData clip = info.getClip();
        int flags = info.getFlags();
        // The view is cast without a check, so it must be a TextView whose text is an Editable.
        TextView textView = (TextView) view;
        Editable text = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean replaced = false;
        for (int index = 0; index < clip.getItemCount(); index++) {
            ClipData.Item item = clip.getItemAt(index);
            CharSequence sequence;
            // When flag bit 1 is set, plain text is used and any spans are dropped by toString.
            // Otherwise the styled text keeps its spans.
            if ((flags & 1) != 0) {
                sequence = item.coerceToText(context);
                if (sequence instanceof Spanned) {
                    sequence = sequence.toString();
                }
            } else {
                sequence = item.coerceToStyledText(context);
            }
            if (sequence != null) {
                // The first non-null item replaces the selection. For example, a selection from 5
                // back to 2 gives start 2 and end 5, and negative positions clamp to 0. The cursor
                // is moved to end before the replace.
                if (!replaced) {
                    int selectionStart = Selection.getSelectionStart(text);
                    int selectionEnd = Selection.getSelectionEnd(text);
                    int start = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int end = Math.max(0, Math.max(selectionStart, selectionEnd));
                    Selection.setSelection(text, end);
                    text.replace(start, end, sequence);
                    replaced = true;
                } else {
                    text.insert(Selection.getSelectionEnd(text), "\n");
                    text.insert(Selection.getSelectionEnd(text), sequence);
                }
            }
        }
        return null;
    }
}
