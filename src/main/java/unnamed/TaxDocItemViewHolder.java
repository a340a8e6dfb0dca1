/*
 * Binds an AdditionalAccrualOrderVO into a list row: texts, two formatted amounts, a fixed status
 * label, a logo and an icon loaded by URL, and a click listener. The constructor finds the nine
 * child views once. bind then rewrites them for each item passed in. Both images go through the
 * ImageLoader from ComponentProvider using ImageRequest builders. Only the icon request gets an
 * IconLoadListener, and that listener holds this holder.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import com.google.android.gms.common.util.ArrayUtils;

public final class TaxDocItemViewHolder extends BaseViewHolder2 {
  public final int layoutId;

  public final ImageView arrowView;

  public final ImageView logoView;

  public final ImageView iconView;

  public final TextView titleView;

  public final TextView amountView;

  public final TextView dateView;

  public final TextView statusView;

  public final TextView subtitleView;

  public final TextView noteView;

  public TaxDocItemViewHolder(ViewGroup parent) {
    super(parent, 0);
    this.layoutId = 2131558676;
    this.arrowView = (ImageView) findView(2131362472);
    this.logoView = (ImageView) findView(2131362484);
    this.iconView = (ImageView) findView(2131362511);
    this.titleView = (TextView) findView(2131363153);
    this.amountView = (TextView) findView(2131363239);
    this.dateView = (TextView) findView(2131363108);
    this.statusView = (TextView) findView(2131363107);
    this.subtitleView = (TextView) findView(2131363307);
    this.noteView = (TextView) findView(2131363215);
  }

  @Override
  public final void bind(Object vo) {
    AdditionalAccrualOrderVO additionalAccrualOrderVO = (AdditionalAccrualOrderVO) vo;
    // Go by the setters, not the view names: titleView shows the item's date, dateView shows the
    // current amount, and amountView shows the original amount.
    String title = additionalAccrualOrderVO.getDate();
    String str1 = additionalAccrualOrderVO.getPhotoUrl();
    String str2 = additionalAccrualOrderVO.getMapUrl();
    this.titleView.setText(title);
    Context context = this.context;
    String amount = AppUtils.formatRubles(additionalAccrualOrderVO.getAmount(), context);
    this.dateView.setText(amount);
    // The status text is one fixed string resource, the same for every item.
    this.statusView.setText(2131953057);
    String originalAmount = AppUtils.formatRubles(additionalAccrualOrderVO.getOriginalAmount(), context);
    this.amountView.setText(originalAmount);
    String subtitle = additionalAccrualOrderVO.getShortDescription();
    TextView subtitleView = this.subtitleView;
    subtitleView.setText(subtitle);
    String note = additionalAccrualOrderVO.getModel();
    TextView noteView = this.noteView;
    noteView.setText(note);
    // The note is set first and then hidden with View.GONE when it is null or empty.
    noteView.setVisibility(note != null && note.length() != 0 ? 0 : 8);
    boolean newFine = additionalAccrualOrderVO.isNewFine();
    ImageView arrowView = this.arrowView;
    // A new fine shows the arrow and uses one font for the subtitle. Otherwise the arrow is made
    // INVISIBLE (4), which keeps its space so the row layout does not shift, and the subtitle uses
    // the other font.
    if (newFine) {
      arrowView.setVisibility(0);
      subtitleView.setTypeface(AppUtils.getFont(context, 2131296261));
    } else {
      arrowView.setVisibility(4);
      subtitleView.setTypeface(AppUtils.getFont(context, 2131296263));
    }
    ImageView imageView = this.logoView;
    // With a map URL the logo loads with FIT scaling, and the same drawable serves as the
    // placeholder. Without one, that drawable is set directly.
    if (str2 != null && str2.length() != 0) {
      ImageLoader imageLoader = ComponentProvider.getComponent(imageView.getContext());
      ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
      builder.data = str2;
      ImageRequestHelper2.target(builder, imageView);
      builder.scale = ScaleMode.FIT;
      ImageRequestHelper2.placeholder(builder, 2131231221);
      ImageRequestHelper2.applyDefaults(builder);
      imageLoader.enqueue(builder.build());
    } else {
      imageView.setImageResource(2131231221);
    }
    ImageView imageView1 = this.iconView;
    // The icon's image and background are cleared and its request manager is disposed before any
    // new load. An item with neither a photo nor coordinates therefore shows an empty icon, not
    // the previous item's image.
    imageView1.setImageResource(android.R.color.transparent);
    imageView1.setBackgroundResource(android.R.color.transparent);
    ViewRequests.getManager(imageView1).dispose();
    // Corner radius in pixels from a dimension resource; only the photo branch uses it.
    int i = context.getResources().getDimensionPixelSize(2131165444);
    if (str1 != null && str1.length() != 0) {
      // Padding is reset to zero because the coordinates branch below adds padding, and a reused
      // view would otherwise keep it.
      imageView1.setPadding(0, 0, 0, 0);
      ImageLoader imageLoader = ComponentProvider.getComponent(imageView1.getContext());
      ImageRequest.Builder builder = new ImageRequest.Builder(imageView1.getContext());
      builder.data = str1;
      ImageRequestHelper2.target(builder, imageView1);
      ImageTransformation[] arrayOfImageTransformation = { new CornerRadiusTransformation(i) };
      Extras.Key<List<ImageTransformation>> key = ImageRequestKeys.transformationsKey;
      ImageRequestKeys.setTransformations(builder,
          ArrayUtils.toList(arrayOfImageTransformation));
      // The photo fills the view with rounded corners.
      builder.scale = ScaleMode.FILL;
      builder.listener = new IconLoadListener(this);
      imageLoader.enqueue(builder.build());
    } else if (additionalAccrualOrderVO.getHasCoordinates()) {
      int padding = context.getResources().getDimensionPixelSize(2131166562);
      imageView1.setPadding(padding, padding, padding, padding);
      imageView1.setImageResource(2131231117);
    }
    // A new listener is made on every bind and captures the current item, so a click reports the
    // item now bound and not an earlier one.
    getItemView().setOnClickListener(new OrderClickListener(this, additionalAccrualOrderVO));
  }

  @Override
  public final int getLayoutId() {
    return layoutId;
  }
}
