/*
 * A DialogFragment that returns a caller-supplied customDialog when one is set, and otherwise
 * builds an empty AlertDialog once from the hosting activity and reuses it on later calls;
 * cancellation is forwarded to cancelListener when it is non-null.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialogFragment extends DialogFragment {
	    public DialogInterface.OnCancelListener cancelListener;
	    public Dialog customDialog;

	    public AlertDialogFragment() {}

	    @Override
	    public final void onCancel(DialogInterface dialog) {
	        if (cancelListener != null) {
	            cancelListener.onCancel(dialog);
	        }
	    }

	    public AlertDialog alertDialog;
	    @Override
	    public final Dialog onCreateDialog(Bundle bundle) {
	        if (customDialog != null) {
	            return customDialog;
	        }

	        // Only reached on the fallback path; a supplied customDialog leaves showsDialog
	        // untouched.
	        setShowsDialog(false);
	        // Without a custom dialog, fall back to an empty alert dialog
	        if (alertDialog == null) {
                Activity activity = getActivity();
                Preconditions7.checkNotNull(activity);
                alertDialog = new AlertDialog.Builder(activity).create();
	        }
	        return alertDialog;
	    }

	    /**
	     * The int argument is ignored; the instance is left as the no-argument constructor leaves
	     * it.
	     */
	    public AlertDialogFragment(int i) {}
}
