/*
 * View binding holding two TextViews, where the first one also serves as the root view returned by
 * getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class TwoTextViewsBinding implements ViewBinding {
    public final TextView primaryText;
    public final TextView secondaryText;

    public TwoTextViewsBinding(TextView primaryText, TextView secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public final View getRoot() {
        return primaryText;
    }
}
