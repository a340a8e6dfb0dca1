/*
 * Abstract adapter base that pairs BaseAdapter with Filterable.
 */
package unnamed;

import android.widget.BaseAdapter;
import android.widget.Filterable;

public abstract class FilterableAdapter extends BaseAdapter implements Filterable {}
