/*
 * Abstract base binding for a schedule calendar screen. A subclass maps the layout's views and
 * passes them to the constructor, which stores each one in a public final field so screen code
 * reads views directly. The base keeps no other state and binds nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

/**
 * Extends ViewDataBinding directly, so the rebinding, dirty tracking and variable methods must all
 * come from the concrete subclass.
 */
public abstract class ScheduleCalendarBaseBinding extends ViewDataBinding {
    /** Binding of the included back header. */
    public final RelativeBaseBinding layoutHeaderBack;
    public final ConstraintLayout nextMonthButton;
    public final ConstraintLayout previousMonthButton;
    public final RecyclerView scheduleList;
    public final Spinner categorySpinner;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final CustomTextView currentMonthText;
    public final CustomTextView nextMonthText;
    public final CustomTextView nextYearText;
    public final CustomTextView previousMonthText;
    public final CustomTextView previousYearText;

    /**
     * Each argument is stored exactly as received, with no checks, so a null passed in reaches
     * screen code as a null field; the fields cannot be reassigned after this.
     */
    public ScheduleCalendarBaseBinding(Object bindingComponent, View root, RelativeBaseBinding layoutHeaderBack,
            ConstraintLayout nextMonthButton, ConstraintLayout previousMonthButton, RecyclerView scheduleList,
            Spinner categorySpinner, SwipeRefreshLayout swipeRefreshLayout, CustomTextView currentMonthText,
            CustomTextView nextMonthText, CustomTextView nextYearText, CustomTextView previousMonthText,
            CustomTextView previousYearText) {
        // One local field: the included header.
        super(bindingComponent, root, 1);
        this.layoutHeaderBack = layoutHeaderBack;
        this.nextMonthButton = nextMonthButton;
        this.previousMonthButton = previousMonthButton;
        this.scheduleList = scheduleList;
        this.categorySpinner = categorySpinner;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.currentMonthText = currentMonthText;
        this.nextMonthText = nextMonthText;
        this.nextYearText = nextYearText;
        this.previousMonthText = previousMonthText;
        this.previousYearText = previousYearText;
    }
}
