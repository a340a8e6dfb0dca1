/*
 * Adapter for a row of weekday column headers, one cell per day, starting at a chosen first day.
 * Each position is shifted by that first day and wrapped into Calendar's 1-based weekday numbers.
 * getView then labels a TextView with the narrow day name and builds its content description from
 * the long name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.appsflyer.R;

import java.util.Calendar;
import java.util.Locale;

public final class DaysOfWeekAdapter extends BaseAdapter {
    public final Calendar calendar = CalendarUtils.getInstance(null);
    /**
     * Calendar field 7 is DAY_OF_WEEK, so this is the largest weekday number, which is 7 in a
     * Gregorian calendar.
     */
    public final int daysInWeek = calendar.getMaximum(7);
    public final int firstDayOfWeek;

    public DaysOfWeekAdapter() {
        firstDayOfWeek = calendar.getFirstDayOfWeek();
    }

    public DaysOfWeekAdapter(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    @Override
    public final int getCount() {
        return daysInWeek;
    }

    @Override
    public final Object getItem(int i) {
        // Positions past the last weekday have no item.
        if (i >= daysInWeek) {
            return null;
        }
        int position = i + firstDayOfWeek;
        // Example: with firstDayOfWeek 2 (Monday) and 7 days, position 6 gives 8, which wraps to 1
        // (Sunday), so the row runs Monday to Sunday. The single wrap holds for firstDayOfWeek in
        // 1..daysInWeek.
        return (position > daysInWeek) ? position - daysInWeek : position;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView = (TextView) view;
        // A recycled view is reused when given. Otherwise a new header cell is inflated.
        if (view == null) {
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            textView = (TextView) from.inflate(R.layout.mtrl_calendar_day_of_week, viewGroup, false);
        }

        // Wrap the position around to a day of the week
        int position = i + firstDayOfWeek;
        int day = (position > daysInWeek) ? position - daysInWeek : position;

        Object[] objArr = new Object[1];
        Calendar calendar2 = calendar;
        // The shared calendar is moved to the target weekday and then read for its names, so every
        // bind changes this adapter's calendar.
        calendar2.set(7, day);
        // Style 4 is Calendar.NARROW_FORMAT, shown as the label in the view's configured locale.
        textView.setText(calendar2.getDisplayName(7, 4, textView.getResources().getConfiguration().locale));
        String string = viewGroup.getContext().getString(R.string.mtrl_picker_day_of_week_column_header);
        // Style 2 is Calendar.LONG: the full weekday name in the default locale, put into the
        // header string for the content description.
        objArr[0] = calendar2.getDisplayName(7, 2, Locale.getDefault());
        textView.setContentDescription(String.format(string, objArr));
        return textView;
    }
}
