/*
 * One-argument lambda that forwards a RenderState.Update to the emitter and returns true once emit
 * completes.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FlowEmitAction extends Lambda implements Function1 {

   public final StateEmitter<RenderState.Update> emitter;

   @Override
   public final Object invoke(Object update) {
      // A non-Update argument fails this cast before anything is emitted.
      RenderState.Update value = (RenderState.Update) update;
      this.emitter.emit(value);
      return true;
   }

   public FlowEmitAction(StateEmitter<RenderState.Update> emitter) {
      super(1);
      this.emitter = emitter;
   }
}
