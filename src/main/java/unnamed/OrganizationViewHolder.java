/*
 * Shows an organization card in a list. createViewHolder inflates the card layout and requires
 * eight child views, six of which go into an OrganizationCardBinding. bind fills in the name, INN,
 * KPP and address from the item's Organization, makes part of a review sentence clickable, and
 * shows the KPP value and its label only when the KPP is non-empty.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.syredex.android.common.entities.Organization;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrganizationViewHolder extends BaseViewHolder
{
    @Override
    public final void bind(Object value) {
        final FullscreenOrganizationVO vo = (FullscreenOrganizationVO) value;
        vo.getClass();
        final Object[] array = new Object[1];
        // string2 is the link text and also the only format argument of the full sentence built
        // next, so the sentence passed to setClickableSpan contains string2 wherever that format
        // places it.
        final String string2 = context.getString(2131953080);
        array[0] = string2;
        string2.getClass();
        final String string = context.getString(2131953079, array);
        string.getClass();
        final OrganizationCardBinding binding = (OrganizationCardBinding) getBinding();
        final Organization organization = vo.organization;
        // ShowCallback receives this holder and the bound item, so the link's click handler has
        // the item it was created for.
        AppUtils.setClickableSpan(binding.tvReviewLink, string, string2, false, new ShowCallback(this, vo));
        binding.tvTitle.setText((CharSequence)organization.getName());
        binding.tvInn.setText((CharSequence)organization.getInn());
        final TextView d = binding.tvKpp;
        final String kpp = organization.getKpp();
        d.setText((CharSequence)kpp);
        binding.tvAddress.setText((CharSequence)organization.getAddress());
        // 0 and 8 are View.VISIBLE and View.GONE; an empty KPP such as "" hides both the value and
        // its label, so no blank labelled line is left.
        d.setVisibility(((CharSequence)kpp).length() > 0 ? 0 : 8);
        final TextView e = binding.tvKppLabel;
        int visibility;
        if (kpp.length() > 0) {
            visibility = 0;
        }
        else {
            visibility = 8;
        }
        e.setVisibility(visibility);
    }

    @Override
    public final ViewBinding createViewHolder(ViewGroup viewGroup) {
        viewGroup.getClass();
        final View inflate = LayoutInflater.from(this.context).inflate(2131558698, viewGroup, false);
        // n tracks the ID being looked up at each step, so the error message below names the first
        // view that is missing.
        int n = 2131363110;
        final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, 2131363110);
        if (textView != null) {
            n = 2131363111;
            // This view and the one at 2131363209 must exist for the binding to be built, but
            // neither is stored in it.
            if ((TextView)ViewBindings.findChildViewById(inflate, 2131363111) != null) {
                n = 2131363206;
                final TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, 2131363206);
                if (textView2 != null) {
                    n = 2131363209;
                    if ((TextView)ViewBindings.findChildViewById(inflate, 2131363209) != null) {
                        n = 2131363210;
                        final TextView textView3 = (TextView)ViewBindings.findChildViewById(inflate, 2131363210);
                        if (textView3 != null) {
                            n = 2131363211;
                            final TextView textView4 = (TextView)ViewBindings.findChildViewById(inflate, 2131363211);
                            if (textView4 != null) {
                                n = 2131363219;
                                final TextView textView5 = (TextView)ViewBindings.findChildViewById(inflate, 2131363219);
                                if (textView5 != null) {
                                    n = 2131363326;
                                    final TextView textView6 = (TextView)ViewBindings.findChildViewById(inflate, 2131363326);
                                    if (textView6 != null) {
                                        return new OrganizationCardBinding((ConstraintLayout) inflate, textView, textView2, textView3, textView4, textView5,
                                                textView6);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If any required view is missing, the error is logged and null is returned instead of a
        // binding.
        Logger3.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
        return null;
    }

    public OrganizationViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
