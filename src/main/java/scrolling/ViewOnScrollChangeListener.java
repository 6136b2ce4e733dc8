package scrolling;

import android.view.View;

/**
 * Scroll listener of a page's web view; kind fixes the owner: 9 AR page. The AR page has no
 * scroll reaction, so nothing is done for it.
 */
public final class ViewOnScrollChangeListener implements View.OnScrollChangeListener {
    public ViewOnScrollChangeListener(Object owner, int kind) {
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }
}
