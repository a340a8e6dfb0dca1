/*
 * Image request listener for an IconTitleLayout that only reacts to a failed load by hiding the
 * icon. Cancel and success leave the icon's visibility unchanged.
 */
package unnamed;

import android.view.View;

public final class VisibilityCallback implements ImageRequest2.ImageRequestListener {
    public final IconTitleLayout owner;

    public VisibilityCallback(IconTitleLayout iconTitleLayout) {
        this.owner = iconTitleLayout;
    }

    /**
     * A cancelled request leaves the icon as it is.
     */
    @Override
    public final void onCancel() {
    }

    // hides the icon when its image fails to load
    @Override
    public final void onError(ErrorResult errorResult) {
        this.owner.binding.iconView.setVisibility(View.GONE);
    }

    /**
     * On success visibility is not touched, so an icon hidden by an earlier error stays hidden.
     */
    @Override
    public final void onPrepared(SuccessResult successResult) {
    }
}
