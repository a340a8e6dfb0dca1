package unnamed;

import android.view.ViewGroup;
import android.widget.RatingBar;

/**
 * Holder that finds a RatingBar in its layout once, at construction, and on bind installs a
 * RatingChangeListener for the given RatingItem without setting the bar's rating.
 */
public final class RatingViewHolder extends BaseViewHolder2 {
    public final int layoutId = 2131558677;
    public final RatingBar ratingBar;

    public RatingViewHolder(ViewGroup viewGroup) {
        super(viewGroup, 0);
        viewGroup.getClass();
        // Looked up once and reused on every bind.
        this.ratingBar = (RatingBar) findView(2131362848);
    }

    @Override // unnamed.BaseViewHolder2
    public final void bind(Object item) {
        RatingItem ratingItem = (RatingItem) item;
        ratingItem.getClass();
        this.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, ratingItem));
    }

    @Override // unnamed.BaseViewHolder2
    public final int getLayoutId() {
        return this.layoutId;
    }
}
