/*
 * Creates holders for a shimmer loading-placeholder row. createViewHolder inflates the placeholder
 * layout and confirms that each child view ID in a fixed sequence is present. Only then does it
 * wrap the layout root in a ShimmerViewHolder; if any ID is missing, it logs that ID's resource
 * name and returns null. bindViewHolder does nothing, so a holder shows the same placeholder
 * whatever model it is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerItemAdapter extends BaseViewHolder {
    @Override
    public final void bindViewHolder(Object model) {
        // The shimmer placeholder shows no model data.
    }

    /**
     * The parent is handed to the base class; createViewHolder inflates with the inherited context
     * field.
     */
    public ShimmerItemAdapter(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public final RootHolder createViewHolder(ViewGroup viewGroup) {
        // Inflating against viewGroup with attachToRoot false applies the parent's layout params
        // without adding the view to the parent.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_recycle_shimmer, viewGroup, false);
        // Every placeholder image must exist in the inflated layout; the first missing one is reported.
        int missingId = 2131362394;
        // missingId is set to the next ID just before that ID is checked, so whichever check fails
        // leaves missingId naming it. Example: if the first two IDs are found and the third is
        // not, the chain stops with missingId equal to the third ID and falls through to the log
        // call.
        if (ViewBindings.findChildViewById(view, 2131362394) != null) {
            missingId = 2131362395;
            if (ViewBindings.findChildViewById(view, 2131362395) != null) {
                missingId = 2131362424;
                if (ViewBindings.findChildViewById(view, 2131362424) != null) {
                    missingId = 2131362448;
                    if (ViewBindings.findChildViewById(view, 2131362448) != null) {
                        missingId = 2131362484;
                        if (ViewBindings.findChildViewById(view, 2131362484) != null) {
                            missingId = 2131362486;
                            if (ViewBindings.findChildViewById(view, 2131362486) != null) {
                                missingId = 2131362491;
                                if (ViewBindings.findChildViewById(view, 2131362491) != null) {
                                    missingId = 2131362492;
                                    if (ViewBindings.findChildViewById(view, 2131362492) != null) {
                                        missingId = 2131362493;
                                        if (ViewBindings.findChildViewById(view, 2131362493) != null) {
                                            missingId = 2131362494;
                                            if (ViewBindings.findChildViewById(view, 2131362494) != null) {
                                                missingId = 2131362495;
                                                if (ViewBindings.findChildViewById(view, 2131362495) != null) {
                                                    missingId = 2131362496;
                                                    if (ViewBindings.findChildViewById(view, 2131362496) != null) {
                                                        missingId = 2131362511;
                                                        if (ViewBindings.findChildViewById(view, 2131362511) != null) {
                                                            missingId = 2131362557;
                                                            if (ViewBindings.findChildViewById(view, 2131362557) != null) {
                                                                missingId = 2131362558;
                                                                if (ViewBindings.findChildViewById(view, 2131362558) != null) {
                                                                    missingId = 2131362559;
                                                                    if (ViewBindings.findChildViewById(view, 2131362559) != null) {
                                                                        missingId = 2131362560;
                                                                        if (ViewBindings.findChildViewById(view, 2131362560) != null) {
                                                                            missingId = 2131362563;
                                                                            if (ViewBindings.findChildViewById(view, 2131362563) != null) {
                                                                                missingId = 2131362574;
                                                                                if (ViewBindings.findChildViewById(view, 2131362574) != null) {
                                                                                    missingId = 2131362575;
                                                                                    if (ViewBindings.findChildViewById(view, 2131362575) != null) {
                                                                                        missingId = 2131362576;
                                                                                        if (ViewBindings.findChildViewById(view, 2131362576) != null) {
                                                                                            missingId = 2131362577;
                                                                                            if (ViewBindings.findChildViewById(view, 2131362577) != null) {
                                                                                                // Reached only when all 22 IDs are found. The found
                                                                                                // children are not kept; the holder is built from
                                                                                                // the root, which must be a ShimmerFrameLayout or
                                                                                                // this cast throws ClassCastException.
                                                                                                return new ShimmerViewHolder((ShimmerFrameLayout) view);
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
        // getResourceName turns the numeric ID into its resource name for the message; callers of
        // createViewHolder must handle the null that follows.
        Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
