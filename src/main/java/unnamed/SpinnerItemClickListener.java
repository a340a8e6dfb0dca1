/*
 * Handles a pick in a DropdownTextView's popup list. It resolves the selected object, writes its
 * text into the field, forwards the click to the view's own item listener and then dismisses the
 * popup. A negative position means no real row came with the click, so the selection is taken from
 * the popup list's current selection. When the popup is hidden, the selection is null.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final DropdownTextView spinner;

    public SpinnerItemClickListener(DropdownTextView spinner) {
        this.spinner = spinner;
    }



    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        DropdownTextView spinner = this.spinner;
        SpinnerHolder dropDownList = spinner.popup;
        Object selection;
        if (position < 0) {
            if (!dropDownList.popupWindow.isShowing()) {
                selection = null;
            } else {
                selection = dropDownList.listView.getSelectedItem();
            }
        } else {
            selection = spinner.getAdapter().getItem(position);
        }

        spinner.setText(DropdownTextView.selectionText(spinner, selection), false);
        AdapterView.OnItemClickListener itemClickListener = spinner.getOnItemClickListener();
        if (itemClickListener != null) {
            View selectedView;
            // A null view also takes the fallback, even with a valid position, and then position
            // and id are replaced as well. When the popup is hidden, these become -1 and
            // Long.MIN_VALUE, the AdapterView invalid position and row id.
            if (position >= 0 && v != null) {
                selectedView = v;
            } else {
                // Fall back to the popup's current selection
                boolean showing = dropDownList.popupWindow.isShowing();
                selectedView = !showing ? null : dropDownList.listView.getSelectedView();
                position = !dropDownList.popupWindow.isShowing() ? -1 : dropDownList.listView.getSelectedItemPosition();
                showing = dropDownList.popupWindow.isShowing();
                id = !showing ? Long.MIN_VALUE : dropDownList.listView.getSelectedItemId();
            }

            itemClickListener.onItemClick(dropDownList.listView, selectedView, position, id);
        }

        // Dismissal comes last, so the popup's selection is still readable during the forwarded
        // callback.
        dropDownList.dismiss();
    }
}
