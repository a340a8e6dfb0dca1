/*
 * Holds two checkboxes supplied by the caller. The first checkbox also serves as the root view, so
 * getRoot returns it rather than a container.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

public final class CheckboxesBinding implements RootHolder
{
    public final CheckBox primaryCheckBox;
    public final CheckBox secondaryCheckBox;
    
    public CheckboxesBinding(final CheckBox primaryCheckBox, final CheckBox secondaryCheckBox) {
        this.primaryCheckBox = primaryCheckBox;
        this.secondaryCheckBox = secondaryCheckBox;
    }
    
    @Override
    public final View getRoot() {
        return this.primaryCheckBox;
    }
}
