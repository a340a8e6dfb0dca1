/*
 * Abstract pager adapter contract. Subclasses create, identify, focus and destroy page objects for
 * a ViewPager, report the page count and react to data changes. dataSetObservable holds registered
 * data set observers, and observer holds one more observer kept separately.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class PagerAdapterBase {

   public DataSetObserver observer;
   public final DataSetObservable dataSetObservable = new DataSetObservable();

   public abstract void destroyItem(Object item);

   public abstract void onDataSetChanged();

   public abstract int getCount();

   public abstract Object instantiateItem(ViewPager pager, int position);

   public abstract boolean isViewFromObject(View view, Object item);

   public abstract void setPrimaryItem(Object item);

   public abstract void finishUpdate(ViewPager pager);
}
