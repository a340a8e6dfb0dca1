package unnamed;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Contract for a header or footer view plugged into SmartRefreshLayout: it exposes its view and
 * spinner style, takes primary colors, and is called back on initialization with its kernel,
 * vertical and horizontal drag moves, state changes, animation start, release, and finish, which
 * returns an int to the layout.
 */
public interface RefreshViewComponent {

    View getView();

    SheetState getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onStartAnimation(RefreshLayoutHandle layout, int height, int maxDragHeight);

    void onMove(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);

    void onStateChange(SmartRefreshLayout layout, RefreshPhase oldState, RefreshPhase newState);

    void onInitialize(RefreshCore kernel, int height, int maxDragHeight);

    void onHorizontalDrag(float percent, int offset, int height);

    boolean supportsHorizontalDrag();

    int onFinish(RefreshLayoutHandle layout, boolean success);

    void onRelease(SmartRefreshLayout layout, int height, int maxDragHeight);
}
