/*
 * Suspend state for TypefaceCache.runCached: on resumption it stores the result, sets the sign bit
 * of label to mark the resumed call, and calls runCached again with null arguments and itself, so
 * the saved label and key carry the state.
 */
package unnamed;

@ContinuationMetadata(
   c = "androidx.compose.ui.text.font.AsyncTypefaceCache",
   f = "FontListFontFamilyTypefaceAdapter.kt",
   l = {412},
   m = "runCached",
   v = 1
)
public final class RunCachedContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final TypefaceCache owner;
   public TypefaceCache.Key key;

   public RunCachedContinuation(TypefaceCache owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.runCached(null, null, null, this);
   }
}
