/*
 * Handles drops onto views. Each method asks the activity for drag-and-drop permissions for the
 * event, wraps the event's ClipData in a ContentPayload with source 3, and passes it to
 * ViewAnimators.receiveContent. The text version first moves the cursor to the character under the
 * drop point.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public final class DragAndDropHelper {

    public static boolean handleTextViewDrop(DragEvent dragEvent, TextView textView, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        // Converts the drop coordinates to a character offset, so the received content is placed
        // at the drop position.
        int offsetForPosition = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        // Groups the selection change and the content insertion in one batch edit. finally ends
        // the batch even if receiving the content throws.
        textView.beginBatchEdit();
        try {
            Selection.setSelection((Spannable) textView.getText(), offsetForPosition);
            ClipData clipData = dragEvent.getClipData();
            ContentPayload.Builder builder;
            // API 31 and later use the platform-backed builder. Older versions fill the legacy
            // builder's fields directly with the same clip and source.
            if (Build.VERSION.SDK_INT >= 31) {
                builder = new ContentPayload.PlatformBuilder(clipData, 3);
            } else {
                ContentPayload.LegacyBuilder legacyBuilder = new ContentPayload.LegacyBuilder();
                builder = legacyBuilder;
                legacyBuilder.clip = clipData;
                legacyBuilder.source = 3;
            }
            ViewAnimators.receiveContent(textView, builder.build());
        } finally {
            textView.endBatchEdit();
        }
        // Returns true on every path that does not throw.
        return true;
    }

    public static boolean handleViewDrop(DragEvent dragEvent, View view, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        ClipData clipData = dragEvent.getClipData();
        ContentPayload.Builder builder;
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentPayload.PlatformBuilder(clipData, 3);
        } else {
            ContentPayload.LegacyBuilder legacyBuilder = new ContentPayload.LegacyBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 3;
        }
        ViewAnimators.receiveContent(view, builder.build());
        return true;
    }
}
