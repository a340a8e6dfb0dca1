/*
 * Resolves the material calendar style from the context's theme. From that style it builds one
 * CalendarItemStyle per cell state: day, today, selected day, year, today's year, selected year
 * and range. Each comes from the resource id at a fixed index. It also creates a Paint colored
 * with the default color of the color state list at index 7. The TypedArray is read fully, then
 * recycled.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.appsflyer.R;

public final class CalendarStyleHolder {
    public final CalendarItemStyle dayStyle;
    public final CalendarItemStyle todayStyle;
    public final CalendarItemStyle selectedDayStyle;
    public final CalendarItemStyle yearStyle;
    public final CalendarItemStyle todayYearStyle;
    public final CalendarItemStyle selectedYearStyle;
    public final CalendarItemStyle rangeStyle;
    public final Paint rangePaint;

    public CalendarStyleHolder(Context context) {
        // The resolved attribute's data is used as the style resource id, and attributes are read
        // against Styleables.MATERIAL_CALENDAR, so every index below is a position in that array.
        TypedArray attributes = context.obtainStyledAttributes(StyleAttributes.resolveAttribute(context,
                com.google.android.material.datepicker.d.class.getCanonicalName(), R.attr.materialCalendarStyle).data,
                Styleables.MATERIAL_CALENDAR);
        this.dayStyle = CalendarItemStyle.create(context, attributes.getResourceId(4, 0));
        this.selectedDayStyle = CalendarItemStyle.create(context, attributes.getResourceId(2, 0));
        this.todayStyle = CalendarItemStyle.create(context, attributes.getResourceId(3, 0));
        this.yearStyle = CalendarItemStyle.create(context, attributes.getResourceId(5, 0));
        ColorStateList list = ColorResources.readColorStateList(context, attributes, 7);
        this.selectedYearStyle = CalendarItemStyle.create(context, attributes.getResourceId(9, 0));
        this.todayYearStyle = CalendarItemStyle.create(context, attributes.getResourceId(8, 0));
        this.rangeStyle = CalendarItemStyle.create(context, attributes.getResourceId(10, 0));
        this.rangePaint = new Paint();
		
        this.rangePaint.setColor(list.getDefaultColor());
        // Recycling must come after every read, because the TypedArray cannot be used once
        // recycled.
        attributes.recycle();
    }
}
