package unnamed;

import android.view.DragEvent;

public final class DragEventPositions {
   public static final long getPosition(DragAndDropEvent event) {
      DragEvent dragEvent = (DragEvent)event.dragEvent;
      float x = dragEvent.getX();
      float y = dragEvent.getY();
      // x in the high 32 bits, y in the low 32 bits
      return (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
   }
}
