/*
 * View holder for a debt row. The constructor looks up the three text views once, and each bind
 * call fills them from the ItemInfo inside a SourceHolder.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

public final class DebtItemHolder extends BaseViewHolder2 {

  public final int layoutId = 2131558708;
  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView valueView;

  public DebtItemHolder(ViewGroup parent) {
    super(parent, 0);

    this.titleView = (TextView) findView(R.id.debtTitleView);
    this.subtitleView = (TextView) findView(R.id.debtSubtitleView);
    this.valueView = (TextView) findView(R.id.debtValueView);
  }

  @Override
  public void bind(Object o) {
    // bind requires a SourceHolder; any other object fails the cast with ClassCastException.
    SourceHolder sourceHolder = (SourceHolder) o;
    ItemInfo item = sourceHolder.source;
    // The title comes from a format string resource, with primaryText inserted as its one
    // argument.
    this.titleView.setText(this.context.getString(2131953060, item.primaryText));

    this.subtitleView.setText(item.secondaryText);
    this.valueView.setText(AppUtils.formatRubles(item.timestampMillis, this.context));
  }

  @Override
  public int getLayoutId() {
    return layoutId;
  }
}
