/*
 * Lazily yields one of two objects depending on classId, reading from owner each time invoke runs.
 */
package unnamed;

import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.R;
import ru.syredex.android.common.webviewbottomsheet.ObservableWebView;

public final class LazyViewProvider implements Function0 {
	public final int classId;
	public final Object owner;

	public LazyViewProvider(int classId, Object owner) {
		this.classId = classId;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		int i = this.classId;
		Object obj = this.owner;
		// owner must match classId: 0 expects a ViewHost and returns its bottom-sheet web view,
		// while any other value expects a ServiceContainer and looks up the ultra-wide flash
		// quirk; a mismatch throws ClassCastException.
		switch (i) {
			case 0:
				return (ObservableWebView) ((ViewHost) obj).findViewById(R.id.bottom_sheet_content);
			default:
				return ((ServiceContainer) obj).properties.quirks().find(UltraWideFlashCaptureUnderexposureQuirk.class);
		}
	}
}
