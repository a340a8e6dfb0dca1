/*
 * Forwards a checkbox toggle to the holder's listener as a new CheckBoxVO carrying the same data
 * and text with the new checked state, together with an empty Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.widget.CompoundButton;

import kotlin.jvm.functions.Function2;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final CheckedItemHolder holder;
    public final CheckBoxVO item;

    public CheckedChangeDispatcher(CheckedItemHolder holder, CheckBoxVO checkBoxVO) {
        this.holder = holder;
        this.item = checkBoxVO;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        compoundButton.getClass();
        Function2 function2 = this.holder.listener;
        // The listener is read at change time, so a null listener drops the change; the stored
        // item is not modified, and a copy is sent instead.
        if (function2 != null) {
            CheckBoxVO checkBoxVO = this.item;
            checkBoxVO.getClass();
            CheckBoxVO checkBoxVO2 = new CheckBoxVO(checkBoxVO.data, checkBoxVO.getText(), z);
            Bundle bundle = Bundle.EMPTY;
            bundle.getClass();
            function2.invoke(checkBoxVO2, bundle);
        }
    }
}
