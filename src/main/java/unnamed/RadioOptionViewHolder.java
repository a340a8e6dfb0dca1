/*
 * Holder that shows one RadioButtonVO as a radio button; the inflated root view is the button
 * itself. bind copies the text and checked state and then installs a RadioCheckedListener for the
 * item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

public final class RadioOptionViewHolder extends BaseViewHolder {

    @Override
    public final void bind(Object item) {
        RadioButtonVO radioButtonVO = (RadioButtonVO) item;
        radioButtonVO.getClass();
        RadioButtonPair radioButtonPair = (RadioButtonPair) getBinding();
        // The old listener is removed first, so that setChecked on a reused view does not fire the
        // previous item's listener.
        radioButtonPair.noButton.setOnCheckedChangeListener(null);
        RadioButton radioButton = radioButtonPair.noButton;
        radioButton.setText(radioButtonVO.getText());
        radioButton.setChecked(radioButtonVO.isChecked());
        radioButton.setOnCheckedChangeListener(new RadioCheckedListener(radioButtonVO, this));
    }

    @Override
    public final RootHolder createBinding(ViewGroup viewGroup) {
        RadioButton rootView;
        viewGroup.getClass();
        View view = LayoutInflater.from(this.context).inflate(2131558745, viewGroup, false);
        if (view != null) {
            rootView = (RadioButton) view;
            // The root view fills both binding slots because the layout is a single RadioButton.
            return new RadioButtonPair(rootView, rootView);
        }
        Logger3.fail("rootView");
        return null;
    }

    public RadioOptionViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

}
