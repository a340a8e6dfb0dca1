/*
 * Anything that can hand out its DynamicWidget through one getter.
 */
package unnamed;

import ru.syredex.android.common.dynamicwidget.DynamicWidget;

public interface DynamicWidgetHolder {
    DynamicWidget getWidget();
}
