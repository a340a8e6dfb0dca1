/*
 * Drop-shadow content driven by five keyframe animations for color, opacity, direction, distance
 * and radius. The constructor creates each one, listens to it and adds it to the layer, and any
 * change invalidates the listener. buildShadow reads the current values into a ShadowResult and
 * maps it into the layer's local space.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;
import androidx.constraintlayout.helper.widget.Layer;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public final class ShadowContent implements BaseKeyframeAnimation.AnimationListener {

	public final ColorAnimation colorAnimation;
	public final FloatAnimation opacityAnimation;
	public final Layer layer;
	public final FloatAnimation angleAnimation;
	public final FloatAnimation distanceAnimation;
	public final FloatAnimation blurAnimation;
	public final Layer listener;
	public Matrix matrix;

	public ShadowContent(Layer listener, Layer layer, ShadowConfig shadowConfig) {
		this.listener = listener;
		this.layer = layer;
		BaseKeyframeAnimation<Integer, Integer> colorSource = shadowConfig.color.createAnimation();
		this.colorAnimation = (ColorAnimation) colorSource;
		colorSource.addListener(this);
		layer.addAnimation(colorSource);
		FloatAnimation opacity = shadowConfig.opacity.createAnimation();
		this.opacityAnimation = opacity;
		opacity.addListener(this);
		layer.addAnimation(opacity);
		FloatAnimation angle = shadowConfig.direction.createAnimation();
		this.angleAnimation = angle;
		angle.addListener(this);
		layer.addAnimation(angle);
		FloatAnimation distance = shadowConfig.distance.createAnimation();
		this.distanceAnimation = distance;
		distance.addListener(this);
		layer.addAnimation(distance);
		FloatAnimation blur = shadowConfig.radius.createAnimation();
		this.blurAnimation = blur;
		blur.addListener(this);
		layer.addAnimation(blur);
	}

	@Override
	public final void onValueChanged() {
		this.listener.invalidate();
	}

	public final ShadowResult buildShadow(Matrix matrix, int i) {
		// Converts degrees to radians using pi/180, so 90 degrees becomes about 1.5708.
		float currentValue = this.angleAnimation.getCurrentValue() * 0.017453292f;
		float floatValue = this.distanceAnimation.getValue().floatValue();
		double d = currentValue;
		// dx is sin(angle) times distance, and dy is cos(angle plus pi) times distance, which
		// equals minus cos(angle) times distance. At 0 degrees with distance 10, dx is 0 and dy is
		// -10; at 90 degrees, dx is 10 and dy is about 0.
		float sin = ((float) Math.sin(d)) * floatValue;
		double d2 = 3.141592653589793d + d;
		float cos = ((float) Math.cos(d2)) * floatValue;
		float floatValue2 = this.blurAnimation.getValue().floatValue();
		int color = this.colorAnimation.getValue().intValue();
		// Alpha is opacity times i divided by 255, rounded, so opacity 255 with i 128 gives 128.
		// The red, green and blue come from the animated color, and its own alpha is dropped.
		int argb = Color.argb(Math.round(this.opacityAnimation.getValue().floatValue() * i / 255.0f), Color.red(color), Color.green(color), Color.blue(color));
		ShadowResult shadowResult = new ShadowResult();
		// The blur radius is scaled by 0.33, so 30 becomes 9.9.
		shadowResult.radius = floatValue2 * 0.33f;
		shadowResult.dx = sin;
		shadowResult.dy = cos;
		shadowResult.color = argb;
		shadowResult.filter = null;
		// The result is transformed first by the given matrix and then by the inverse of the
		// layer's transform. One cached Matrix is allocated on first use and reused after that.
		shadowResult.applyMatrix(matrix);
		if (this.matrix == null) {
			this.matrix = new Matrix();
		}
		this.layer.transform.getMatrix().invert(this.matrix);
		shadowResult.applyMatrix(this.matrix);
		return shadowResult;
	}

	/**
	 * Opacity overrides go through OpacityValueCallback, so a value of 100 reaches the animation
	 * as 255.
	 */
	public final void setOpacityValueCallback(ValueCallback2<Float> valueCallback2) {
		OpacityValueCallback opacityValueCallback = new OpacityValueCallback(valueCallback2);
		this.opacityAnimation.setValueCallback(opacityValueCallback);
	}
}
