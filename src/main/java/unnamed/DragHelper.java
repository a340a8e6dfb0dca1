/*
 * Starts a platform drag using the given shadow builder, with no clip data, no local state and
 * zero flags.
 */
package unnamed;

import android.view.View;

public final class DragHelper {

    public static final DragHelper INSTANCE = new DragHelper();

    public final boolean startDrag(View view, DragTransferData transferData, ViewDragShadowBuilder shadowBuilder) {
        transferData.getClass();
        return view.startDragAndDrop(null, shadowBuilder, null, 0);
    }
}
