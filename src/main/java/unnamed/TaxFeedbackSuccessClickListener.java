/*
 * On click, posts an empty result under "request_key_tax_feedback_send_success" to the parent
 * fragment manager, then dismisses the dialog once the result is set.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class TaxFeedbackSuccessClickListener implements View.OnClickListener {

    public final ProgressDismissDialog fragment;

    public TaxFeedbackSuccessClickListener(ProgressDismissDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getParentFragmentManager().setFragmentResult("request_key_tax_feedback_send_success", Bundle.EMPTY);
        fragment.dismiss();
    }

}
