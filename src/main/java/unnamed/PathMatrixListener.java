package unnamed;

import android.view.View;

public interface PathMatrixListener {
	
    /**
     * Called with the view and its new matrix values.
     */
    void onMatrixChanged(View view, float[] matrix);
}
