// Stands in for androidx.appcompat.app.ActionBarDrawerToggle: the toolbar's navigation icon opens and closes the drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Not a DrawerListener, unlike the real toggle.
 */
public class ActionBarDrawerToggle {

    final DrawerLayout drawer;
    final Toolbar toolbar;
    final int openDescription, closeDescription;
    Drawable arrow;
    boolean indicatorEnabled = true;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openDescription, int closeDescription) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
        toolbar.setNavigationOnClickListener(v -> {
            // A disabled indicator ignores clicks here; the real toggle passes them to its toolbar
            // navigation click listener.
            if (!indicatorEnabled) return;
            if (drawer.isDrawerOpen(Gravity.START)) drawer.closeDrawers();
            else drawer.openDrawer(Gravity.START);
        });
    }

    public void setDrawerArrowDrawable(Drawable arrow) {
        this.arrow = arrow;
        syncState();
    }

    public void setDrawerIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
        syncState();
    }

    /** Shows the drawer icon on the toolbar while the indicator is enabled. */
    public void syncState() {
        toolbar.setNavigationIcon(indicatorEnabled ? arrow : null);
        if (indicatorEnabled) toolbar.setNavigationContentDescription(drawer.isDrawerOpen(Gravity.START) ? closeDescription : openDescription);
    }
}
