/*
 * A click handler shared by the home and menu banners, where kind decides the casts. Kind 0 opens
 * a BannerAdapter item's link and title through the adapter's HomeFragment listener. Kind 1 opens
 * a MenuEntries.NamedMenuEntry url through a MenuBannerAdapter's MenuFragment listener. Any other
 * kind passes owner, item and view to DialogForActivity.r.
 */
package app.home;

import android.view.View;

import app.menu.MenuBannerAdapter;
import app.menu.MenuFragment;
import app.model.MenuEntries;

import model.TopContent;

import jp.soltara.tixpluslib.ticket.DialogForActivity;

public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object item;

    public ItemClickListener(final Object owner, final Object item, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                final HomeFragment fragment = ((HomeFragment)((BannerAdapter)owner).listener);
                final TopContent.Section.Item entry = (TopContent.Section.Item)item;
                fragment.openLink(entry.linkUrl, entry.title);
                break;
            }
            case 1: {
                final MenuBannerAdapter adapter = (MenuBannerAdapter)owner;
                // The menu adapter's listener must be a MenuFragment, or this cast throws
                // ClassCastException.
                final MenuFragment f = (MenuFragment)(adapter.listener);
                f.openUrl(((MenuEntries.NamedMenuEntry)item).url);
                break;
            }
            default:
                    // Unlike the default branch in HomeClickListener, owner is cast to the
                    // AlertDialog and item to DialogForActivity here.
                    DialogForActivity.r(
                            (androidx.appcompat.app.AlertDialog)owner,
                            (DialogForActivity)item,
                            view
                    );
        }
    }
}
