/*
 * List view holder for title-and-description items: it inflates the pair layout, shows the item's
 * title and description, and attaches a long-click listener that gets this holder and the item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class PairViewHolder extends BaseViewHolder {
    public PairViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public final void bind(Object obj) {
        DescriptionVO vo = (DescriptionVO) obj;
        vo.getClass();
        PairItemBinding binding = (PairItemBinding) getBinding();
        binding.titleView.setText(vo.getTitle());
        binding.descriptionView.setText(vo.getDescription());
        // Each bind replaces the previous listener, so the listener holds the currently bound
        // item.
        getView().setOnLongClickListener(new PairLongClickListener(this, vo));
    }

    @Override
    public final RootBinding createViewHolder(ViewGroup viewGroup) {
        viewGroup.getClass();
        return PairItemBinding.inflate(LayoutInflater.from(this.context), viewGroup);
    }
}
