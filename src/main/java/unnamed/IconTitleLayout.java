/*
 * A ConstraintLayout that inflates view_icon_title into itself. It binds the icon and title
 * children into an IconTitleBinding and pads itself with the 8 spacing dimensions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class IconTitleLayout extends ConstraintLayout {
    public final IconTitleBinding binding;

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public IconTitleLayout(Context context) {
        super(context, null, 0);

        LayoutInflater.from(context).inflate(R.layout.view_icon_title, this);

        // id follows the view being looked up, so the error names the first one missing: icon if
        // that is absent, otherwise title.
        int id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(this, R.id.icon);
        if (icon != null) {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(this, R.id.title);
            if (title != null) {
                this.binding = new IconTitleBinding(this, icon, title);
                // setPadding takes left, top, right and bottom, so the horizontal spacer goes on
                // the sides and the vertical one on top and bottom, all in pixels.
                this.setPadding(this.getResources().getDimensionPixelSize(R.dimen.spacerHorizontal8), this.getResources().getDimensionPixelSize(R.dimen.spacerVertical8), this.getResources().getDimensionPixelSize(R.dimen.spacerHorizontal8), this.getResources().getDimensionPixelSize(R.dimen.spacerVertical8));
                return;
            }
        }

        // Reached only when a required child is missing; it logs the resource name, and then throw
        // null raises a NullPointerException, so construction never completes.
        Logger3.error("Missing required view with ID: ".concat(this.getResources().getResourceName(id)));
        throw null;
    }
}
