/*
 * View holder for a row with a title, a description and an action view. inflateBinding inflates
 * the layout and looks up its views. bind fills in the texts and sets a click listener that
 * receives this holder and the item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextPairViewHolder extends BaseViewHolder {
   public TextPairViewHolder(ViewGroup parent) {
      parent.getClass();
      super(parent);
   }

   @Override
   public final void bind(Object item) {
      ListItem obj = (ListItem)item;
      obj.getClass();
      TextPairItemBinding binding = (TextPairItemBinding)this.getBinding();
      binding.titleView.setText(obj.title);
      binding.descriptionView.setText(obj.description);
      binding.actionView.setOnClickListener(new ResultClickListener2(this, obj));
   }

   @Override
   public final RootHolder inflateBinding(ViewGroup parent) {
      parent.getClass();
      View view = LayoutInflater.from(this.context).inflate(2131558672, parent, false);
      // id always holds the view being checked, so the error names the first missing one; for
      // example, a missing title view reports the title's resource name.
      int id = 2131362399;
      if(((ImageView)lmc.a(view, 2131362399)) != null) {
         id = 2131363321;
         TextView tvTitle = (TextView)lmc.a(view, 2131363321);
         if(tvTitle != null) {
            id = 2131363335;
            TextView tvDescr = (TextView)lmc.a(view, 2131363335);
            if(tvDescr != null) {
               id = 2131363393;
               View viewAction = lmc.a(view, id);
               if(viewAction != null) {
                  return new TextPairItemBinding((ConstraintLayout)view, tvTitle, tvDescr, viewAction);
               }
            }
         }
      }

      // After the report, null is returned in place of a binding.
      Logger3.reportError("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }
}
