/*
 * Shows an InfoListState as a section with a title, subtitle, amount and a recycler of status
 * items. bind fills the texts, hides the empty, footer, progress and container views, and gives
 * the list to a new DelegateAdapter. It then restores the pair kept in state.discountPercent,
 * which saveState writes back from the layout manager.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.ui.adapter.SnappyLinearLayoutManager;

public final class InfoListViewHolder extends BaseViewHolder {
    public InfoListState state;
    public final SnappyLinearLayoutManager layoutManager;

    public InfoListViewHolder(ViewGroup parent) {
        super(parent);

        // One layout manager is built per holder and reused across binds, so the pair that
        // saveState records always comes from the same manager.
        SnappyLinearLayoutManager manager = new SnappyLinearLayoutManager(context, 0);
        manager.setScrollDuration(1000);
        manager.setScrollInterpolator(new DecelerateInterpolator(2.5f));
        layoutManager = manager;
    }

    @Override
    public final void bind(Object dto) {
        InfoListState state = (InfoListState) dto;

        DetailsSectionBinding binding = (DetailsSectionBinding) getBinding();
        this.state = state;
        // Item clicks in the adapter are sent to this holder's clickItem(Object, Bundle).
        DelegateAdapter adapter = new DelegateAdapter(new ClickItemReference(2, this, InfoListViewHolder.class, "clickItem", "clickItem(Ljava/lang/Object;Landroid/os/Bundle;)V", 0));
        RecyclerView recycler = binding.recycler;
        TextView emptyText = binding.emptyText;
        View emptyView = binding.emptyView;
        SnappyLinearLayoutManager layoutManager = this.layoutManager;
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

        ArrayList newList = state.statusList;

        CharSequence name = state.name;
        binding.titleText.setText(name != null ? name : "");

        binding.subtitleText.setText(state.description);
        binding.amountText.setText(state.amount);

        // The empty-state views are always hidden and the recycler is shown, whatever the size of
        // statusList.
        emptyView.setVisibility(8);
        emptyText.setVisibility(8);
        emptyText.setText(context.getString(2131952731, new Object[]{null}));
        recycler.setVisibility(0);

        binding.footerBinding.root.setVisibility(8);

        // The callback compares the adapter's items as they are before setItems with newList, so
        // it must be built before the items are replaced.
        androidx.recyclerview.widget.l.d diff = androidx.recyclerview.widget.l.a(new ItemDiffCallback(adapter.items, newList));
        adapter.setItems(newList);
        diff.b(adapter);
        Pair pair = state.discountPercent;
        // With a saved pair, its two ints go back to the layout manager through h1. Otherwise m0
        // gets the last index, newList.size() - 1, which is 4 for five items.
        if (pair != null) {
            this.layoutManager.h1(((Number) pair.a).intValue(), ((Number) pair.b).intValue());
        } else {
            recycler.m0(newList.size() - 1);
        }
        binding.progressView.setVisibility(8);

        // reports the header height now if laid out, otherwise after the next layout pass
        final View view = getItemView();
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            Function2<Object, ? super Bundle, Unit> clickListener = this.itemClickListener;
            if (clickListener != null) {
                // The height in pixels goes out as extra_value, with extra_type HEADER_HEIGHT;
                // when no listener is set, nothing is reported.
                clickListener.invoke(state, BundleBuilder.bundleOf(new Pair("extra_value", Integer.valueOf(view.getHeight())), new Pair("extra_type", HeaderField.HEADER_HEIGHT)));
            }
        } else {
            view.addOnLayoutChangeListener(new HeaderLayoutListener(this, state));
        }
        ((DetailsSectionBinding) getBinding()).container.setVisibility(8);
    }

    @Override
    public final void saveState() {
        InfoListState state = this.state;
        // This runs only after bind has set state, since before that there is nowhere to keep the
        // pair.
        if (state != null) {
            SnappyLinearLayoutManager snappyLinearLayoutManager = this.layoutManager;
            int position = snappyLinearLayoutManager.R0();
            View firstChild = snappyLinearLayoutManager.u(0);
            // Stores the int from R0() and the left edge of the view that u(0) returns, or 0 when
            // that is null.
            state.discountPercent = new kotlin.Pair(Integer.valueOf(position), Integer.valueOf(firstChild != null ? firstChild.getLeft() : 0));
        }
    }

    @Override
    public final RootHolder createBinding(ViewGroup itemView) {
        return DetailsSectionBinding.inflate(LayoutInflater.from(context), itemView);
    }
}
