package unnamed;

import android.content.DialogInterface;

import ru.syredex.android.registration.inner.car.sts.AddStsFragment;

public final class DismissClickListener5 implements DialogInterface.OnClickListener {
   public void onClick(DialogInterface dialog, int which) {
      // Reads the companion, which initializes the fragment class.
      AddStsFragment.Companion companion = AddStsFragment.Companion;
      dialog.dismiss();
   }
}
