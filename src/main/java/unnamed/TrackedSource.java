package unnamed;

import com.scwang.smart.refresh.layout.api.RefreshComponent;

/**
 * A marker interface that adds nothing beyond RefreshComponent (SourceMarker), as the library's RefreshHeader does.
 */
public interface TrackedSource extends RefreshComponent {}
