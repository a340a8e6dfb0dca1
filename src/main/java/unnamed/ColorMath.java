/*
 * Colour helpers on packed ARGB ints. They convert CIE XYZ to sRGB, composite one colour over
 * another with alpha, and replace the alpha byte of a colour.
 */
package unnamed;

import android.graphics.Color;

public final class ColorMath {

	public static final ThreadLocal<double[]> cachedXyzBuffer = new ThreadLocal<>();

	public static int xyzToColor(double x, double y, double z) {
		// Applies the XYZ to linear sRGB matrix, then divides by 100 so that a Y of 100 maps to
		// 1.0.
		double r = (+3.2406 * x + -1.5372 * y + -0.4986 * z) / 100;
		double g = (-0.9689 * x + +1.8758 * y + +0.0415 * z) / 100;
		double b = (+0.0557 * x + -0.2040 * y + +1.0570 * z) / 100;
		// sRGB transfer curve: linear below 0.0031308, power 1/2.4 above it.
		r = r > 0.0031308 ? 1.055 * Math.pow(r, 1 / 2.4) - 0.055 : 12.92 * r;
		g = g > 0.0031308 ? 1.055 * Math.pow(g, 1 / 2.4) - 0.055 : 12.92 * g;
		b = b > 0.0031308 ? 1.055 * Math.pow(b, 1 / 2.4) - 0.055 : 12.92 * b;
		// Out-of-gamut results are rounded and then clamped into 0 to 255.
		int R = Math.max(0, Math.min((int) Math.round(r * 255), 255));
		int G = Math.max(0, Math.min((int) Math.round(g * 255), 255));
		int B = Math.max(0, Math.min((int) Math.round(b * 255), 255));
		return Color.rgb(R, G, B);
	}

	public static int compositeColors(int bg, int fg) {
		int fgA = Color.alpha(fg);
		int bgA = Color.alpha(bg);
		// Combined alpha; for example bgA=128 and fgA=128 give 255 - 127*127/255 = 255 - 63 = 192.
		int a = 255 - (255 - bgA) * (255 - fgA) / 255;
		int r = blendChannel(Color.red(bg), bgA, Color.red(fg), fgA, a);
		int g = blendChannel(Color.green(bg), bgA, Color.green(fg), fgA, a);
		int b = blendChannel(Color.blue(bg), bgA, Color.blue(fg), fgA, a);
		return Color.argb(a, r, g, b);
	}

	public static int blendChannel(int bg, int bgAlpha, int fg, int fgAlpha, int a) {
		// Both inputs fully transparent; returning 0 avoids dividing by zero.
		if (a == 0) {
			return 0;
		}
		return (255 * fg * fgAlpha + (255 - fgAlpha) * (bg * bgAlpha)) / (255 * a);
	}

	public static int withAlpha(int color, int alpha) {
		// An alpha outside 0 to 255 goes to Checks.fail, and 0 is the result if that call returns.
		if (alpha < 0 || alpha > 255) {
			Checks.fail("alpha must be between 0 and 255.");
			return 0;
		}
		// Keeps the low 24 RGB bits and puts alpha in the top byte, so 0xFF112233 with alpha 0x80
		// gives 0x80112233.
		return color & 0x00ffffff | alpha << 24;
	}
}
