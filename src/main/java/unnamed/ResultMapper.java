/*
 * Function adapter that runs each value through the wrapped ResultTransform and casts the outcome
 * to TransportInfoUseCase.Result2; an outcome of any other type fails with ClassCastException.
 */
package unnamed;

import com.google.android.gms.common.api.ResultTransform;

public final class ResultMapper implements Function {
   public final ResultTransform transform;

   public ResultMapper(ResultTransform transform) {
      this.transform = transform;
   }

   @Override
   public final Object apply(Object value) {
      return (TransportInfoUseCase.Result2)this.transform.invoke(value);
   }
}
