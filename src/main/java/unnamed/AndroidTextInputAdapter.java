/*
 * Connects a text-input platform implementation to an Android View. The constructor stores the
 * view and normalizes a packed start/end pair against a text length. It also creates a lazily
 * built connection supplier, a cursor-anchor builder and a matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;

import java.util.ArrayList;

@Jsr305Binding
public final class AndroidTextInputAdapter implements TextInputPlatform {
    public final View view;

    public AndroidTextInputAdapter(View view, CustomTextView textInputService) {
        new ImeManager(view);
        Choreographer.getInstance();
        this.view = view;

        long j = PackedIntPair.zero;
        int length = new TaskKey("").value.length();
        int c = PackedIntPair.defaultValue;
        int i = (int) (j >> 32);
        // Clamp the packed start and end into [0, length]
        int iCoerceIn = i < 0 ? 0 : i;
        if (iCoerceIn > length) {
            iCoerceIn = length;
        }
        // The low 32 bits hold the end, read the same way the high half gave the start.
        int i2 = (int) (j & 4294967295L);
        int iCoerceIn2 = i2 < 0 ? 0 : i2;
        if (iCoerceIn2 > length) {
            iCoerceIn2 = length;
        }
        // Repacking happens only when clamping moved a half. For example, with length 5, a start
        // of -3 and an end of 9 become 0 and 5.
        if (i != iCoerceIn || i2 != iCoerceIn2) {
            PackedRanges.pack(iCoerceIn, iCoerceIn2);
        }

        int i3 = TextFieldState.version;

        new ArrayList();
        LazyFactory2.lazy(SyncMode.NONE, new BaseConnectionSupplier(this));
        new CursorAnchorInfo.Builder();
        new Matrix();
    }
}
