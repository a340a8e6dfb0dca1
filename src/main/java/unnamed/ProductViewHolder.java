/*
 * Binds an unpaid fine to a list row. The row layout is inflated into a FineItemBinding. bind
 * fills in the title, date, amount and optional subtitle, then colors the date by the fine's
 * state. Discount texts appear only for a discount fine that has a discount date. Photo and
 * preview images load through the image loader, with fixed drawables when a URL is missing, and
 * every bind sets a fresh click listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public final class ProductViewHolder extends BaseViewHolder {

    public ProductViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public final void bind(Object item) {
        NotPaidFineVO fine = (NotPaidFineVO) item;
        // getClass throws NullPointerException on a null item before any view is touched.
        fine.getClass();
        FineItemBinding binding = (FineItemBinding) getBinding();
        TextView titleText = binding.titleText;
        ImageView photoImage = binding.photoImage;
        ImageView previewImage = binding.previewImage;
        String title = fine.title;
        String previewUrl = fine.previewUrl;
        String photoUrl = fine.getPhotoUrl();
        NotPaidFineVO.State state = fine.state;
        titleText.setText(title);
        TextView dateText = binding.dateText;
        long date = fine.getDate();
        Context context = this.context;
        dateText.setText(UiUtils.formatDate(date, context));
        binding.amountText.setText(fine.getAmount());
        TextView subtitleText = binding.subtitleText;
        String subtitle = fine.subtitle;
        subtitleText.setText(subtitle);
        // 8 and 0 are View.GONE and View.VISIBLE, so an empty subtitle takes no space.
        subtitleText.setVisibility(subtitle.length() == 0 ? 8 : 0);
        int dateColor;
        // Each known state picks a date color resource. Any other value calls NoWhenBranch.fail
        // and returns, leaving the rest of the row unbound.
        switch (state) {
            case NOTHING:
                dateColor = 2131099681;
                break;
            case OVERDUE:
                dateColor = 2131099690;
                break;
            case DISCOUNT:
                dateColor = 2131099688;
                break;
            default:
                NoWhenBranch.fail();
                return;
        }
        boolean highlighted = fine.highlighted;
        FineItemBinding badgeBinding = (FineItemBinding) getBinding();
        // 4 is View.INVISIBLE, so the badge keeps its space when the fine is not highlighted.
        badgeBinding.badgeImage.setVisibility(!highlighted ? 4 : 0);
        // A highlighted fine's amount gets a different font resource than a plain one.
        int fontRes = highlighted ? 2131296261 : 2131296263;
        badgeBinding.amountText.setTypeface(UiUtils.getFont(context, fontRes));
        // Every case other than DISCOUNT with a set date hides all three discount views. A reused
        // row therefore never keeps texts from an earlier fine.
        if (state == NotPaidFineVO.State.DISCOUNT) {
            Number discountDate = fine.discountDate;
            if (discountDate != null) {
                Object[] formatArgs = new Object[1];
                long longValue = discountDate.longValue();
                DateFormatter.INSTANCE.getClass();
                // Formats the date as day plus short month, for example 05 Mar, and puts it into a
                // string resource.
                formatArgs[0] = DateFormatter.format(longValue, "dd MMM");
                String discountUntil = context.getString(2131952605, formatArgs);
                discountUntil.getClass();
                String discountLabel = fine.discountLabel;
                // With no label on the fine, a default string resource is used as the label.
                if (discountLabel == null) {
                    discountLabel = context.getString(2131952684);
                    discountLabel.getClass();
                }
                String discountMessage = context.getString(2131952730, discountLabel);
                discountMessage.getClass();
                ((FineItemBinding) getBinding()).discountText.setText(discountMessage);
                ((FineItemBinding) getBinding()).discountDateText.setText(discountUntil);
                setBadgesVisible(true);
            } else {
                setBadgesVisible(false);
            }
        } else {
            setBadgesVisible(false);
        }
        // The date color is applied only here, after the discount views are settled.
        dateText.setTextColor(context.getColor(dateColor));
        // A null or empty photo URL shows the drawable directly. Otherwise the URL is loaded, and
        // the same resource id is given to the request builder.
        if (photoUrl != null && photoUrl.length() != 0) {
            wj5 imageLoader = mqa.a(photoImage.getContext());
            mk5.a request = new mk5.a(photoImage.getContext());
            request.c = photoUrl;
            tk5.e(request, photoImage);
            tk5.d(request);
            tk5.b(request, 2131231221);
            imageLoader.a(request.a());
        } else {
            photoImage.setImageResource(2131231221);
        }
        // Clears the preview before any new load, so a reused row does not show the previous
        // fine's preview.
        resetImages();
        // Pixel size handed to the preview request's single transformation.
        int cornerRadius = context.getResources().getDimensionPixelSize(2131165444);
        // With a preview URL, padding is cleared, c3a.FILL is set and PreviewImageListener
        // receives the binding. Without a URL, the padded default preview appears only when
        // showDefaultPreview is set. Otherwise the preview stays transparent.
        if (previewUrl != null && previewUrl.length() != 0) {
            previewImage.setPadding(0, 0, 0, 0);
            wj5 imageLoader = mqa.a(previewImage.getContext());
            mk5.a request = new mk5.a(previewImage.getContext());
            request.c = previewUrl;
            tk5.e(request, previewImage);
            o3c[] transformations = {new dr1(cornerRadius)};
            vm3.b<List<o3c>> transformationsKey = pk5.a;
            pk5.a(request, xd0.B(transformations));
            request.o = c3a.FILL;
            request.e = new PreviewImageListener(this, binding);
            imageLoader.a(request.a());
        } else if (fine.showDefaultPreview) {
            int padding = context.getResources().getDimensionPixelSize(2131166562);
            previewImage.setPadding(padding, padding, padding, padding);
            previewImage.setImageResource(2131231117);
        }
        // Each bind installs a new listener, which replaces the one for the previous fine.
        getView().setOnClickListener(new FineClickListener(this, fine));
    }

    @Override
    public final kmc inflateBinding(ViewGroup parent) {
        parent.getClass();
        // With attachToRoot set to false, the row is returned unattached so the list can add it.
        View root = LayoutInflater.from(context).inflate(2131558688, parent, false);
        // missingId is updated before each lookup. When a lookup returns null, the failure message
        // names the view that was missing.
        int missingId = 2131362472;
        ImageView imageView = (ImageView) lmc.a(root, 2131362472);
        if (imageView != null) {
            missingId = 2131362484;
            ImageView imageView2 = (ImageView) lmc.a(root, 2131362484);
            if (imageView2 != null) {
                missingId = 2131362511;
                ImageView imageView3 = (ImageView) lmc.a(root, 2131362511);
                if (imageView3 != null) {
                    missingId = 2131363116;
                    TextView textView = (TextView) lmc.a(root, 2131363116);
                    if (textView != null) {
                        missingId = 2131363153;
                        TextView textView2 = (TextView) lmc.a(root, 2131363153);
                        if (textView2 != null) {
                            missingId = 2131363164;
                            TextView textView3 = (TextView) lmc.a(root, 2131363164);
                            if (textView3 != null) {
                                missingId = 2131363165;
                                TextView textView4 = (TextView) lmc.a(root, 2131363165);
                                if (textView4 != null) {
                                    missingId = 2131363215;
                                    TextView textView5 = (TextView) lmc.a(root, 2131363215);
                                    if (textView5 != null) {
                                        missingId = 2131363307;
                                        TextView textView6 = (TextView) lmc.a(root, 2131363307);
                                        if (textView6 != null) {
                                            missingId = 2131363400;
                                            View clickView = lmc.a(root, 2131363400);
                                            if (clickView != null) {
                                                // The root must be a LinearLayout. The ten views go
                                                // to the binding in lookup order.
                                                return new FineItemBinding((LinearLayout) root, imageView, imageView2, imageView3, textView, textView2, textView3, textView4, textView5, textView6, clickView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent. null is returned after the call.
        Logger3.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Makes the preview image and background transparent, then calls woc.a on the view.
     */
    public final void resetImages() {
        ((FineItemBinding) getBinding()).previewImage.setImageResource(android.R.color.transparent);
        ((FineItemBinding) getBinding()).previewImage.setBackgroundResource(android.R.color.transparent);
        woc.a(((FineItemBinding) getBinding()).previewImage).a();
    }

    /**
     * Shows or hides the discount text, its divider and the discount date together, using GONE
     * when hidden.
     */
    public final void setBadgesVisible(boolean visible) {
        FineItemBinding binding = (FineItemBinding) getBinding();
        binding.discountText.setVisibility(visible ? 0 : 8);
        binding.discountDivider.setVisibility(visible ? 0 : 8);
        binding.discountDateText.setVisibility(visible ? 0 : 8);
    }
}
