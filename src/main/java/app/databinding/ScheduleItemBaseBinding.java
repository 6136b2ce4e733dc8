/*
 * Abstract base of a schedule row binding; it keeps the date text and header view that a subclass
 * maps, and it passes zero local fields, so nothing observable is tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class ScheduleItemBaseBinding extends ViewDataBinding {
    public final CustomTextView date;
    public final View header;

    public ScheduleItemBaseBinding(Object bindingComponent, View root, CustomTextView date, View header) {
        super(bindingComponent, root, 0);
        this.date = date;
        this.header = header;
    }
}
