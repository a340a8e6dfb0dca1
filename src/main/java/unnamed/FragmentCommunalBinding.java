/*
 * Inflates or binds the communal address form. inflate creates the layout without attaching it,
 * adds it to the parent only when asked, then hands it to bind. bind finds the toolbar, the three
 * input layouts and the submit button, checks them in one pass and builds the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import ru.syredex.android.R;

/**
 * View binding of the communal payments address form (layout fragment_communal).
 */
public final class FragmentCommunalBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextInputLayout tilStreet;
    public final TextInputLayout tilBuilding;
    public final TextInputLayout tilFlat;
    public final Button btnSubmit;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private FragmentCommunalBinding(LinearLayout rootView, Toolbar toolbar, TextInputLayout tilStreet,
            TextInputLayout tilBuilding, TextInputLayout tilFlat, Button btnSubmit) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tilStreet = tilStreet;
        this.tilBuilding = tilBuilding;
        this.tilFlat = tilFlat;
        this.btnSubmit = btnSubmit;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentCommunalBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still gives the root the parent's layout params,
        // while the caller keeps the choice of adding it. With a null parent nothing is added.
        View root = inflater.inflate(R.layout.fragment_communal, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static FragmentCommunalBinding bind(View root) {
        // All five views are looked up before any of them is checked. findViewById searches the
        // root and its descendants, and can match the root itself.
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        TextInputLayout tilStreet = root.findViewById(R.id.tilStreet);
        TextInputLayout tilBuilding = root.findViewById(R.id.tilBuilding);
        TextInputLayout tilFlat = root.findViewById(R.id.tilFlat);
        Button btnSubmit = root.findViewById(R.id.btnSubmit);
        // ids and views must stay in the same order, because index i of one names index i of the
        // other in the message. For example, if tilBuilding and tilFlat are both missing, only
        // tilBuilding (index 2) is reported, since the loop throws at the first null.
        int[] ids = {R.id.toolbar, R.id.tilStreet, R.id.tilBuilding, R.id.tilFlat, R.id.btnSubmit};
        Object[] views = {toolbar, tilStreet, tilBuilding, tilFlat, btnSubmit};
        for (int i = 0; i < ids.length; i++) {
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // The layout's root must be a LinearLayout; otherwise this cast throws ClassCastException
        // after all the views were found.
        return new FragmentCommunalBinding((LinearLayout) root, toolbar, tilStreet, tilBuilding, tilFlat, btnSubmit);
    }
}
