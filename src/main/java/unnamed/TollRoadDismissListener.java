/*
 * Dialog button listener that only dismisses the dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import ru.syredex.android.roads.list.TollRoadListFragment;

public final class TollRoadDismissListener implements DialogInterface.OnClickListener {

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        TollRoadListFragment.Companion companion = TollRoadListFragment.Companion;
        dialog.dismiss();
    }
}
