/*
 * Binds a HeaderVo3 to a card with a horizontal snapping list plus title, texts, optional
 * subtitle, detail row, count, expandable header, clear button and optional extra modules. One
 * layout manager is reused across binds, and saveScrollPosition writes the first visible index and
 * left offset back into the model so the next bind can restore them. bind also reports the item
 * view's height to onLayout, immediately or after layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

import ru.syredex.android.common.ui.adapter.SnappyLinearLayoutManager;
import com.google.android.gms.common.util.CollectionUtils;

public final class ResultListHolder extends BaseViewHolder {

    /**
     * Created once per holder and attached to the recycler on every bind, with scroll duration
     * 1000 and a decelerating interpolator of factor 2.5.
     */
    public final SnappyLinearLayoutManager layoutManager;

    /**
     * Last model bound; saveScrollPosition writes into it and does nothing until a bind has set
     * it.
     */
    public HeaderVo3 model;

    public ResultListHolder(ViewGroup parent) {
        super(parent);

        layoutManager = new SnappyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL);
        layoutManager.setScrollDuration(1000);
        layoutManager.setScrollInterpolator(new DecelerateInterpolator(2.5F));
    }

    @Override
    public final void saveScrollPosition() {
        HeaderVo3 model = this.model;
        if (model != null) {
            // The value from R0 and the left edge of the view from u(0), or 0 when that view is
            // null, are stored together as the model's offset.
            int firstVisible = layoutManager.R0();
            View firstView = layoutManager.u(0);
            int offset = firstView == null ? 0 : firstView.getLeft();

            // A new Pair replaces any earlier offset; bind reads it back to restore the scroll.
            model.offset = new Pair<>(firstVisible, offset);
        }
    }

    @Override
    public final void bind(Object item) {

        HeaderVo3 vo = (HeaderVo3) item;

        ResultListBinding binding = (ResultListBinding) getBinding();
        model = vo;

        // A new adapter is created and attached on every bind, with clicks routed to this holder's
        // clickItem.
        BaseListAdapter adapter = new ResultItemsAdapter(new ClickItemReference(2, this, ResultListHolder.class, "clickItem", "clickItem(Ljava/lang/Object;Landroid/os/Bundle;)V", 0));

        RecyclerView recyclerView = binding.recycler;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // A null title shows as an empty string; the primary and secondary texts are set as given.
        binding.titleView.setText(vo.title == null ? "" : vo.title);

        binding.primaryText.setText(vo.primaryText);
        binding.secondaryText.setText(vo.secondaryText);

        String subtitle = vo.subtitle;
        TextView subtitleView = binding.subtitleView;
        // A non-null subtitle is shown with AppUtils.strikeThrough applied; a null one hides the
        // view entirely.
        if (subtitle != null) {
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(View.VISIBLE);

            AppUtils.strikeThrough(subtitleView);
        } else {
            subtitleView.setVisibility(View.GONE);
        }

        String detailValue = vo.detailValue;
        // The detail group appears only when detailValue is non-null, and only then is detailTitle
        // used as its label.
        if (detailValue != null) {
            binding.detailLabel.setText(vo.detailTitle);
            binding.detailValue.setText(detailValue);

            binding.group.setVisibility(View.VISIBLE);
        } else {
            binding.group.setVisibility(View.GONE);
        }

        TextView countView = binding.countView;
        countView.setVisibility(vo.showCount ? View.VISIBLE : View.GONE);
        // The count text is set even when hidden, from a string resource formatted with vo.count.
        countView.setText(context.getString(2131952731, vo.count));

        FooterInfoBinding footerBinding = binding.footerBinding;
        RecyclerView recyclerView1 = binding.recycler;

        HeaderInfoBinding headerBinding = binding.headerBinding;
        // The header row shows only for expandable models; its click listener receives this holder
        // and the model either way.
        headerBinding.root.setVisibility(vo.expandable ? View.VISIBLE : View.GONE);
        headerBinding.root.setOnClickListener(new IndexedClickListener(1, this, vo));

        // When expanded, the footer replaces the list. Otherwise the diff is computed before
        // setItems, so it compares the adapter's old items with vo.items; swapping those steps
        // would diff the new list against itself.
        if (vo.expanded) {
            footerBinding.root.setVisibility(View.VISIBLE);

            recyclerView1.setVisibility(View.GONE);
        } else {

            recyclerView1.setVisibility(View.VISIBLE);

            footerBinding.root.setVisibility(View.GONE);

            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemsDiffCallback(adapter.items, vo.items));
            adapter.setItems(vo.items);
            diffResult.dispatchUpdatesTo(adapter);
        }

        // A saved offset is passed to h1 as its two ints; without one, m0 gets the last item
        // index, for example 4 for five items, or -1 for an empty list.
        Boolean scrolled = false;
        Pair offset = vo.offset;
        if (offset != null) {
            layoutManager.h1(((Number) offset.getFirst()).intValue(), ((Number) offset.getSecond()).intValue());

            scrolled = true;
        }

        if (!scrolled) {
            recyclerView1.m0(vo.items.size() - 1);
        }

        View clearButton = binding.clearButton;
        // The clear button shows only for cancellable models; its listener is attached either way.
        clearButton.setVisibility(vo.cancellable ? View.VISIBLE : View.GONE);
        clearButton.setOnClickListener(new ClearClickListener(this, vo));

        // the header height is reported once the view has been laid out
        View itemView = getItemView();
        // Before the first layout, or while a layout is pending, the height is not final, so a
        // HeaderLayoutListener is added to report it later. Otherwise the height is sent to
        // onLayout at once as extra_value, with extra_type HEADER_HEIGHT, provided onLayout is
        // set.
        if (!itemView.isLaidOut() || itemView.isLayoutRequested()) {
            itemView.addOnLayoutChangeListener(new HeaderLayoutListener(this, vo));
        } else if (onLayout != null) {
            onLayout.invoke(vo, BundleFactory.bundleOf(new Pair[]{new Pair<>("extra_value", itemView.getHeight()), new Pair<>("extra_type", ProfileSection.HEADER_HEIGHT)}));
        }

        Object extra = vo.extra;
        // With an extra, the container is cleared before the module is added so repeated binds do
        // not stack modules, and bind returns early; without one, the container is hidden.
        if (extra != null) {
            ((ResultListBinding) getBinding()).container.removeAllViews();
            ((ResultListBinding) getBinding()).container.setVisibility(View.VISIBLE);

            OptionalModuleUtils.addModules(((ResultListBinding) getBinding()).container, CollectionUtils.listOf(extra), new ExtraModuleCallback(this));
            return;
        }

        ((ResultListBinding) getBinding()).container.setVisibility(View.GONE);
    }

    @Override
    public final LayoutBinding createBinding(ViewGroup group) {
        // Inflates the layout with the holder's context, passing group to the binding's inflate.
        return ResultListBinding.inflate(LayoutInflater.from(context), group);
    }
}
