/*
 * Binds a tax detail item to its row: an optional remote image, title, description, click
 * handlers, and an action view shown only for items marked incorrect. Whether the type is MAIN
 * decides the title font and swaps the title and subtitle colors.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Pair;

import ru.syredex.android.taxes.entities.TaxDetail;

public final class TaxDetailViewHolder extends BaseViewHolder2 {
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final TextView actionView;
    public final int layoutRes;

    public TaxDetailViewHolder(ViewGroup p0) {
        super(p0, 0);
        this.layoutRes = 2131558760;
        // Views are looked up once here and reused by every bind.
        this.image = (ImageView) findView(R.id.imageView);
        this.title = (TextView) findView(R.id.titleView);
        this.subtitle = (TextView) findView(R.id.subtitleView);
        this.actionView = (TextView) findView(R.id.actionView);
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }

    @Override
    public final void bind(Object p0) {
        TaxDetailItem taxDetailItem = (TaxDetailItem)p0;
        String image = taxDetailItem.image;
        TaxDetail.Type type = taxDetailItem.type;
        // When image is null the ImageView is cleared, so a recycled view does not keep its
        // previous image.
        if(image != null) {
            ImageView imageView = this.image;
            ImageLoader imageLoader = ImageLoaderProvider.get(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            builder.data = image;
            // The loader and request both use the image view's context, with the item's image
            // string as data.
            ImageViewLoader.load(builder, imageView, imageLoader);
        } else {
            this.image.setImageDrawable(null);
        }
        this.title.setText(taxDetailItem.title);
        String description = taxDetailItem.description;
        // isCheck holds only for MAIN; it picks one color and font pair for the title and the
        // other color for the subtitle.
        boolean isCheck = type == TaxDetail.Type.MAIN;
        TextView title = this.title;
        // In each pair the first value is a color resource and the second a font resource, as used
        // below.
        Pair pair = isCheck ? new Pair(2131099681, 2131296261) : new Pair(2131099687, 2131296263);
        int color = ((Number)pair.a).intValue();
        int font = ((Number)pair.b).intValue();
        Context context = this.context;
        title.setTextColor(AppUtils.getColorCompat(context, color));
        title.setTypeface(FontLoader.load(context, font));
        this.subtitle.setText(description);
        this.subtitle.setTextColor(context.getColor((isCheck ? 2131099687 : 2131099681)));
        this.getView().setOnClickListener(new TaxDetailClickListener(this, taxDetailItem, 0));
        // 0 is View.VISIBLE and 8 is View.GONE.
        this.actionView.setVisibility(taxDetailItem.hasIncorrect ? 0 : 8);
        // The listener is set even when the view is gone; a gone view takes no taps.
        this.actionView.setOnClickListener(new IncorrectButtonClickListener(this, taxDetailItem));
    }
}
