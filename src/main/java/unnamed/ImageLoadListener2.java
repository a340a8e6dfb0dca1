/*
 * Reacts to the result of loading an image for a payment item's arrow view. On success it sets a
 * fixed background, on error it clears image and background to transparent, and on cancel it
 * leaves the view unchanged.
 */
package unnamed;

public final class ImageLoadListener2 implements ImageRequest2.ImageRequestListener {
    public final ActionHost host;
    public final PaymentItemBinding binding;

    public ImageLoadListener2(ActionHost actionHost, PaymentItemBinding paymentItemBinding) {
        this.host = actionHost;
        this.binding = paymentItemBinding;
    }

    @Override // unnamed.ImageRequest2.ImageRequestListener
    public final void onSuccess(ImageLoadResult result) {
        this.binding.arrowImage.setBackgroundResource(2131230881);
    }

    @Override // unnamed.ImageRequest2.ImageRequestListener
    public final void onError(ImageLoadError error) {
        // The error path reads the binding from the host holder at call time rather than using the
        // captured binding.
        BaseViewHolder baseViewHolder = this.host;
        ((PaymentItemBinding) baseViewHolder.getBinding()).arrowImage.setImageResource(android.R.color.transparent);
        ((PaymentItemBinding) baseViewHolder.getBinding()).arrowImage.setBackgroundResource(android.R.color.transparent);
    }

    @Override // unnamed.ImageRequest2.ImageRequestListener
    public final void onCancel() {
    }
}
