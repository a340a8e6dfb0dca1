/*
 * Clickable text span that, when tapped, asks the wrapped accessibility node to perform its stored
 * action. It passes the span's id in a Bundle so the receiver can tell which span fired.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
   public final int spanId;
   public final NodeInfoWrapper helper;
   public final int action;

   public AccessibilityClickableSpan(int spanId, NodeInfoWrapper helper, int action) {
      this.spanId = spanId;
      this.helper = helper;
      this.action = action;
   }

   @Override
   public final void onClick(View view) {
      Bundle arguments = new Bundle();
      arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
      this.helper.info.performAction(this.action, arguments);
   }
}
