/*
 * Handles footer buttons of an OfficialFragment, choosing the action by the int it was built with.
 * Action 0 hides the notice badge, records the notice as read in app preferences and opens the
 * notice page. Any other value opens the external profile page.
 */
package app.menu;

import android.view.View;

import app.security.AppPreferences;

public final class MenuFooterClickListener implements View.OnClickListener {

    public final int actionType;

    public final OfficialFragment fragment;
    public MenuFooterClickListener(OfficialFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0:
                this.fragment.setNoticeBadgeVisible(false);
                this.fragment.noticeBadge.setVisible(false);
                AppPreferences.markNoticeRead(this.fragment.getContext().getApplicationContext());
                this.fragment.openUrl( "https://sp.fanclub.example/notice");
                break;
            default:
                this.fragment.openUrl( "https://www.instagram.com/example_official/");
                break;
        }
    }
}
