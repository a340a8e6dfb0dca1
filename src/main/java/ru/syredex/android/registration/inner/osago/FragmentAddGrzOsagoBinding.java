package ru.syredex.android.registration.inner.osago;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syredex.android.R;
import ru.syredex.android.common.ui.widget.GrzEditText;
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView;

/**
 * Views of fragment_add_grz_osago: the plate input, its keyboard, the offer text and the send
 * button under a toolbar.
 */
public final class FragmentAddGrzOsagoBinding implements ViewBinding {

    public final View root;
    public final ToolbarLayout toolbarLayout;
    public final GrzEditText grzEditText;
    public final TextView offerText;
    public final Button sendButton;
    public final CustomKeyboardView keyboard;

    private FragmentAddGrzOsagoBinding(View root, ToolbarLayout toolbarLayout, GrzEditText grzEditText,
                                       TextView offerText, Button sendButton, CustomKeyboardView keyboard) {
        this.root = root;
        this.toolbarLayout = toolbarLayout;
        this.grzEditText = grzEditText;
        this.offerText = offerText;
        this.sendButton = sendButton;
        this.keyboard = keyboard;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentAddGrzOsagoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_grz_osago, parent, attachToParent);
        return bind(root);
    }

    /**
     * Every view is required; a missing one is named in the exception.
     */
    public static FragmentAddGrzOsagoBinding bind(View root) {
        int id = R.id.app_toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.etGrz;
            GrzEditText grzEditText = ViewBindings.findChildViewById(root, id);
            if (grzEditText != null) {
                id = R.id.tvOffer;
                TextView offerText = ViewBindings.findChildViewById(root, id);
                if (offerText != null) {
                    id = R.id.btnAccept;
                    Button sendButton = ViewBindings.findChildViewById(root, id);
                    if (sendButton != null) {
                        id = R.id.keyboard;
                        CustomKeyboardView keyboard = ViewBindings.findChildViewById(root, id);
                        if (keyboard != null) {
                            return new FragmentAddGrzOsagoBinding(root, new ToolbarLayout(toolbar), grzEditText,
                                    offerText, sendButton, keyboard);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    /**
     * The included toolbar layout.
     */
    public static final class ToolbarLayout {
        public final Toolbar toolbar;

        public ToolbarLayout(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
