/*
 * Binds a GridItemVO into a cell of icon and title: it sets the text and an optional text color
 * and attaches the item's action together with the event tracker. If an image string is present,
 * it then requests that image into the icon, with padding and an IntSettingCallback that carries
 * the image color.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.text.StringsKt;

import ru.syredex.android.R;
import ru.syredex.android.common.app.App;

public final class ImageTextViewHolder2 extends BaseViewHolder2 {

    public final ImageView icon;
    public final AppCompatTextView title;
    public final int layoutRes;
    public final EventTracker prefs;
    private final ColorStateList defaultTextColors;

    @Override
    public final void bind(Object data) {
        GridItemVO gridItemVO = (GridItemVO) data;
        // Null data fails here, before any view is changed.
        gridItemVO.getClass();
        this.getTitle().setText(gridItemVO.getTitle());
        Integer textColor = gridItemVO.getTextColor();
        // Null restores the layout's default color, replacing one applied by an earlier bind of
        // this holder.
        if (textColor != null) {
            this.title.setTextColor(textColor.intValue());
        } else {
            this.title.setTextColor(this.defaultTextColors);
        }
        FineViewBinder.bindAction(this, this.prefs, gridItemVO, gridItemVO.getTitle(), gridItemVO.getAction(), null, null, null, 112);
        String image = gridItemVO.getImage();
        Integer imageColor = gridItemVO.getImageColor();
        // A null image, or one for which StringsKt.H returns true, ends binding with no image
        // request.
        if (image == null || StringsKt.H(image)) {
            return;
        }
        wj5 loader = mqa.a(this.icon.getContext());
        mk5.a builder = new mk5.a(this.icon.getContext());
        builder.c = image;
        tk5.e(builder, this.icon);
        ViewPaddingHelper.applyPaddingFromResources(builder, context, R.dimen.common_inner_space_large, R.dimen.common_inner_space_large);
        // imageColor may be null; it reaches the callback unchanged, together with this holder.
        builder.e = new IntSettingCallback(imageColor, this);
        // The request is built only after its source, target, padding and callback have all been
        // set.
        loader.a(builder.a());
    }

    @Override
    public final int getLayoutRes() {
        return layoutRes;
    }

    public ImageTextViewHolder2(ViewGroup itemView) {
        super(itemView, 0);
        itemView.getClass();
        this.layoutRes = R.layout.item_image_text;
        AppComponent2 companion = App.Companion;
        this.prefs = ((AppComponent2) App.componentHolder.getAppComponent()).getEventTracker();
        this.icon = (ImageView) findView(R.id.icon);
        this.title = (AppCompatTextView) findView(R.id.title);
        // Captured once, before any bind can change the color, so the null-color branch can
        // restore the layout's own colors.
        this.defaultTextColors = this.title.getTextColors();
    }
}
