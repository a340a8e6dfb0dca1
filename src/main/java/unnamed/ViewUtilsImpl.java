/*
 * Wraps View methods that may be missing at runtime: each wrapper calls the View method until a
 * NoSuchMethodError occurs, then sets a shared static flag to false so later calls skip it.
 * Transition alpha then falls back to plain alpha, while matrix transforms and
 * setLeftTopRightBottom do nothing. It also caches the main thread and a main-looper Handler.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;

public class ViewUtilsImpl {
  public static volatile Handler mainHandler;
  public static final Object LOCK = new Object();
  public static boolean matrixToGlobalSupported = true;
  public static boolean matrixToLocalSupported = true;
  public static Thread mainThread;
  public static boolean transitionAlphaSupported = true;
  public static Field transitionAlphaField;
  public static boolean fieldChecked;
  public static boolean leftTopRightBottomSupported = true;

  public static boolean isMainThread(Thread thread) {
    // Cached without a lock; racing callers may both write it, but they store the same Thread.
    if (mainThread == null) {
      mainThread = Looper.getMainLooper().getThread();
    }
    return thread == mainThread;
  }

  public static Handler getMainHandler() {
    // Double-checked locking: volatile makes the unlocked read see a fully built Handler, and the
    // second check under LOCK keeps two threads from creating separate Handlers.
    if (mainHandler == null) {
      synchronized (LOCK) {
        if (mainHandler == null) {
          mainHandler = new Handler(Looper.getMainLooper());
        }
      }
    }
    return mainHandler;
  }

  public void transformMatrixToGlobal(View view, Matrix matrix) {
    // The flag is static, so one failure turns the call off for every instance for the rest of the
    // process, and the matrix is left unchanged.
    if (matrixToGlobalSupported) {
      try {
        view.transformMatrixToGlobal(matrix);
      } catch (NoSuchMethodError e) {
        matrixToGlobalSupported = false;
      }
    }
  }

  public void transformMatrixToLocal(View view, Matrix matrix) {
    if (matrixToLocalSupported) {
      try {
        view.transformMatrixToLocal(matrix);
      } catch (NoSuchMethodError e) {
        matrixToLocalSupported = false;
      }
    }
  }

  public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
    // Once the flag is false, the view's bounds are not changed by this method.
    if (leftTopRightBottomSupported) {
      try {
        view.setLeftTopRightBottom(left, top, right, bottom);
      } catch (NoSuchMethodError e) {
        leftTopRightBottomSupported = false;
      }
    }
  }

  public float getTransitionAlpha(View view) {
    if (transitionAlphaSupported) {
      try {
        return view.getTransitionAlpha();
      } catch (NoSuchMethodError e) {
        transitionAlphaSupported = false;
      }
    }
    // Reached once transition alpha has failed, here or in setTransitionAlpha, because both share
    // one flag.
    return view.getAlpha();
  }

  public void setTransitionAlpha(View view, float alpha) {
    if (transitionAlphaSupported) {
      try {
        view.setTransitionAlpha(alpha);
        return;
      } catch (NoSuchMethodError e) {
        transitionAlphaSupported = false;
      }
    }
    // Reached only after a failure; plain alpha then stands in for transition alpha.
    view.setAlpha(alpha);
  }
}
