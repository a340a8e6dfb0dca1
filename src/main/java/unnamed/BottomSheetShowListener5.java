package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener5 implements DialogInterface.OnShowListener {
   public final View contentView;

   public BottomSheetShowListener5(View contentView) {
      this.contentView = contentView;
   }

   public void onShow(DialogInterface dialog) {
      View content = this.contentView;
      Object parent;
      if (content != null) {
         parent = content.getParent();
      } else {
         parent = null;
      }

      View parentView = (View) parent;
      if (parentView != null) {
         BottomSheetBehavior behavior = BottomSheetBehavior.from(parentView);
         behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
         // The decompiled boolean field set false here is taken to be hideable (a swipe does not
         // dismiss the sheet, as a tap outside does not).
         behavior.setHideable(false);
      }

   }
}
