/*
 * A single click handler shared by several owners, where kind selects how owner and item are cast
 * and what runs. Kinds 0 and 1 open a top-content item's link and title in HomeFragment: kind 0
 * reaches the fragment through a BrotherV2Adapter's listener, and kind 1 receives it directly as
 * owner. Kind 2 hands a ScheduleEvent to the news click listener of the adapter behind a
 * NewsAdapter.VideoViewHolder. Any other kind passes owner, item and the clicked view to Dialog.r.
 */
package app.home;

import android.view.View;

import app.model.ScheduleEvent;
import model.TopContent;

import jp.soltara.tixpluslib.ticket.Dialog;

public final class ContentClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object item;

    public ContentClickListener(final Object owner, final Object item, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        // Owner and item types are only checked when the click happens. A pairing that does not
        // match its kind throws ClassCastException.
        switch (kind) {
            case 0: {
                final HomeFragment fragment = ((HomeFragment)((BrotherV2Adapter)owner).listener);
                final TopContent.Section.Item entry = (TopContent.Section.Item)item;
                fragment.openLink(entry.linkUrl, entry.title);
                break;
            }
            case 1: {
                final HomeFragment fragment = ((HomeFragment)owner);
                final TopContent.Section.Item entry = (TopContent.Section.Item)item;
                fragment.openLink(entry.linkUrl, entry.title);
                break;
            }
            // Calls through holder.adapter.newsClickListener, so the holder's adapter and listener
            // must be set before any click.
            case 2:
                ((NewsAdapter.VideoViewHolder)owner).adapter.newsClickListener.onNewsClick((ScheduleEvent)item);
                break;
            default:
                Dialog.r(
                        (Dialog)owner,
                        (androidx.appcompat.app.AlertDialog)item,
                        view
                );
        }
    }
}
