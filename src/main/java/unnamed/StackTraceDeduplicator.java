/*
 * Trims stack traces by collapsing consecutive repeats of a frame sequence, as deep recursion
 * produces. A map remembers the last index of each frame. When a frame recurs, the span since its
 * last sighting is compared with the frames that follow, and a matching span is copied only a
 * limited number of times. The result is a new, shorter array, or the input itself when nothing
 * was dropped.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class StackTraceDeduplicator implements StackTraceTrimmer {
  @Override // unnamed.StackTraceTrimmer
  public StackTraceElement[] trim(StackTraceElement[] dropFrom) {
    Map<StackTraceElement, Integer> hashMap = new HashMap<>();
    StackTraceElement[] frameBuffer = new StackTraceElement[dropFrom.length];
    int framesPopulated = 0;
    int repeatCount = 1;
    // Collapses repeated runs of frames, keeping at most ten copies of each run.
    for (int i = 0; i < dropFrom.length; i++) {
      StackTraceElement currentFrame = dropFrom[i];
      int frameIndex = i;
      // The last index where this frame appeared; null means this is its first sighting.
      Integer lastIdx = hashMap.get(currentFrame);
      boolean unique = lastIdx == null;
      if (!unique) {
        boolean sequential = true;
        int lastFrom = lastIdx;
        int lastTo = i;
        int length = lastTo - lastFrom;
        // The repeated span must fit in the frames that remain; otherwise it cannot repeat in full
        // and the frame is kept as unique.
        if (lastTo + length <= dropFrom.length) {
          for (int ii = 0; ii < length; ii++) {
            StackTraceElement last = dropFrom[lastFrom + ii];
            StackTraceElement current = dropFrom[lastTo + ii];
            if (!last.equals(current)) {
              sequential = false;
              break;
            }
          }
        } else {
          sequential = false;
        }
        if (sequential) {
          lastFrom = lastIdx;
          lastTo = i;
          length = lastTo - lastFrom;
          // repeatCount includes the first occurrence. For example, 15 identical frames become 10:
          // the first is kept, nine copies follow, and the last five are skipped.
          if (repeatCount < 10) {
            // Copy this range to the destination buffer.
            System.arraycopy(dropFrom, lastTo, frameBuffer, framesPopulated, length);
            framesPopulated += length;
            ++repeatCount;
          }
          // Skips the rest of the matched span so the loop's increment lands just past it, whether
          // or not the span was copied.
          i += length - 1;
          unique = false;
        } else {
          unique = true;
        }
      }
      // A non-repeating frame ends any run, so the count restarts at 1.
      if (unique) {
        repeatCount = 1;
        frameBuffer[framesPopulated] = dropFrom[i];
        framesPopulated++;
      }
      // Records the index where this step began, so the next repeat is measured from the start of
      // the latest span.
      hashMap.put(currentFrame, frameIndex);
    }
    // Return the original array when nothing was trimmed.
    StackTraceElement[] copy = new StackTraceElement[framesPopulated];
    System.arraycopy(frameBuffer, 0, copy, 0, copy.length);
    // Fewer frames than the input means something was dropped, so the trimmed copy is returned.
    if (framesPopulated < dropFrom.length) {
      return copy;
    }
    return dropFrom;
  }
}
