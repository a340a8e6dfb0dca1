/*
 * When the spinner reports a real selection, makes the list selection of the holder's drop-down
 * list visible again; clearing the selection does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final SpinnerHolder holder;

    public SpinnerSelectionListener(SpinnerHolder spinnerHolder) {
        this.holder = spinnerHolder;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // -1 is AdapterView.INVALID_POSITION, which means no valid item was chosen.
        if(position != -1) {
            ListViewController listViewController = this.holder.dropDownList;
            if(listViewController != null) {
                listViewController.setListSelectionHidden(false);
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
