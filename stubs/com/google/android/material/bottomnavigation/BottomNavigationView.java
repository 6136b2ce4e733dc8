// Stands in for material's BottomNavigationView: one label per menu item; the listener may refuse a selection.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigationView extends LinearLayout {

    final Menu menu;
    OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
        }
        float density = context.getResources().getDisplayMetrics().density;
        // Any number of items is laid out here; material's view throws IllegalArgumentException
        // above five items.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView label = new TextView(context);
            label.setText(item.getTitle());
            label.setTextColor(Color.BLACK);
            label.setGravity(Gravity.CENTER);
            label.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            label.setMinHeight(Math.round(56 * density));
            label.setOnClickListener(v -> select(item));
            addView(label, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (menu.size() > 0) check(menu.getItem(0));
    }

    /**
     * Labels are built once in the constructor, so items added to this menu afterwards are not
     * shown; material's view updates its items.
     */
    public Menu getMenu() {
        return menu;
    }

    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) select(item);
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** The item is checked unless a listener is set and returns false. */
    void select(MenuItem item) {
        if (listener == null || listener.onNavigationItemSelected(item)) check(item);
    }

    /** Checks only that item; its label is shown selected and fully opaque, the others dimmed. */
    void check(MenuItem item) {
        for (int i = 0; i < menu.size(); i++) {
            boolean checked = menu.getItem(i) == item;
            menu.getItem(i).setChecked(checked);
            getChildAt(i).setSelected(checked);
            getChildAt(i).setAlpha(checked ? 1f : 0.5f);
        }
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
