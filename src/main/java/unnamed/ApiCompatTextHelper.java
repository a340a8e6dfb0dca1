/*
 * Puts a view's text into the tag-accessor scheme. Reads and writes go through TextApi. Change
 * detection compares the text by content, so two equal strings held in different objects count as
 * unchanged.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ApiCompatTextHelper extends ViewAnimators.TagAccessor {
    @Override
    public final boolean areContentsDifferent(Object obj, Object obj2) {
        return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
    }

    @Override
    public final Object getTag(View view) {
        return ViewAnimators.TextApi.getText(view);
    }

    @Override
    public final void setTag(View view, Object obj) {
        ViewAnimators.TextApi.setText(view, (CharSequence) obj);
    }

    public ApiCompatTextHelper(int tagKey, Class type, int changeType, int minSdk) {
        super(tagKey, type, changeType, minSdk);
    }
}
