/*
 * Binds a PhotoVo2 into a shimmer item layout. The photo data goes through BindingHelper, and
 * secondaryImage gets a click listener that holds this holder and the item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

public final class ItemViewHolder5 extends BaseViewHolder {
    @Override
    public final void bind(Object vo) {
        PhotoVo2 photoVo = (PhotoVo2) vo;
        photoVo.getClass();
        ShimmerItemBinding binding = (ShimmerItemBinding) getBinding();
        BindingHelper.bind(binding, photoVo.photo.getData());
        // Each bind sets a new listener, replacing the one for the item previously shown in this
        // recycled holder.
        binding.secondaryImage.setOnClickListener(new ItemClickListener7(this, photoVo));
    }

    @Override
    public final ViewBinding createViewHolder(ViewGroup parent) {
        parent.getClass();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false: the parent provides layout params, but the view is not added to
        // it, which is left to the list.
        View view = layoutInflater.inflate(2131558725, parent, false);
        return ShimmerItemBinding.bind(view);
    }

    public ItemViewHolder5(ViewGroup parent) {
        super(parent);
    }
}
