/*
 * Row holder that inflates a TwoLabelItemBinding. On each bind it sets a fixed title, shows the
 * subtitle only when showSubtitle is true, records an analytics event and installs a
 * SectionClickListener for the item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.syredex.android.common.app.App;

public final class ViewHolderBinder extends BaseViewHolder {
    public ViewHolderBinder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public final ItemBinding createViewHolder(ViewGroup parent) {
        return TwoLabelItemBinding.inflate(LayoutInflater.from(this.context), parent);
    }

    @Override
    public final void bind(Object obj) {
        SectionItem data = (SectionItem) obj;
        TwoLabelItemBinding binding = (TwoLabelItemBinding) getBinding();
        binding.titleView.setText(2131952604);
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden subtitle also takes no space.
        binding.subtitleView.setVisibility(data.showSubtitle ? 0 : 8);
        AppComponent component = App.component;
        // Tracking runs on every bind, so a row that is bound again is tracked again.
        AnalyticsTracker.track(((AppComponent) App.Companion.getAppComponent()).getAnalytics(), 2131952004);
        getItemView().setOnClickListener(new SectionClickListener(this, data));
    }
}
