/*
 * Click handler that dismisses one of two dialog fragments chosen by kind: 0 treats target as a
 * ChooseCarDialogFragment, and any other value treats it as a SimpleBottomSheetFragment.
 */
package unnamed;

import android.view.View;

public final class DismissClickListener6 implements View.OnClickListener
{
    public final int kind;
    public final ViewBindingDialogFragment target;

    /**
     * kind must match the real type of target, because a mismatch makes the cast in onClick throw
     * ClassCastException.
     */
    public DismissClickListener6(final ViewBindingDialogFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        switch(kind)
        {
            case 0:
                final ChooseCarDialogFragment target = (ChooseCarDialogFragment) this.target;
                final ChooseCarDialogFragment.Companion companion = ChooseCarDialogFragment.Companion;
                target.dismiss();
                return;
            default:
                final SimpleBottomSheetFragment target2 = (SimpleBottomSheetFragment) this.target;
                final SimpleBottomSheetFragment.Companion companion2 = SimpleBottomSheetFragment.Companion;
                target2.dismiss();
                return;
        }
    }
}
