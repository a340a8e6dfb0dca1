/*
 * A list-row view holder that shows a horizontal RecyclerView of extra services. createViewHolder
 * inflates the row layout and wraps it, together with its recyclerView, in a ProductTagsBinding.
 * initView sets up that RecyclerView with a layout manager, a decoration and a delegating adapter.
 * bind hands each model's items to that adapter, so bind relies on initView having installed it
 * first.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.Pair;

public final class ProductTagsDelegate extends BaseViewHolder {
    @Override
    public void bind(Object obj) {
        ExtraServicesList model = (ExtraServicesList) obj;
        RecyclerView.Adapter adapter = ((ProductTagsBinding) getBinding()).recyclerView.getAdapter();
        ((ExtraServicesAdapter) adapter).setItems(model.items);
    }

    @Override
    public View initView(ViewGroup parent) {
        RecyclerView recyclerView = ((ProductTagsBinding) getBinding()).recyclerView;
        // With no item animator, item changes from setItems appear without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new SpacingItemDecoration());
        recyclerView.getContext();
        // Orientation 0 is horizontal, and false keeps items in normal, non-reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        ModifyBlockLogic clickListener = new ModifyBlockLogic(this);
        DelegatingListAdapter delegatingListAdapter = new ExtraServicesAdapter(ObjectDiffCallback.INSTANCE, clickListener, null);
        // Registers a class-reference-to-factory pair for ExtraServiceVo; a second pair below
        // covers AllExtraServicesVO.
        delegatingListAdapter.itemDelegate.add(new Pair<>(ClassReferenceFactory.forClass(ExtraServiceVo.class), ViewHolderFactory23.INSTANCE));
        ViewTypeStrategy loaderType = ViewTypeStrategy.kind;
        delegatingListAdapter.itemDelegate.add(new Pair<>(ClassReferenceFactory.forClass(AllExtraServicesVO.class), loaderType));
        recyclerView.setAdapter(delegatingListAdapter);
        return super.initView(parent);
    }

    @Override
    public final RootHolder createViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(2131558656, parent, false);
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
        if (recyclerView2 != null) {
            return new ProductTagsBinding((FrameLayout) inflate, recyclerView2);
        }
        // When the layout lacks the recyclerView child, the missing id's name is logged and null
        // is returned instead of a binding.
        Logger3.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.recyclerView)));
        return null;
    }

    public ProductTagsDelegate(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
