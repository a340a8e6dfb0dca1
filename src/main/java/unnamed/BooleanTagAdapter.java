/*
 * Exposes a View's flag through ViewTags.Platform as a TagProperty value, and reports a change
 * only when the flag's truth differs.
 */
package unnamed;

import android.view.View;

public final class BooleanTagAdapter extends ViewTags.TagProperty {
    public BooleanTagAdapter(int i, Class cls, int i2, int i3) {
        super(i, cls, i2, i3);
    }

    @Override // unnamed.ViewTags.TagProperty
    public final Object readValue(View view) {
        return ViewTags.Platform.getFlag(view);
    }

    @Override // unnamed.ViewTags.TagProperty
    public final void writeValue(View view, Object obj) {
        ViewTags.Platform.setFlag(view, (Boolean) obj);
    }

    // null counts as false
    @Override // unnamed.ViewTags.TagProperty
    public final boolean hasChanged(Object obj, Object obj2) {
        Boolean oldValue = (Boolean) obj;
        Boolean newValue = (Boolean) obj2;
        // Example: old null and new TRUE give 0 versus 1, so a change is reported; old FALSE and
        // new null give 0 versus 0, so none is.
        return !((oldValue != null && oldValue.booleanValue() ? 1 : 0) == (newValue != null && newValue.booleanValue() ? 1 : 0));
    }
}
