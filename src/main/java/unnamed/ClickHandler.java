/*
 * One click listener serves two screens, and an integer id fixed at construction picks the
 * behavior. Id 0 checks a grz input and hands a dirty value to the presenter. Any other id passes
 * a text-button row's item to the holder's click callback. reference and argument carry the
 * objects each branch casts, so their types must match the id.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.ui.widget.NewGrzEditText;
import ru.syredex.android.profile.grz.AddOnlyGrzPresenter;
import ru.syredex.android.taxes.add.v1.viewholders.TextButtonVO;

public final class ClickHandler implements View.OnClickListener {
    public final int $r8$classId;
    public final Object reference;
    public final Object argument;

    /**
     * Id 0 expects an AddOnlyGrzFragment and an AddOnlyGrzBinding; any other id expects a
     * TextButtonViewHolder and a TextButtonVO.
     */
    public ClickHandler(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.reference = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.$r8$classId;
        Object obj = this.reference;
        Object obj2 = this.argument;
        switch (i) {
            case 0:
                AddOnlyGrzFragment fragment = (AddOnlyGrzFragment) obj;
                AddOnlyGrzBinding binding = (AddOnlyGrzBinding) obj2;
                AddOnlyGrzPresenter presenter = (AddOnlyGrzPresenter) fragment.presenterDelegate.getValue(fragment, AddOnlyGrzFragment.argsAndPresenterDelegates[1]);
                NewGrzEditText grzInput = binding.grzInputLayout;
                boolean isDirty = grzInput.isDirty;
                String fullNumber = grzInput.getFullNumber();
                // When isDirty is false the grz error is shown and nothing is submitted.
                if (!isDirty) {
                    ((AddOnlyGrzView) presenter.getViewState()).showGrzError();
                    return;
                } else {
                    // The number is stored on the presenter before submitGrz runs.
                    presenter.grzNumber = fullNumber;
                    presenter.submitGrz(fullNumber);
                    return;
                }
            default:
                ClickableViewHolder holder = (TextButtonViewHolder) obj;
                TextButtonVO textButtonVO = (TextButtonVO) obj2;
                Function2 clickListener = holder.onItemClick;
                // With no callback set the click is ignored; otherwise the callback receives the
                // row item and Bundle.EMPTY.
                if (clickListener != null) {
                    Bundle bundle = Bundle.EMPTY;
                    clickListener.invoke(textButtonVO, bundle);
                    return;
                }
                return;
        }
    }
}
