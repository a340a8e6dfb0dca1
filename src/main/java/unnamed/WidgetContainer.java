/*
 * Constraint widget that owns a list of child widgets and extends the base reset operations to
 * them. reset empties the list before the base reset. resetVariables resets this widget first and
 * then each child with the same metrics. updateChildren recurses only into children that are
 * themselves containers.
 */
package unnamed;

import java.util.ArrayList;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

public class WidgetContainer extends ConstraintWidget {
   public ArrayList<ConstraintWidget> children = new ArrayList<>();

   @Override
   public void reset() {
      this.children.clear();
      super.reset();
   }

   @Override
   public final void resetVariables(ConstraintContext metrics) {
      super.resetVariables(metrics);
      int i = 0;

      int size;
      // The size is taken once, so children added during the loop are not visited.
      for (size = this.children.size(); i < size; ++i) {
         ((ConstraintWidget) this.children.get(i)).resetVariables(metrics);
      }

   }

   /**
    * Leaf children are skipped. The walk only descends through nested WidgetContainer instances,
    * depth first in list order.
    */
   public void updateChildren() {
      ArrayList<ConstraintWidget> children = this.children;
      if (children != null) {
         int i = 0;

         for (int size = children.size(); i < size; ++i) {
            ConstraintWidget widget = (ConstraintWidget) this.children.get(i);
            if (widget instanceof WidgetContainer) {
               ((WidgetContainer) widget).updateChildren();
            }
         }

      }
   }
}
