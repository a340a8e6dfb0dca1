/*
 * View holder for an unpaid policy offer. The constructor fixes the layout id and binds the
 * required content child of the holder's view. bind fills the title, subtitle and icon from the
 * item's PolicyStatusItem and wires row and button clicks to listeners that carry this holder and
 * the item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import ru.syredex.android.R;
import ru.syredex.android.policy.status.entity.PolicyStatusItem;
import ru.syredex.android.common.utils.ErrorUtils;

public final class PolicyStatusViewHolder2 extends BaseViewHolder {
    public final PolicyStatusListener listener;
    public final CachePolicy cachePolicy;
    public final int layoutId;
    public final ItemPolicyStatusBinding binding;

    public PolicyStatusViewHolder2(ViewGroup viewGroup, PolicyStatusListener listener, CachePolicy cachePolicy) {
        super(viewGroup, 0);
        this.listener = listener;
        this.cachePolicy = cachePolicy;
        this.layoutId = R.layout.item_offer_status_unpaid;
        View view = getView();
        // The content child is required; if it is missing, ErrorUtils.fail is called with a
        // message that includes the resource's name.
        View contentView = ViewBindings.findChildViewById(view, 2131362100);
        if (contentView == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362100)));
            throw null;
        }
        PolicyStatusContentBinding content = PolicyStatusContentBinding.bind(contentView);
        // The root view must be a FrameLayout, or this cast throws ClassCastException.
        this.binding = new ItemPolicyStatusBinding((FrameLayout) view, content);
    }

    @Override
    public final void bind(Object o) {
        PolicyOfferUnpaidVO policyOfferUnpaidVO = (PolicyOfferUnpaidVO) o;
        PolicyStatusContentBinding content = this.binding.content;
        TextView title = content.title;
        PolicyStatusItem status = policyOfferUnpaidVO.status;
        title.setText(status.getTitle());
        content.getSubtitle().setText(status.getSubtitle());
        // New listeners are set on every bind, replacing the old ones, so a recycled holder
        // reports the item it was last bound to.
        getView().setOnClickListener(new StatusClickListener(this, policyOfferUnpaidVO));
        content.actionButton.setOnClickListener(new StatusActionClickListener(this, policyOfferUnpaidVO));
        ImageView icon = content.icon;
        String image = status.getImage();
        ImageLoader imageLoader = ComponentProvider.imageLoader(icon.getContext());
        ImageRequest2.Builder builder = new ImageRequest2.Builder(icon.getContext());
        builder.data = image;
        ImageRequestHelper2.target(builder, icon);
        builder.scale = Scale.FIT;
        // The request uses the status image string as its data, icon as its target and Scale.FIT,
        // and the built request is enqueued on the ImageLoader that ComponentProvider returns for
        // the icon's context.
        imageLoader.enqueue(builder.build());
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }
}
