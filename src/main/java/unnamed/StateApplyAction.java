/*
 * Lambda that applies the stored editor through the EntityEditorCompanion it receives as its
 * argument, with both int arguments set to 0, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateApplyAction extends Lambda implements Function1 {
   public final EntityEditor editor;

   @Override
   public final Object invoke(Object companion) {
      EntityEditor.EntityEditorCompanion.apply((EntityEditor.EntityEditorCompanion) companion, this.editor, 0, 0);
      return Unit.INSTANCE;
   }

   public StateApplyAction(EntityEditor editor) {
      super(1);
      this.editor = editor;
   }
}
