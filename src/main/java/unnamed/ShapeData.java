/*
 * Mutable path data made of a start point, a closed flag and a list of curves.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.model.CubicCurveData;

public final class ShapeData {
  public final ArrayList curves;
  public PointF point;
  public boolean closed;

  public ShapeData(PointF initialPoint, boolean closed, List<CubicCurveData> curves) {
    point = initialPoint;
    this.closed = closed;
    // Copies the given list, so later changes to the caller's list do not reach this shape; a null
    // list throws NullPointerException.
    this.curves = new ArrayList<>(curves);
  }

  public ShapeData() {
    curves = new ArrayList<>();
  }

  /**
   * The no-argument constructor leaves point null, so the first call creates it and later calls
   * reuse the same PointF.
   */
  public final void setPoint(float x, float y) {
    if (point == null) {
      point = new PointF();
    }
    point.set(x, y);
  }

  @Override
  public final String toString() {
    // No separator comes between the two entries, giving for example
    // ShapeData{numCurves=3closed=true}.
    return "ShapeData{"
        + "numCurves=" + curves.size()
        + "closed=" + closed
        + '}';
  }
}
