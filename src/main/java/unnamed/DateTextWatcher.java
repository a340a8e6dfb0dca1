/*
 * Extends the material date-picker text watcher base with an owner, a change listener and a second
 * text input layout.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class DateTextWatcher extends com.google.android.material.datepicker.b {
    public final DateChangeListener listener;
    public final TextInputLayout layout;
    public final DateOwner owner;

    /**
     * Passes the pattern string, formatter, textInputLayout2 and the a argument to the superclass;
     * the other layout argument is the one kept in layout.
     */
    public DateTextWatcher(DateOwner dateOwner, String str, SimpleDateFormat simpleDateFormat, TextInputLayout textInputLayout2, com.google.android.material.datepicker.a aVar, DateChangeListener dateChangeListener, TextInputLayout textInputLayout) {
        super(str, simpleDateFormat, textInputLayout2, aVar);
        this.owner = dateOwner;
        this.listener = dateChangeListener;
        this.layout = textInputLayout;
    }
}
