/*
 * Binds an InfoHorizontalItemAddVO into a list row: it sets the title, shows or hides the
 * subtitle, loads the icon, wires analytics and may tag the row for the ADD_INN deeplink target.
 * The constructor looks up the three child views once and keeps the title's starting colours. Each
 * later bind uses those colours to undo a colour that an earlier item set. Every call to bind must
 * pass an InfoHorizontalItemAddVO, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.text.StringsKt;

import ru.syredex.android.common.app.App;

public final class AddInnItemViewHolder extends BaseViewHolder2 {
  public final int layoutId;

  public final EventTracker analytics;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ImageView iconView;

  /**
   * Read in the constructor before any bind runs, so it holds the colours from the layout and not
   * from an item.
   */
  private final ColorStateList defaultTitleColors;

  public AddInnItemViewHolder(ViewGroup parent) {
    super(parent, 0);
    this.layoutId = 2131558820;
    AppComponent2 component = App.component;
    this.analytics = ((AppComponent2) App.componentHolder.get()).getEventTracker();
    this.titleView = (TextView) findView(2131363335);
    this.subtitleView = (TextView) findView(2131363321);
    this.iconView = (ImageView) findView(2131362460);
    this.defaultTitleColors = this.titleView.getTextColors();
  }

  @Override
  public final void bind(Object object) {
    InfoHorizontalItemAddVO item = (InfoHorizontalItemAddVO) object;
    String title = item.getTitle();
    Number number1 = item.getTextColor();
    TextView titleView = this.titleView;
    titleView.setText(title);
    // A null colour gives back the layout's colour, replacing one set by an earlier bind.
    if (number1 != null)
      titleView.setTextColor(number1.intValue());
    else
      titleView.setTextColor(this.defaultTitleColors);
    String subtitle = item.getSubtitle();
    Number number2 = item.getSubtitleTextColor();
    TextView subtitleView = this.subtitleView;
    if (subtitle != null) {
      // A subtitle for which StringsKt.H returns true is treated like a null subtitle, so the view
      // is hidden.
      if (StringsKt.H(subtitle))
        subtitle = null;
      if (subtitle != null) {
        subtitleView.setText(subtitle);
        // 0 is View.VISIBLE and 8 in the other branches is View.GONE, so a missing subtitle takes
        // no space in the row.
        subtitleView.setVisibility(0);
        // With no subtitle colour the view keeps whatever colour it has now; this branch sets no
        // default.
        if (number2 != null)
          subtitleView.setTextColor(number2.intValue());
      } else {
        subtitleView.setVisibility(8);
      }
    } else {
      subtitleView.setVisibility(8);
    }
    FineViewBinder.loadIcon(this.iconView, item.getIcon(), null, null);
    String str = item.getTitle();
    String action = item.getAction();
    // The item's title and action are passed to the analytics binder along with the item itself.
    FineViewBinder.bindAnalytics(this, analytics, item, str, action, null, null, null, 112);
    DeeplinkTarget target = DeeplinkTarget.ADD_INN;
    // The tag is set only when StringsKt.A matches the item's action with the ADD_INN target's
    // action.
    if (StringsKt.A(item.getAction(), target.getAction(), false))
      getItemView().setTag(target.getViewTag());
  }

  @Override
  public final int getLayoutId() {
    return layoutId;
  }
}
