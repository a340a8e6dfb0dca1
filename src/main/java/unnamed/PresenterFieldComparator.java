/*
 * Orders moxy PresenterField objects by handing both to MvpDelegate.a; arguments of any other type
 * make the casts throw.
 */
package unnamed;

import java.util.Comparator;

import moxy.MvpDelegate;
import moxy.presenter.PresenterField;

public final class PresenterFieldComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        PresenterField field1 = (PresenterField) first;
        PresenterField field2 = (PresenterField) second;
        return MvpDelegate.a(field1, field2);
    }
}
