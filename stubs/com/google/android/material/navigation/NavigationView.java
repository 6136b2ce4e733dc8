// Stands in for com.google.android.material.navigation.NavigationView: header and menu rows; a tap goes to the listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

public class NavigationView extends FrameLayout {

    final Menu menu;
    final ArrayList<View> headers = new ArrayList<>();
    OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);
        addView(scroll);
        int headerLayout = resourceAttribute(attrs, "headerLayout");
        if (headerLayout != 0) {
            View header = LayoutInflater.from(context).inflate(headerLayout, column, false);
            headers.add(header);
            column.addView(header);
        }
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = resourceAttribute(attrs, "menu");
        if (menuRes != 0) new MenuInflater(context).inflate(menuRes, menu);
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Rows are built once and hidden items get none, so later menu or visibility changes
            // are not shown; material's view follows them.
            if (!item.isVisible()) continue;
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextColor(Color.BLACK);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(Math.round(16 * density));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight(Math.round(48 * density));
            row.setPadding(Math.round(16 * density), 0, Math.round(16 * density), 0);
            row.setOnClickListener(v -> {
                // Checking the item changes no row's look here; material's view highlights the
                // checked row.
                if (listener != null && listener.onNavigationItemSelected(item)) item.setChecked(true);
            });
            column.addView(row);
        }
    }

    /** The resource named by an app: attribute (by its name, as two R packages share the views). */
    static int resourceAttribute(AttributeSet attrs, String name) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return attrs.getAttributeResourceValue(i, 0);
        }
        return 0;
    }

    public Menu getMenu() {
        return menu;
    }

    public View getHeaderView(int index) {
        // An index with no header throws IndexOutOfBoundsException here, where material's view
        // returns null.
        return headers.get(index);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
