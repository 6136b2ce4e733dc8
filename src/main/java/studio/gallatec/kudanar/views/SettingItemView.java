/*
 * The constructor builds a Switch, labels it from android:text in the layout attributes and
 * forwards its events to one SettingItemListener that can be set later. Events that happen before
 * a listener is set are dropped. Both callbacks pass getId(), so the row needs its own id for the
 * host to tell rows apart.
 */
package studio.gallatec.kudanar.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;

import studio.gallatec.kudanar.helper.interfaces.SettingItemListener;

/**
 * One settings row: an on/off switch labelled with the row's android:text. Check changes and
 * touches are reported with this row's view id.
 */
public class SettingItemView extends FrameLayout {
    public final CompoundButton switchOnOff;
    private SettingItemListener listener;

    @SuppressLint("ClickableViewAccessibility")
    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        switchOnOff = new Switch(context);
        // Only android.R.attr.text is requested, so index 0 is that attribute. Without it the
        // label is empty.
        TypedArray label = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        switchOnOff.setText(label.getText(0));
        // Recycled once its value has been read, since a TypedArray must not be kept.
        label.recycle();
        addView(switchOnOff);
        // Also fires when setChecked changes the state from code, not only on taps.
        switchOnOff.setOnCheckedChangeListener((button, isChecked) -> {
            if (listener != null) listener.onSwitchEnableCheckedChangeListener(getId(), isChecked);
        });
        switchOnOff.setOnTouchListener((view, event) -> {
            // The touch listener runs before the switch handles the lift, so isChecked is still
            // the state from before this tap toggles it.
            if (listener != null && event.getAction() == MotionEvent.ACTION_UP) {
                listener.onSwitchEnableTouchListener(getId(), switchOnOff.isChecked());
            }
            // false leaves the event to the switch, so it still toggles.
            return false;
        });
    }

    public void setListenner(SettingItemListener listener) {
        this.listener = listener;
    }
}
