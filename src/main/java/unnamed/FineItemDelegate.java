/*
 * Builds and fills the view of a list item for a ScreenHeaderVO. inflate looks up each required
 * child of the fine_item layout in turn. It either packs them into a FineItemBinding or fails with
 * a message naming the first id it could not find. bind reads that binding back through getBinding
 * and pushes the item's header image, three texts and top tags into it. It then chooses the bottom
 * area by the runtime type of bottomView: the extra-info group for an ExtraInfoPair, the only-tags
 * row for an OnlyTag, or an error report otherwise.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import ru.syredex.android.common.ui.widget.tags.TagsContainerView;
import com.google.android.gms.common.util.CollectionUtils;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View holder pairing the fine_item layout with ScreenHeaderVO items; the base class is given only
 * the parent.
 */
public final class FineItemDelegate extends BaseViewHolder {
    public FineItemDelegate(ViewGroup parent) {
        super(parent);
    }

    @Override
    public final ViewBinding inflate(ViewGroup parent) {
        // Passing false keeps the inflated view unattached, so the parent only supplies layout
        // parameters.
        View inflate = LayoutInflater.from(context)
                .inflate(R.layout.fine_item, parent, false);
        ConstraintLayout layout = (ConstraintLayout) inflate;
        // id always holds the view currently being looked up, so when a lookup fails the code
        // after the nested checks reports exactly that id.
        int id = R.id.group;
        Group group = ViewBindings.findChildViewById(inflate, id);
        if (group != null) {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(inflate, id);
            if (image != null) {
                id = R.id.extra_info1;
                // extra_info1 and extra_info2 are included sub-layouts, each wrapped in its own
                // ExtraInfoBinding rather than kept as a plain View.
                View extra1View = ViewBindings.findChildViewById(inflate, id);
                if (extra1View != null) {
                    ExtraInfoBinding extra1 = ExtraInfoBinding.bind(extra1View);
                    id = R.id.extra_info2;
                    View extra2View = ViewBindings.findChildViewById(inflate, id);
                    if (extra2View != null) {
                        ExtraInfoBinding extra2 = ExtraInfoBinding.bind(extra2View);
                        id = R.id.only_tags;
                        TagsContainerView onlyTags = ViewBindings.findChildViewById(inflate, id);
                        if (onlyTags != null) {
                            id = R.id.top_tags;
                            TagsContainerView topTags = ViewBindings.findChildViewById(inflate, id);
                            if (topTags != null) {
                                id = R.id.text1;
                                TextView text1 = ViewBindings.findChildViewById(inflate, id);
                                if (text1 != null) {
                                    id = R.id.text2;
                                    TextView text2 = ViewBindings.findChildViewById(inflate, id);
                                    if (text2 != null) {
                                        id = R.id.text3;
                                        TextView text3 = ViewBindings.findChildViewById(inflate, id);
                                        if (text3 != null) {
                                            // topRightSpace and topSpace only have to exist;
                                            // neither is stored in the binding.
                                            id = R.id.topRightSpace;
                                            if (ViewBindings.findChildViewById(inflate, id) != null) {
                                                id = R.id.topSpace;
                                                if (ViewBindings.findChildViewById(inflate, id) != null) {
                                                    return new FineItemBinding(layout, group, image, extra1, extra2, onlyTags, topTags, text1, text2, text3);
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
        }
        // Turns the failing numeric id into its resource name for the error message.
        String missingId = inflate.getResources().getResourceName(id);
        ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }

    @Override
    public final void bind(Object o) {
        // The item must be a ScreenHeaderVO, or the cast throws ClassCastException. headerImage
        // and topTags are dereferenced below without null checks, so the item must carry both.
        ScreenHeaderVO item = (ScreenHeaderVO) o;
        FineItemBinding binding = (FineItemBinding) getBinding();
        ImageView image = binding.image;
        Group group = binding.group;
        TagsContainerView onlyTagsView = binding.onlyTags;

        ImageSource.NetworkImageSource headerImage = item.headerImage;
        ScreenHeaderVO.BottomView bottomView = item.bottomView;
        TagsData topTags = item.topTags;

        // The image is made visible on every bind, and the request loads iconUrl into it with FILL
        // scaling.
        image.setVisibility(View.VISIBLE);
        ImageLoader imageLoader = ComponentProvider.getComponent(image.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(image.getContext());

        String url = headerImage.iconUrl;
        builder.data = url;
        ImageRequestHelper2.setTarget(builder, image);
        builder.scaleMode = ScaleMode.FILL;
        imageLoader.load(builder.build());

        // Each text view receives its matching item text, with setTextOrHide given the same extra
        // arguments for all three.
        AppUtils.setTextOrHide(binding.text1, item.text1, null, 6);
        AppUtils.setTextOrHide(binding.text2, item.text2, null, 6);
        AppUtils.setTextOrHide(binding.text3, item.text3, null, 6);

        TagsContainerView topTagsView = binding.topTags;
        // An empty tag list hides the top tags, but setTags still runs so the view holds the
        // current data.
        topTagsView.setVisibility(topTags.tags.isEmpty() ? View.GONE : View.VISIBLE);
        topTagsView.setTags(topTags);

        boolean isOnlyTags = bottomView instanceof ScreenHeaderVO.OnlyTag;

        // Sets the only-tags visibility up front. For any type other than OnlyTag this leaves the
        // row gone, including the fallback branch, where the group's visibility is left as it was.
        onlyTagsView.setVisibility(isOnlyTags ? View.VISIBLE : View.GONE);
        // ExtraInfoPair branch: info1 is used without a null check, while info2 is optional. A
        // null info2 clears its title and description and hides its image.
        if (bottomView instanceof ScreenHeaderVO.ExtraInfoPair) {
            group.setVisibility(View.VISIBLE);
            onlyTagsView.setVisibility(View.GONE);

            ScreenHeaderVO.ExtraInfoPair pair = (ScreenHeaderVO.ExtraInfoPair) bottomView;
            ExtraInfoBinding extraInfo1 = binding.extraInfo1;
            ScreenHeaderVO.ExtraInfo info1 = pair.info1;
            ScreenHeaderVO.ExtraInfo info2 = pair.info2;

            AppUtils.setTextOrHide(extraInfo1.title, info1.title, null, 6);
            AppUtils.setTextOrHide(extraInfo1.description, info1.description, null, 6);
            ImageSource.Companion.bind(info1.icon, extraInfo1.image);

            ExtraInfoBinding extraInfo2 = binding.extraInfo2;

            AppUtils.setTextOrHide(extraInfo2.title, info2 == null ? null : info2.title, null, 6);
            AppUtils.setTextOrHide(extraInfo2.description, info2 == null ? null : info2.description, null, 6);
            // The second icon is shown and bound only when info2 and its icon are both non-null.
            // For example, if info2 exists but has no icon, the image is hidden and no bind call
            // is made.
            extraInfo2.image.setVisibility(info2 != null && info2.icon != null ? View.VISIBLE : View.GONE);
            if (info2 != null) {
                ImageSource icon = info2.icon;
                if (icon != null) {
                    ImageSource.Companion.bind(icon, extraInfo2.image);
                }
            }
        } else if (isOnlyTags) {
            group.setVisibility(View.GONE);
            onlyTagsView.setVisibility(View.VISIBLE);
            // The single tag is wrapped in a one-element list so it can reuse the same TagsData
            // type as the top tags.
            onlyTagsView.setTags(new TagsData(
                    CollectionUtils.toList(((ScreenHeaderVO.OnlyTag) bottomView).tag),
                    Integer.valueOf(14), Integer.valueOf(16), false));
        } else {
            // Reached for a null bottomView too, since instanceof is false for null. Only the
            // error is reported; group visibility is not changed.
            ErrorReporter2.report();
        }
    }
}
