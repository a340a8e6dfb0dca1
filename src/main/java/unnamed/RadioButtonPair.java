/*
 * View binding for a yes/no pair of radio buttons; the first constructor argument becomes
 * yesButton and the second becomes noButton.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import androidx.viewbinding.ViewBinding;

public final class RadioButtonPair implements ViewBinding {
    public final RadioButton noButton;
    public final RadioButton yesButton;

    public RadioButtonPair(RadioButton radioButton, RadioButton radioButton2) {
        this.yesButton = radioButton;
        this.noButton = radioButton2;
    }

    /**
     * The yes button serves as the binding root.
     */
    @Override 
    public final View getRoot() {
        return yesButton;
    }
}
