/*
 * Abstract Parcelable base with no members; concrete subclasses must supply the parceling methods.
 */
package unnamed;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
}
