/*
 * RecyclerView holder for a full-size photo item. createBinding inflates the layout and checks
 * that every required child exists. bind sets a click listener and branches on the item's
 * ReceiptLink: an available link shows the photo plainly with the message group hidden. A
 * not-available link shows a blurred photo beneath a message, an action text and an icon.
 * loadImage enqueues the photo request and, on success, fades the loading indicator out. The fade
 * runs on a ValueAnimator kept in the animator field, so recycle or the next successful load can
 * cancel it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import java.util.List;
import com.google.android.gms.common.util.CollectionUtils;
import android.view.animation.Transformation;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageInfoViewHolder extends BaseViewHolder2 {
    /**
     * Holds the fade that is running, or null until a load succeeds; recycle and each later
     * success cancel it before it is replaced.
     */
    public ValueAnimator animator;

    public ImageInfoViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public final void recycle() {
        // Cancelling here stops a fade started for an earlier item from continuing after the
        // holder is recycled.
        Animator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public final ViewBinding createBinding(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(2131558663, parent, false);
        // i tracks the ID being looked up, so the error below can name the first missing child.
        int i = 2131362329;
        Group unavailableGroup = (Group) ViewBindings.findChildViewById(view, 2131362329);
        if (unavailableGroup != null) {
            i = 2131362487;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, 2131362487);
            if (iconImage != null) {
                i = 2131362511;
                ImageView photoImage = (ImageView) ViewBindings.findChildViewById(view, 2131362511);
                if (photoImage != null) {
                    i = 2131362820;
                    ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(view, 2131362820);
                    if (loadingProgress != null) {
                        i = 2131363221;
                        TextView actionText = (TextView) ViewBindings.findChildViewById(view, 2131363221);
                        if (actionText != null) {
                            i = 2131363222;
                            TextView messageText = (TextView) ViewBindings.findChildViewById(view, 2131363222);
                            if (messageText != null) {
                                return new FullPhotoImageBinding((ConstraintLayout) view, unavailableGroup, iconImage, photoImage, loadingProgress, actionText, messageText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child lookup returned null; i then holds that child's ID.
        ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void bind(Object item) {
        FullPhotoVO vo = (FullPhotoVO) item;
        getItemView().setOnClickListener(new ItemClickListener3(this, vo));
        ReceiptLink link = vo.getPhoto();
        if (link instanceof ReceiptLink.Available) {
            ((FullPhotoImageBinding) getBinding()).unavailableGroup.setVisibility(8);
            loadImage(((ReceiptLink.Available) link).url, false);
            return;
        }
        if (link instanceof ReceiptLink.NotAvailable) {
            AppUtils.underlineText(((FullPhotoImageBinding) getBinding()).actionText);
            TextView textView = ((FullPhotoImageBinding) getBinding()).messageText;
            ReceiptLink.NotAvailable notAvailable = (ReceiptLink.NotAvailable) link;
            textView.setText(notAvailable.text);
            ((FullPhotoImageBinding) getBinding()).actionText.setText(notAvailable.actionText);
            String iconUrl = notAvailable.iconUrl;
            ImageView iconImage = ((FullPhotoImageBinding) getBinding()).iconImage;
            ImageLoader imageLoader = ComponentProvider.getComponent(iconImage.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(iconImage.getContext());
            builder.data = iconUrl;
            ImageUtils.loadInto(builder, iconImage, imageLoader);
            // Unavailable items still show the photo, but blurred (second argument true), under
            // the message group, which is then made visible (0 is View.VISIBLE).
            loadImage(notAvailable.url, true);
            ((FullPhotoImageBinding) getBinding()).unavailableGroup.setVisibility(0);
            return;
        }
        // Reached only for a ReceiptLink that is neither Available nor NotAvailable.
        ErrorReporter2.unreachable();
    }

    public final void loadImage(String str, boolean z) {
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(2131166559);
        CornerTransformation cornerTransformation = new CornerTransformation(dimensionPixelSize);
        // A blurred request applies the blur first and then the rounded corners; otherwise only
        // the corner transformation is used, with its radius taken from a dimension resource.
        List listG = z ? ListFactory2.listOf(new Transformation[]{new BlurTransformation(3), cornerTransformation}) : CollectionUtils.listOf(cornerTransformation);
        ImageView ivPhoto = ((FullPhotoImageBinding) getBinding()).photoImage;
        ImageLoader imageLoaderComponent = ComponentProvider.getComponent(ivPhoto.getContext());
        ImageRequest.Builder target = new ImageRequest.Builder(ivPhoto.getContext());
        target.data = str;
        ImageRequestHelper2.target(target, ivPhoto);
        target.scale = ScaleMode.FILL;
        ImageRequestKeys.setTransformations(target, listG);
        target.listener = new ImageRequest.Listener() {
            @Override
            public final void onSuccess(SuccessResult successResult) {
                ImageInfoViewHolder imageInfoViewHolder = ImageInfoViewHolder.this;
                // The fade starts from the indicator's current alpha, so it carries on from an
                // interrupted fade instead of jumping back to fully opaque.
                float alpha = ((FullPhotoImageBinding) imageInfoViewHolder.getBinding()).loadingProgress.getAlpha();
                // Cancels any earlier fade, so only one animator drives the indicator at a time.
                Animator animator = imageInfoViewHolder.animator;
                if (animator != null) {
                    animator.cancel();
                }
                // Fade the loading indicator out once the photo has loaded.
                ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(alpha, 0.0F);
                valueAnimatorOfFloat.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimatorOfFloat.setDuration(160L);
                valueAnimatorOfFloat.addListener(new PhotoFadeStartListener());
                valueAnimatorOfFloat.addListener(new PhotoFadeEndListener(imageInfoViewHolder));
                valueAnimatorOfFloat.addUpdateListener(new ViewHolderUpdateListener(1, imageInfoViewHolder));
                valueAnimatorOfFloat.start();
                imageInfoViewHolder.animator = valueAnimatorOfFloat;
            }

            @Override
            public final void onError(ErrorResult errorResult) {
                // Errors are only printed; the indicator is not faded out in this case.
                errorResult.throwable.printStackTrace();
            }

            @Override
            public final void onCancel() {}
        };
        // The request runs asynchronously; the listener above is called when the loader finishes.
        imageLoaderComponent.enqueue(target.build());
    }
}
