/*
 * A final item holder whose click handling comes entirely from BaseClickableHolder.
 */
package unnamed;

import android.view.View;

public final class ClickableItemHolder extends BaseClickableHolder implements View.OnClickListener {
}
