/*
 * When a() fires, takes the CheckableImageButton in the layout's g field and sets its tooltip text
 * to the button's current content description via TooltipUtils.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class PasswordToggleListener implements CheckableImageButton.a {

    public final com.google.android.material.textfield.a textInputLayout;

    public PasswordToggleListener(com.google.android.material.textfield.a textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override
    public final void a() {
        CheckableImageButton checkableImageButton = textInputLayout.g;
        TooltipUtils.setTooltipText(checkableImageButton, checkableImageButton.getContentDescription());
    }
}
