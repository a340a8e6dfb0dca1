/*
 * Opens the back-gesture method channel with a handler that answers every call with null, and
 * converts platform back events into maps sent over it.
 */
package unnamed;

import android.window.BackEvent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class BackGestureChannel {
    public BackGestureChannel(MessengerHost dartExecutor) {
        final BackGestureHandler backGestureHandler = new BackGestureHandler();
        this.channel = new MethodCallChannel(dartExecutor, "flutter/backgesture", MethodCallCodec.INSTANCE);
        this.channel.setHandler(backGestureHandler);
    }

    // Converts a back gesture event into the argument map sent over the channel.
    public static HashMap encodeBackEvent(BackEvent event) {
        // Capacity 3 fits the three keys put below.
        HashMap<String, Object> backGestureMap = new HashMap<String, Object>(3);
        Float touchX = event.getTouchX();
        Float touchY = event.getTouchY();

        // A NaN in either coordinate sets the offset to null instead of a pair; e.g. x 12.5 with y
        // NaN gives null.
        List<Float> touchOffset =
            Float.isNaN(touchY) || Float.isNaN(touchX)
            ? null
            : Arrays.asList(Float.valueOf(touchX), Float.valueOf(touchY));

        backGestureMap.put("touchOffset", touchOffset);
        backGestureMap.put("progress", event.getProgress());
        backGestureMap.put("swipeEdge", event.getSwipeEdge());

        return backGestureMap;
    }

    public final MethodCallChannel channel;
}
