package unnamed;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ConfirmDialogBinding binding;
    public final PositiveAction positiveAction;
    public final NegativeAction negativeAction;

    public ConfirmClickListener(ConfirmDialogBinding binding, PositiveAction positiveAction, NegativeAction negativeAction) {
        this.binding = binding;
        this.positiveAction = positiveAction;
        this.negativeAction = negativeAction;
    }

    @Override
    public final void onClick(View view) {
        // Animates the content view to visible. Both actions are passed along in the callback
        // given to the animation.
        AppUtils.animateVisibility(binding.contentView, true, new ConfirmCallback(positiveAction, negativeAction), 2);
    }
}
