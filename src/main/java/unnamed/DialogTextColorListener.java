package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import ru.syredex.android.main.MainFragment;

public final class DialogTextColorListener implements DialogInterface.OnShowListener {

    public final androidx.appcompat.app.b dialog;
    public final int color;

    public DialogTextColorListener(androidx.appcompat.app.b bVar, int i) {
        this.dialog = bVar;
        this.color = i;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        KProperty<Object>[] delegatedProperties = MainFragment.propertyDelegates;
        TextView textView = this.dialog.g.i;
        if (textView != null) {
            textView.setTextColor(this.color);
        }
    }

}
