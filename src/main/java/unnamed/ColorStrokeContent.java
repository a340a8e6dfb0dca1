/*
 * Draws a stroke whose paint color comes from a color animation, with an optional color-filter
 * animation that a value callback installs. The constructor subscribes to the color animation and
 * registers it with the layer. On each draw the current color, and the filter if one exists, are
 * set on the inherited paint before the base class strokes the path.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public final class ColorStrokeContent extends StrokeContentBase {
	public final String name;
	public final boolean hidden;
	public final us0 layer;
	public final ColorAnimation opacityAnimation;
	public StaticKeyframeAnimation colorFilterAnimation;

	public ColorStrokeContent(ik6 lottieDrawable, us0 baseLayer, StrokeShapeModel stroke) {
		// Cap, join, miter limit, opacity, width and dash settings all go to the base class, which
		// owns the paint used in draw.
		super(lottieDrawable, baseLayer, stroke.capType.toPaintCap(), stroke.joinType.toPaintJoin(), stroke.miterLimit,
				stroke.opacity, stroke.width, stroke.dashPattern, stroke.dashOffset);
		this.layer = baseLayer;
		this.name = stroke.name;
		this.hidden = stroke.hidden;
		this.opacityAnimation = (ColorAnimation) stroke.color.createAnimation();
		// Subscribing makes each change in the color animation notify this content, so it can be
		// redrawn.
		opacityAnimation.addUpdateListener(this);
		layer.f(opacityAnimation);
	}

	@Override
	public final String getName() {
		return this.name;
	}

	@Override
	public final void addValueCallback(ValueCallback2 callback, Object property) {
		super.addValueCallback(callback, property);
		PointF anchorPoint = AnimatableProperties.ANCHOR_POINT;
		ColorAnimation opacityAnimation = this.opacityAnimation;
		// This compares references; Integer.valueOf caches small values, so it matches a property
		// that was boxed from 2 through autoboxing or Integer.valueOf.
		if (property == Integer.valueOf(2)) {
			opacityAnimation.setValueCallback(callback);
		} else {
			if (property != AnimatableProperties.COLOR_FILTER) {
				return;
			}
			us0 baseLayer;
			StaticKeyframeAnimation colorFilterAnimation = this.colorFilterAnimation;
			// An earlier filter animation is removed from the layer with q before the new one
			// replaces it.
			if (colorFilterAnimation != null) {
				baseLayer = this.layer;
				baseLayer.q(colorFilterAnimation);
			}

			this.colorFilterAnimation = new StaticKeyframeAnimation(callback, null);
			colorFilterAnimation = this.colorFilterAnimation;
			colorFilterAnimation.addUpdateListener(this);
			baseLayer = this.layer;
			baseLayer.f(opacityAnimation);
		}

	}

	@Override
	public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, ShadowResult shadow) {
		if (this.hidden) {
			return;
		}
		ColorAnimation opacityAnimation = this.opacityAnimation;
		// The color is computed from the current keyframe and the interpolated progress, so it
		// follows the animation's position at draw time.
		int m = opacityAnimation.valueAt(opacityAnimation.currentKeyframe(), opacityAnimation.interpolatedProgress());
		Paint paint = this.paint;
		paint.setColor(m);
		StaticKeyframeAnimation colorFilterAnimation = this.colorFilterAnimation;
		// The filter is set only when a callback has installed a filter animation.
		if (colorFilterAnimation != null) {
			paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
		}
		super.draw(canvas, parentMatrix, parentAlpha, shadow);
	}
}
