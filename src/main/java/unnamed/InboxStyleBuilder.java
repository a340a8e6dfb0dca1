/*
 * Applies an inbox-style layout to the platform Notification.Builder, using text as the expanded
 * title and adding one line for each entry of lines, in list order.
 */
package unnamed;

import android.app.Notification;

import java.util.ArrayList;

public final class InboxStyleBuilder extends ContentItem {
    public final ArrayList<CharSequence> lines = new ArrayList<>();

    @Override
    public final void bind(NotificationBuilder builder) {
        Notification.Builder platformBuilder = builder.builder;
        // Creating InboxStyle with the builder attaches the style to that builder, so nothing is
        // returned or set afterwards.
        Notification.InboxStyle style = new Notification.InboxStyle(platformBuilder).setBigContentTitle(this.text);
        ArrayList<CharSequence> restoredLines = this.lines;
        int size = restoredLines.size();
        int i = 0;
        // The loop reads size once, so lines must not change while bind runs.
        while (i < size) {
            Object line = restoredLines.get(i);
            i++;
            style.addLine((CharSequence) line);
        }
    }

    @Override
    public final String getLabel() {
        return "androidx.core.app.NotificationCompat$InboxStyle";
    }
}
