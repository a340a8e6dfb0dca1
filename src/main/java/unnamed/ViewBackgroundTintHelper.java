/*
 * Tints a View's background from three sources: an internal tint looked up for the background
 * resource, a support tint set through the setters, and the tint the view itself reports. Every
 * setter stores its state and then calls applySupportBackgroundTint, which picks one source and
 * tints the current background drawable. loadFromAttributes fills in the starting state from the
 * view's styled attributes.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public final class ViewBackgroundTintHelper {
  /**
   * -1 means no background resource is known.
   */
  public int backgroundResId = -1;
  public TintState internalBackgroundTint;
  public TintState backgroundTint;
  /**
   * Scratch state that applySupportBackgroundTint reuses to hold the view's own tint.
   */
  public TintState tmpInfo;
  public final View view;
  public final DrawableTintManager drawableManager;

  public ViewBackgroundTintHelper(View view) {
    this.view = view;
    this.drawableManager = DrawableTintManager.get();
  }

  public final void applySupportBackgroundTint() {
    Drawable background = view.getBackground();
    if (background != null) {
      // The view's own tint is checked only when an internal tint exists. It is cleared on every
      // call so that a list or mode from an earlier call cannot linger.
      if (internalBackgroundTint != null) {
        if (tmpInfo == null) {
          tmpInfo = new TintState();
        }
        TintState tintInfo = tmpInfo;
        tintInfo.tintList = null;
        tintInfo.hasTintList = false;
        tintInfo.tintMode = null;
        tintInfo.hasTintMode = false;

        ColorStateList tintList = view.getBackgroundTintList();
        if (tintList != null) {
          tintInfo.hasTintList = true;
          tintInfo.tintList = tintList;
        }

        PorterDuff.Mode tintMode = view.getBackgroundTintMode();
        if (tintMode != null) {
          tintInfo.hasTintMode = true;
          tintInfo.tintMode = tintMode;
        }
        // Precedence is the view's own tint when it has one, then the support tint, then the
        // internal tint; a view with its own tint list and a support tint set uses its own list.
        if (tintInfo.hasTintList || tintInfo.hasTintMode) {
          DrawableTintManager.tintDrawable(background, tintInfo, view.getDrawableState());
          return;
        }
      }
      TintState backgroundTint = this.backgroundTint;
      if (backgroundTint != null) {
        DrawableTintManager.tintDrawable(background, backgroundTint, view.getDrawableState());
        return;
      }

      TintState internalTint = this.internalBackgroundTint;
      if (internalTint != null) {
        DrawableTintManager.tintDrawable(background, internalTint, view.getDrawableState());
      }
    }
  }

  public final ColorStateList getSupportBackgroundTintList() {
    // Null when no support tint was ever set, even if an internal tint is in use.
    return backgroundTint != null ? backgroundTint.tintList : null;
  }

  public final PorterDuff.Mode getSupportBackgroundTintMode() {
    return backgroundTint != null ? backgroundTint.tintMode : null;
  }

  public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
    StyledAttributes viewStyleable = StyledAttributes.obtain(
        defStyleAttr,
        0,
        view.getContext(),
        attrs,
        Styleables.backgroundHelper);

    TypedArray a = viewStyleable.typedArray;

    // Attribute data is saved for the view before any value is read.
    ViewAnimators.saveAttributeData(view, view.getContext(), Styleables.backgroundHelper, attrs, viewStyleable.typedArray, defStyleAttr);
    try {
      if (a.hasValue(0)) {
        backgroundResId = a.getResourceId(0, -1);
        DrawableTintManager manager = drawableManager;
        Context context = view.getContext();
        int resId = backgroundResId;
        ColorStateList tint;
        // Tint lookups hold the manager's lock, as in setBackgroundResourceId.
        synchronized (manager) {
          tint = manager.resourceManager.getTintList(context, resId);
        }
        if (tint != null) {
          setInternalBackgroundTint(tint);
        }
      }
      if (a.hasValue(1)) {
        view.setBackgroundTintList(viewStyleable.getColorStateList(1));
      }
      if (a.hasValue(2)) {
        // The mode is read with -1 as the default, and null is passed as the fallback to parse.
        view.setBackgroundTintMode(
            TintModes.parse(a.getInt(2, -1), null));
      }
    } finally {
      // Recycled in finally so the typed array is released even if a read throws.
      viewStyleable.recycle();
    }
  }

  public final void resetBackgroundResource() {
    backgroundResId = -1;
    // setInternalBackgroundTint applies the tint itself, and the next call applies it again.
    setInternalBackgroundTint(null);
    applySupportBackgroundTint();
  }

  public final void setBackgroundResourceId(int resId) {
    backgroundResId = resId;
    DrawableTintManager manager = drawableManager;
    ColorStateList tint;
    // Without a manager the internal tint is cleared.
    if (manager != null) {
      Context context = view.getContext();
      synchronized (manager) {
        tint = manager.resourceManager.getTintList(context, resId);
      }
    } else {
      tint = null;
    }
    setInternalBackgroundTint(tint);
    applySupportBackgroundTint();
  }

  public final void setInternalBackgroundTint(ColorStateList tint) {
    // An existing internal state is reused, and only its list is replaced.
    if (tint != null) {
      if (internalBackgroundTint == null) {
        internalBackgroundTint = new TintState();
      }
      internalBackgroundTint.tintList = tint;
      internalBackgroundTint.hasTintList = true;
    } else {
      internalBackgroundTint = null;
    }
    applySupportBackgroundTint();
  }

  public final void setSupportBackgroundTintList(ColorStateList tint) {
    // hasTintList is set even for a null list, so a support tint that exists still outranks the
    // internal tint in applySupportBackgroundTint.
    if (backgroundTint == null) {
      backgroundTint = new TintState();
    }
    backgroundTint.tintList = tint;
    backgroundTint.hasTintList = true;
    applySupportBackgroundTint();
  }

  public final void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
    if (backgroundTint == null) {
      backgroundTint = new TintState();
    }
    backgroundTint.tintMode = tintMode;
    backgroundTint.hasTintMode = true;
    applySupportBackgroundTint();
  }
}
