/*
 * Recycler row for one payment method. bind chooses one of three looks: unavailable methods are
 * dimmed to half opacity with an info icon, methods not available for services stay opaque with a
 * different info icon, and usable methods show the selection mark when selected. It then sets the
 * title, loads the logos and attaches click listeners.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import ru.syredex.android.prepay.revolution.paymethods.usecase.response.PaymentMethod;
import com.google.android.gms.common.util.CollectionUtils;

public final class PaymentMethodViewHolder extends BaseViewHolder
{
    /**
     * The corner radius is read once per holder from a dimension resource, at construction.
     */
    public final CornerTransformation roundedCorners = new CornerTransformation(resources.getDimensionPixelSize(2131166525));

    public PaymentMethodViewHolder(ViewGroup viewGroup)
    {
        super(viewGroup);
        viewGroup.getClass();
    }

    @Override
    public final void bind(Object obj)
    {
        InfoItem infoItem = (InfoItem) obj;
        infoItem.getClass();
        PaymentMethod paymentMethod = infoItem.method;
        // The unavailable check runs first, so a method that is also unavailable for services gets
        // the dimmed look.
        if (!paymentMethod.isAvailable())
        {
            PaymentMethodItemBinding binding = (PaymentMethodItemBinding) getBinding();
            binding.titleText.setAlpha(0.5f);
            binding.logoImage.setAlpha(0.5f);
            ((PaymentMethodItemBinding) getBinding()).selectedMark.setVisibility(8);
            ImageView imageView = ((PaymentMethodItemBinding) getBinding()).statusIcon;
            imageView.setImageResource(2131231113);
            imageView.setVisibility(0);
            // Clicks on the info icon get their own listener, which holds the item and the icon
            // view.
            imageView.setOnClickListener(new InfoClickListener2(this, infoItem, imageView));
        }
        else if (!paymentMethod.isAvailableForServices())
        {
            PaymentMethodItemBinding binding = (PaymentMethodItemBinding) getBinding();
            binding.titleText.setAlpha(1.0f);
            binding.logoImage.setAlpha(1.0f);
            ((PaymentMethodItemBinding) getBinding()).selectedMark.setVisibility(8);
            ImageView imageView2 = ((PaymentMethodItemBinding) getBinding()).statusIcon;
            imageView2.setImageResource(2131231069);
            imageView2.setVisibility(0);
            imageView2.setOnClickListener(new InfoClickListener2(this, infoItem, imageView2));
        }
        else
        {
            // Only in this fully available case does the selection mark follow the item's selected
            // flag. Both other cases hide it.
            PaymentMethodItemBinding binding = (PaymentMethodItemBinding) getBinding();
            binding.titleText.setAlpha(1.0f);
            binding.logoImage.setAlpha(1.0f);
            ((PaymentMethodItemBinding) getBinding()).selectedMark.setVisibility(infoItem.selected ? 0 : 8);
            ((PaymentMethodItemBinding) getBinding()).statusIcon.setVisibility(8);
        }
        ((PaymentMethodItemBinding) getBinding()).root.setOnClickListener(new PaymentMethodClickListener(this, infoItem, 0));
        ((PaymentMethodItemBinding) getBinding()).titleText.setText(paymentMethod.getTitle());
        boolean rounded = false;
        // Only the SBP app logo gets rounded corners, and every other logo loads without
        // transformations.
        if (paymentMethod.getPaymentMethod() == ViewPosition.SBP_APP)
        {
            rounded = true;
        }
        loadLogo(paymentMethod.getIconUrl(), ((PaymentMethodItemBinding) getBinding()).logoImage, rounded);
        String str = paymentMethod.getRightIconUrl();
        // Without a right-icon URL the view is hidden, so a recycled row doesn't keep an older
        // icon visible.
        if (str != null)
        {
            ((PaymentMethodItemBinding) getBinding()).rightIcon.setVisibility(0);
            loadLogo(str, ((PaymentMethodItemBinding) getBinding()).rightIcon, false);
        }
        else
        {
            ((PaymentMethodItemBinding) getBinding()).rightIcon.setVisibility(8);
        }
        ((PaymentMethodItemBinding) getBinding()).root.setOnClickListener(new PaymentMethodSelectListener(this, infoItem, 0));
    }

    @Override
    public final RootHolder createBinding(ViewGroup viewGroup)
    {
        viewGroup.getClass();
        // Inflates the item layout from the holder's context into the parent.
        return PaymentMethodItemBinding.inflate(LayoutInflater.from(context), viewGroup);
    }

    public final void loadLogo(String url, ImageView view, boolean rounded)
    {
        // Each call builds a request that fills the view with the image at url, scaled to fill,
        // and queues it on the pipeline for that view's context.
        ImagePipeline loader = ImagePipelines.forContext(view.getContext());
        ImageLoadRequest.Builder builder = new ImageLoadRequest.Builder(view.getContext());
        builder.data = url;
        RequestTargets.into(builder, view);
        builder.scale = ScaleMode.FILL;
        // When rounding is off, an empty transformation list is passed, so no corner transform
        // applies.
        RequestTransforms.setTransformations(builder, rounded ? CollectionUtils.listOf(roundedCorners) : EmptyItems.INSTANCE);
        loader.enqueue(builder.build());
    }
}
